/*
 * Shows a profile form for the signed-in user, pre-filled from the server, and submits it as a
 * multipart POST. The activity's fields are the single store of form values: pickers, seek bars
 * and the switch write into them, checkData copies the edit texts into them, and upload reads
 * them. Submission runs in a fixed order: checkData validates and returns at the first bad field,
 * compressImgs builds file paths for the chosen photos on a background thread, and upload then
 * posts everything on the UI thread. Region, coordinates and device location are also written into
 * the shared application object, and upload prefers those values over this activity's own fields.
 */
package com.valtavel.shunv.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.RegAgentActivity;
import com.valtavel.shunv.location.MyLocationListener;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.login.WaitAllowActivity;
import com.valtavel.shunv.main.pickerpart.FullyGridLayoutManager;
import com.valtavel.shunv.main.pickerpart.GlideEngine;
import com.valtavel.shunv.main.pickerpart.GridImageAdapter;
import com.valtavel.shunv.mine.bean.MyPersonBean;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.PictureUtil;
import com.valtavel.shunv.utils.Utils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.UriUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Holds every form value in fields. onCreate must have run its setup methods before any listener
 * fires, because the listeners reach the views and pickers through these fields.
 */
public class UserAddPerson extends AppCompatActivity {
    private MyApp application;
    private Context context;
    private ImageView back;
    private OptionsPickerView marryOptions;
    private TimePickerView pvTime;//给Dialog加入TimePickerView
    /**
     * Filled by getCardData with three statuses: unmarried, divorced, widowed. A status's index is
     * the code sent as "marry" and decoded again in processData.
     */
    private ArrayList marry = new ArrayList();
    private Button btn_stepbaseinfor;
    private EditText et_height, et_weight, et_house, et_work, et_car, et_family, et_introduce, et_request, et_recommend;
    private TextView et_id_name;//姓名
    private TextView et_user_mobile;  //手机号
    private TextView agehint;
    private Switch switch_sex;//性别
    /**
     * 1 while the sex switch is unchecked and 0 while it is checked; processData maps a server
     * value of "0" to a checked switch.
     */
    private int sex = 1;//性别
    private TextView item_city_name_tv; //户籍标签
    private TextView right_text, center_title, birthday, tv_nation_hint, tv_marry_hint, birthdayhint, tv_nation, tv_marry, tv_height, tv_weight, tv_education, tv_salary;
    private LinearLayout ll_birthday, ll_ssx;
    /**
     * Follows the date wheel. upload builds its own "birthStr" parameter from year, month and day
     * instead of reading this field.
     */
    private String birthStr = "1997-10-12";
    private OptionsPickerView nationOptions;
    /**
     * Filled by getCardData; its first entry matches the default value of nation.
     */
    private ArrayList nationList = new ArrayList<>();
    private String name, work, family, car, house, introduction, requirement, recommend;//填写信息
    public MyLocationListener mlocationListener;
    private String mobile; //手机号
    /**
     * month is 1-based, because every writer adds 1 to Calendar.MONTH. These fields are set by
     * initTimePicker, getTime and processData.
     */
    private int year, month, day;//时间
    private RecyclerView recycler_view;
    private String nation = "汉族";
    private int marrystatus = 0;//婚姻状况
    /**
     * Defaults until processData or checkData overwrite them; checkData always reparses height and
     * weight from the edit texts.
     */
    private int height = 150;
    private int weight = 50;
    private int education = 0;
    private int salary = 1;
    /**
     * Passed to the adapter when the grid is built; compressImgs later points this field at a copy
     * of the adapter's current data.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ProgressBar progressbar;
    private GridImageAdapter mAdapter;
    /**
     * Time of the last back press that showed the exit hint; shared by the back icon and the
     * hardware back key.
     */
    private long mExitTime;
    private SeekBar seekBar_education, seekBar_salary;
    /**
     * Filled on the background thread in compressImgs and read by upload after that thread
     * finishes.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    public LocationClient mLocationClient = null;
    /**
     * Province, city and district come from the region picker; _lng and _lat come only from a
     * successful coordinate lookup. checkData refuses to submit unless all five are non-empty.
     */
    private String _province, _city, _district, _lng, _lat;//户籍和经纬度
    private CityPickerView mPicker = new CityPickerView();

    /**
     * The call order matters. findView must come first because later steps use the views it binds,
     * and getCardData must fill the lists before initMarry and nation hand them to the pickers.
     * getdata comes after the views exist, since its callback writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen draws its own title bar (back, center_title, right_text), so the platform bar
        // is hidden.
        this.getSupportActionBar().hide();
        setAgreeLocation();
        setContentView(R.layout.activity_useraddperson);
        context = this;
        application = (MyApp) this.getApplication();
        findView();
        initTimePicker();
        getCardData();
        initMarry();
        nation();
        pickerImgs();
        RequestLocation();
        getdata();
        selectZone();

    }

    /**
     * The privacy-consent flags must be set before the SDK initializes and before initLocation
     * creates a LocationClient. BD09LL is the same coordinate type that initLocation requests as
     * "bd09ll".
     */
    private void setAgreeLocation() {
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * The picker is initialised once. Each click builds a new config, so the wheels open on the
     * region chosen last.
     */
    private void selectZone() {
        mPicker.init(context);
        item_city_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With nothing chosen yet, each wheel is given a placeholder label ("select
                // province/city/district") instead of a name.
                final CityConfig cityConfig = new CityConfig.Builder()
                        .provinceCyclic(false)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .setShowGAT(true)
                        .province(TextUtils.isEmpty(_province) ? "选择省" : _province)
                        .city(TextUtils.isEmpty(_city) ? "选择市" : _city)
                        .district(TextUtils.isEmpty(_district) ? "选择区县" : _district)
                        .build();
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {

                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // The label uses the beans' string forms, while the fields keep only
                        // getName() of each bean.
                        item_city_name_tv.setText(province + " " + city + " " + district);
                        _province = province.getName();
                        _city = city.getName();
                        _district = district.getName();
                        // upload sends these application values when they are non-empty and falls
                        // back to the fields otherwise.
                        application.province=_province;
                        application.city=_city;
                        application.district=_district;
                        // Looks up coordinates for the chosen region. The server reply is plain
                        // text with longitude and latitude separated by "|".
                        PostRequest postRequest = OkGo.<String>post("https://www.matchmaker.example/shunv/user/getlnglat.php")
                                .params("province", _province)
                                .params("city", _city)
                                .params("district", _district);
                        postRequest.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e("用百度的api接口根据省市县区查经纬度:" + response.body());
                                // A reply is accepted only if it is longer than 5 characters and
                                // splits on "|" into at least two parts. For example
                                // "116.40|39.90" gives _lng "116.40" and _lat "39.90". Otherwise
                                // the old values stay, so a region whose lookup never succeeded
                                // still fails checkData.
                                if (response.body().length() > 5 && response.body().split("\\|").length > 1) {
                                    String[] strings = response.body().split("\\|");
                                    _lng = strings[0];
                                    _lat = strings[1];
                                    // upload reads these application values before _lng and _lat.
                                    application.longitude = _lng;
                                    application.latitude = _lat;
                                }
                            }
                        });
                    }
                    @Override
                    public void onCancel() {
                    }
                });
                mPicker.showCityPicker();
            }

        });

    }

    /**
     * Loads the user's existing profile by token. A reply of 20 characters or fewer is taken to
     * mean no profile, and the form keeps its defaults.
     */
    private void getdata() {
        String url = "https://www.matchmaker.example/shunv/getMinePerson.php?action=getMinePerson";
        PostRequest postRequest = OkGo.<String>post(url)
                .params("token", application.getToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                if (response.body().length() > 20) {
                    processData(response.body());
                }

            }
        });
    }

    /**
     * Fills the views and then mirrors the same values into the fields, so submitting without
     * edits resends what was loaded. Each numeric field must be an integer string, because
     * Integer.parseInt throws on anything else.
     */
    private void processData(String s) {
        MyPersonBean myPersonBean = MyPersonBean.objectFromData(s);
        et_id_name.setText(TextUtils.isEmpty(myPersonBean.name) ? "" : myPersonBean.name);
        // Server sex "0" checks the switch, which matches the switch listener mapping checked to
        // 0.
        switch_sex.setChecked(myPersonBean.sex.equals("0") ? true : false);
        birthday.setText(myPersonBean.birthyear + "-" + myPersonBean.birthmonth + "-" + myPersonBean.birthday);
        // Date.getYear counts from 1900, so adding 1900 gives the calendar year. The age is only
        // the difference in years; month and day are ignored.
        agehint.setText("年龄是" + (new Date().getYear()+1900-Integer.parseInt(myPersonBean.birthyear))+ "岁");
        tv_nation.setText(myPersonBean.nation);
        // Code 0 means unmarried and 1 divorced; any other code is shown as widowed. This is the
        // same order as the marry list.
        tv_marry.setText(myPersonBean.marrystatus.equals("0") ? "未婚" : myPersonBean.marrystatus.equals("1") ? "离异" : "丧偶");
        et_height.setText(myPersonBean.height);
        et_weight.setText(myPersonBean.weight);
        seekBar_education.setProgress(Integer.parseInt(myPersonBean.education));
        // Same label mapping as the education seek bar listener: codes 0 to 4 are named, and
        // anything else is shown as doctorate or above.
        tv_education.setText(myPersonBean.education.equals("0") ? "义务教育" : myPersonBean.education.equals("1") ? "高中" : myPersonBean.education.equals("2") ? "大专" : myPersonBean.education.equals("3") ? "本科" : myPersonBean.education.equals("4") ? "硕士" : "博士及以上");
        seekBar_salary.setProgress(Integer.parseInt(myPersonBean.salary));
        // Salary is counted in thousands of yuan; the same unit is used by the salary seek bar.
        tv_salary.setText(myPersonBean.salary + "千元");
        et_work.setText(myPersonBean.work);
        et_family.setText(myPersonBean.family);
        et_car.setText(myPersonBean.car);
        et_house.setText(myPersonBean.house);
        et_introduce.setText(myPersonBean.introduction);
        et_request.setText(myPersonBean.requirement);
        et_recommend.setText(myPersonBean.recommend);
        sex=Integer.parseInt(myPersonBean.sex);
        year=Integer.parseInt(myPersonBean.birthyear);
        month=Integer.parseInt(myPersonBean.birthmonth);
        day=Integer.parseInt(myPersonBean.birthday);
        nation=myPersonBean.nation;
        marrystatus=Integer.parseInt(myPersonBean.marrystatus);
        height = Integer.parseInt(myPersonBean.height);
        weight = Integer.parseInt(myPersonBean.weight);
        education = Integer.parseInt(myPersonBean.education);
        salary = Integer.parseInt(myPersonBean.salary);


    }

    /**
     * With permission already granted, location tracking starts. Without it, the method either
     * shows the rationale or requests the permission with request code 1.
     */
    private void RequestLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocation();
            // This check runs right after start(), before the asynchronous fix arrives. It
            // therefore reads whatever longitude the application already holds, and treats empty
            // or below 2 as no fix.
            if (TextUtils.isEmpty(application.longitude) || Double.parseDouble(application.longitude) < 2) {
                Toast.makeText(context, "位置服务不可用,请开启位置服务并在设置中授予窈窕淑女位置权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Toast.makeText(context, "本应用依据您的位置,检索展示您附近的信息,请一定开启手机位置服务并允许位置权限,否则本应用运行极其不正常", Toast.LENGTH_LONG).show();
            } else {
                // Request code 1 is also used for the camera and storage requests in pickerImgs.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                Toast.makeText(context, "需要非常必要的位置权限,请允许,否则本应用运动极其不正常", Toast.LENGTH_SHORT).show();
            }
        }

    }

    // 初始化定位
    public void initLocation() {
        // The client and its listener are built only on the first call; later calls, such as the
        // one for request code 199, only start the client again. Any exception is printed and no
        // message is shown to the user.
        try {
            // The null check stops a second client and a second registered listener from being
            // created on repeated calls.
            if (mLocationClient == null) {
                // -----------location config ------------
                mLocationClient = new LocationClient(getApplicationContext());
                // 声明LocationClient类
                mlocationListener = new MyLocationListener(getApplicationContext());//得到定位结果
                mLocationClient.registerLocationListener(mlocationListener);
                LocationClientOption option = new LocationClientOption();
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
                option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
                option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
                option.setOpenGps(true);//可选，默认false,设置是否使用gps
                // While the client is started, a fix is requested every 30000 ms (30 s); onDestroy
                // stops it.
                option.setScanSpan(30000);//可选，设置发起定位请求的间隔，int类型，单位ms
                mLocationClient.setLocOption(option);
            }
            mLocationClient.start();
            // This callback does nothing with the result string; the location results reach the
            // app through MyLocationListener itself.
            mlocationListener.setListener(new MyLocationListener.onListener() {
                @Override
                public void OnListener(String string) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only by compressImgs, on the UI thread, after selectedPhotos is complete. It sends
     * the values checkData stored in the fields.
     */
    private void upload() {
        LogUtil.e("upload开始了~~~~~~~~~~~~~~~~~~~~~~");
        String url = "https://www.matchmaker.example/shunv/addPersonActForUser.php?action=addPersonActForUser";
        PostRequest postRequest = OkGo.<String>post(url)
                .params("token", application.getToken())
                .params("name", name)
                .params("sex", sex)
                .params("year", year)
                .params("month", month)
                .params("day", day)
                .params("birthStr", year+"-"+month+"-"+day)
                .params("nation", nation)
                .params("marry", marrystatus)
                .params("height", height)
                .params("weight", weight)
                .params("education", education)
                .params("salary", salary)
                .params("work", work)
                .params("family", family)
                .params("car", car)
                .params("house", house)
                .params("introduction", introduction + " 户籍地在" + _province + _city + _district)
                .params("requirement", requirement)
                .params("recommend", recommend)
                .params("province", TextUtils.isEmpty(application.province)?_province:application.province)
                .params("city", TextUtils.isEmpty(application.city)?_city:application.city)
                .params("district", TextUtils.isEmpty(application.district)?_district:application.district)
                .params("street", TextUtils.isEmpty(application.street) ? "" : application.street)
                .params("town", TextUtils.isEmpty(application.town) ? "" : application.town)
                .params("longitude", TextUtils.isEmpty(application.getLongitude())?_lng:application.getLongitude())
                .params("latitude", TextUtils.isEmpty(application.getLatitude())?_lat:application.getLatitude());


        // Each photo becomes a file part named by its position: three photos give images0, images1
        // and images2.
        if (!selectedPhotos.isEmpty()) {
            for (int i = 0; i < selectedPhotos.size(); i++) {
                postRequest.params("images" + i, new File(selectedPhotos.get(i)));
            }
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                LogUtil.e(s);
                // Reply protocol: a negative integer means the token is rejected, so a re-login
                // starts and the user is asked to retry. A positive integer is success: the
                // waiting screen opens and this activity finishes. "0" shows a failure message,
                // and any other text shows nothing. Every path through this callback hides the
                // progress bar.
                if (Utils.isString2int(s) && Integer.parseInt(s) < 0) {
                    new LoginWithToken(context).login();
                    Toast.makeText(context, "请重新登入后，再操作", Toast.LENGTH_SHORT).show();
                } else if (Utils.isString2int(s) && Integer.parseInt(s) > 0) {
                    Intent intent = new Intent(context, WaitAllowActivity.class);
                    Toast.makeText(context, "填写基本信息成功", Toast.LENGTH_SHORT).show();
                    startActivity(intent);
                    finish();
                } else if ("0".equals(s)) {
                    Toast.makeText(context, "添加信息失败,稍候请重新登入再试", Toast.LENGTH_SHORT).show();
                }
                progressbar.setVisibility(View.GONE);

            }
            @Override
            public void onError(Response<String> response) {
                // Network or HTTP failures end here: the progress bar is hidden and a retry
                // message is shown.
                super.onError(response);
                progressbar.setVisibility(View.GONE);
                Toast.makeText(context, "提交网络错误,请稍后重试.", Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Copies the trimmed edit texts into the fields, then validates them in order and returns at
     * the first failure with a toast. compressImgs, and with it the upload, starts only if every
     * check passes.
     */
    private void checkData() {
        name = et_id_name.getText().toString().trim();
        work = et_work.getText().toString().trim();
        family = et_family.getText().toString().trim();
        car = et_car.getText().toString().trim();
        house = et_house.getText().toString().trim();
        introduction = et_introduce.getText().toString().trim();
        requirement = et_request.getText().toString().trim();
        recommend = et_recommend.getText().toString().trim();

        // The name must be 2 to 30 characters long after trimming.
        if (TextUtils.isEmpty(name) || !(name.length() >= 2) || !(name.length() <= 30)) {
            Toast.makeText(context, "姓名不能为空或太短太长", Toast.LENGTH_SHORT).show();
            et_id_name.setFocusable(true);
            et_id_name.setFocusableInTouchMode(true);
            return;
        } else if (mAdapter.getData().isEmpty()) {
            Toast.makeText(context, "没有照片，上传照片,提升信任度,有助于快速脱单", Toast.LENGTH_SHORT).show();
        }
        if (TextUtils.isEmpty(year + "") || TextUtils.isEmpty(month + "") || TextUtils.isEmpty(day + "")) {
            Toast.makeText(context, "请设置您的生日,一旦设置后将不可修改,请设置正确", Toast.LENGTH_SHORT).show();
            return;
        } else {
            LogUtil.e(year + "-" + month + "-"+ day + "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        }
        String string_height = et_height.getText().toString().trim();
        // Height must be an integer from 140 to 230 inclusive: "139" is rejected and "230"
        // accepted. The height field changes only when the check passes.
        if (TextUtils.isEmpty(string_height) || !Utils.isString2int(string_height) || Integer.parseInt(string_height) < 140 || Integer.parseInt(string_height) > 230) {
            Toast.makeText(context, "身高不正确", Toast.LENGTH_SHORT).show();
            et_height.setFocusable(true);
            et_height.setFocusableInTouchMode(true);
            return;
        } else {
            height = Integer.parseInt(string_height);
        }
        String string_weight = et_weight.getText().toString().trim();
        // Weight must be an integer from 40 to 260 inclusive, and is stored only when it passes.
        if (TextUtils.isEmpty(string_weight) || !Utils.isString2int(string_weight) || Integer.parseInt(string_weight) < 40 || Integer.parseInt(string_weight) > 260) {
            Toast.makeText(context, "体重不正确", Toast.LENGTH_SHORT).show();
            et_weight.setFocusable(true);
            et_weight.setFocusableInTouchMode(true);
            return;
        } else {
            weight = Integer.parseInt(string_weight);
        }
        LogUtil.e("检查定位结果,如果经度小于2,则不能提交");

        // Region and coordinates are both needed. The coordinates come only from the getlnglat
        // reply in selectZone.
        if (TextUtils.isEmpty(_province) || TextUtils.isEmpty(_city) || TextUtils.isEmpty(_district) || TextUtils.isEmpty(_lng) || TextUtils.isEmpty(_lat)) {
            Toast.makeText(context, "请选择户籍地", Toast.LENGTH_SHORT).show();
            return;
        } else {
            LogUtil.e(_province + _city + _district);
            LogUtil.e("_lng:" + _lng);
            LogUtil.e("_lat:" + _lat);

        }
        LogUtil.e(_province + _city + _district);
        LogUtil.e("_lng:" + _lng);
        LogUtil.e("_lat:" + _lat);

        // Work, family and house each need 2 to 30 characters.
        if (TextUtils.isEmpty(work) || !(work.length() >= 2) || !(work.length() <= 30)) {
            Toast.makeText(context, "工作职业不能为空或太短太长", Toast.LENGTH_SHORT).show();
            et_work.setFocusable(true);
            et_work.setFocusableInTouchMode(true);
            return;
        }
        if (TextUtils.isEmpty(family) || !(family.length() >= 2) || !(family.length() <= 30)) {
            Toast.makeText(context, "家庭成员不能为空或太短太长", Toast.LENGTH_SHORT).show();
            et_family.setFocusable(true);
            et_family.setFocusableInTouchMode(true);
            return;
        }
        // The vehicle field accepts as little as 1 character.
        if (TextUtils.isEmpty(car) || !(car.length() >= 1) || !(car.length() <= 30)) {
            Toast.makeText(context, "代步工具不能为空或太短太长", Toast.LENGTH_SHORT).show();
            et_car.setFocusable(true);
            et_car.setFocusableInTouchMode(true);
            return;
        }
        if (TextUtils.isEmpty(house) || !(house.length() >= 2) || !(house.length() <= 30)) {
            Toast.makeText(context, "住房情况不能为空或太短太长", Toast.LENGTH_SHORT).show();
            et_house.setFocusable(true);
            et_house.setFocusableInTouchMode(true);
            return;
        }
        // Introduction and requirement each need at least 2 characters and have no upper limit;
        // recommend is not checked.
        if (TextUtils.isEmpty(introduction) || !(introduction.length() >= 2)) {
            Toast.makeText(context, "自我介绍不能为空", Toast.LENGTH_SHORT).show();
            et_introduce.setFocusable(true);
            et_introduce.setFocusableInTouchMode(true);
            return;
        }
        if (TextUtils.isEmpty(requirement) || !(requirement.length() >= 2)) {
            Toast.makeText(context, "择偶要求不能为空", Toast.LENGTH_SHORT).show();
            et_request.setFocusable(true);
            et_request.setFocusableInTouchMode(true);
            return;
        }
        // Starts the asynchronous chain that ends in upload.
        compressImgs();//压缩图片并上传
    }

    /**
     * Sets up a 4-column photo grid with 8 dp spacing, capped at 9 pictures. The adapter starts
     * out on selectList.
     */
    private void pickerImgs() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(UserAddPerson.this, 4, GridLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(manager);
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(UserAddPerson.this, 8), false));
        mAdapter = new GridImageAdapter(context, selectList);
        mAdapter.setSelectMax(9);
        recycler_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Preview needs camera and storage permission. Each denial requests that one
                // permission with code 1 and returns, so the user must tap again after granting
                // it.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(context, "没有使用摄像头的权限,请允许使用摄像头的权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(UserAddPerson.this, new String[]{Manifest.permission.CAMERA}, 1);
                    return;
                }
                // ContextCompat.checkSelfPermission用来检测应用是否已被授予了权限
                //可以通过Settings 应用来管理应用权限。
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(UserAddPerson.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    Toast.makeText(context, "没有读写卡赎卡的权限,请允许读写内存卡的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opens a full-screen preview at the tapped position. Deletions made there are
                // sent back to the grid through MyExternalPreviewEventListener.
                PictureSelector.create(UserAddPerson.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(mAdapter))
                        .startActivityPreview(position, true, mAdapter.getData());
            }

            @Override
            public void openPicture() {
                // Opens a multi-select gallery of images without GIFs, pre-selected with the
                // grid's current data, so the returned list replaces the whole grid.
                // ImageCompressEngine runs before the result reaches onActivityResult with
                // CHOOSE_REQUEST.
                PictureSelector.create(UserAddPerson.this.context)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(new ImageCompressEngine())
                        .isGif(false)
                        .setSelectedData(mAdapter.getData())
                        .forResult(PictureConfig.CHOOSE_REQUEST);

            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults != null && grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    /**
     * Only RESULT_OK results are handled; cancelled results fall through without any action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST is the request code used by openPicture; REQUEST_CAMERA shares the same handling.
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    analyticalSelectResults(PictureSelector.obtainSelectorList(data));
                    break;
                // Request code 199 runs the location setup again.
                case 199://加经纬度省市区
                    if (resultCode != RESULT_CANCELED) {
                        RequestLocation();
                    } else {
                        Log.i("ExoPlayerLib", "onActivityResult PictureSelector Cancel");
                    }
                    break;
                default:
                    // Any other request code is only logged.
                    Log.i("ExoPlayerLib", "onActivityResult PictureSelector Cancel");
                    break;
            }
        }
    }

    /**
     * Fills in width and height when the picker reported 0, reading them from the image or video
     * file. It then replaces the grid's contents on the UI thread.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(context, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(context, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
        }
        UserAddPerson.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // When the new selection fills all slots, the reported removal covers one item
                // more than the old data size. For example, 3 old items and 9 new ones report 4
                // removed and 9 inserted.
                boolean isMaxSize = result.size() == mAdapter.getSelectMax();
                int oldSize = mAdapter.getData().size();
                mAdapter.notifyItemRangeRemoved(0, isMaxSize ? oldSize + 1 : oldSize);
                // The list is cleared and refilled in place because the adapter keeps this same
                // list object.
                mAdapter.getData().clear();

                mAdapter.getData().addAll(result);
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    /**
     * Holds only the adapter and keeps the grid in step with deletions made in the preview screen.
     */
    private static class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {
        private final GridImageAdapter adapter;

        public MyExternalPreviewEventListener(GridImageAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onPreviewDelete(int position) {
            // Removes the same position from the grid that was deleted in the preview.
            adapter.remove(position);
            adapter.notifyRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            // Returns true for every long press and does nothing else.
            return true;
        }
    }

    /**
     * Used by the gallery picker. It turns each item's path into a Uri, runs Luban on the whole
     * batch, and writes the compressed path back into each LocalMedia before calling the listener.
     */
    private static class ImageCompressEngine implements CompressEngine {
        @Override
        public void onStartCompress(Context context, final ArrayList<LocalMedia> list,
                                    final OnCallbackListener<ArrayList<LocalMedia>> listener) {
            List<Uri> compress = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = list.get(i);
                String availablePath = media.getAvailablePath();
                Uri uri = PictureMimeType.isContent(availablePath) || PictureMimeType.isHasHttp(availablePath)
                        ? Uri.parse(availablePath)
                        : Uri.fromFile(new File(availablePath));
                compress.add(uri);
            }
            // An empty selection is handed back straight away, unchanged.
            if (compress.size() == 0) {
                listener.onCall(list);
                return;
            }
            // ignoreBy(100) leaves files at or below Luban's 100 KB threshold uncompressed. The
            // filter admits only image paths that are not http URLs.
            Luban.with(context).load(compress).ignoreBy(100).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path);
                }
            }).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Keeps the source extension and uses ".jpg" when there is none; for example
                    // "x/a.png" becomes a generated name starting with CMP_ and ending in ".png".
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    // 压缩开始前调用
                }

                @Override
                public void onSuccess(int index, File compressFile) {
                    LocalMedia media = list.get(index);
                    if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                        media.setCompressed(true);
                        media.setCompressPath(compressFile.getAbsolutePath());
                        // The sandbox path is set to the compressed file only on Android Q and
                        // later, and cleared on earlier versions.
                        media.setSandboxPath(SdkVersionUtils.isQ() ? media.getCompressPath() : null);
                    }
                    // Completion is signalled when the callback for the last index arrives; with 3
                    // items, that is index 2.
                    if (index == list.size() - 1) {
                        listener.onCall(list);
                    }
                }

                @Override
                public void onError(int index, Throwable e) {
                    // An error with index -1 changes no item and does not call the listener.
                    if (index != -1) {
                        LocalMedia media = list.get(index);
                        media.setCompressed(false);
                        media.setCompressPath(null);
                        media.setSandboxPath(null);
                        if (index == list.size() - 1) {
                            listener.onCall(list);
                        }
                    }
                }
            }).launch();
        }
    }

    /**
     * Shows the progress bar, snapshots the grid data and clears the previous path list. It then
     * builds upload paths on a worker thread and calls upload on the UI thread. upload runs even
     * when there are no photos.
     */
    private void compressImgs() {
        LogUtil.e("压缩图片开始了~~~~~~~~~~~~~~~~~~~~~~");
        progressbar.setVisibility(View.VISIBLE);
        selectList = new ArrayList<>(mAdapter.getData());
        selectedPhotos.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!selectList.isEmpty()) {
                    for (int i = 0; i < selectList.size(); i++) {
                        String path1 = null;
                        if (selectList.get(i).isCompressed()) {
                            path1 = selectList.get(i).getCompressPath();
                        } else {
                            String s = selectList.get(i).getPath();
                            if (s.startsWith("content://")) {
                                File file = UriUtils.uri2File(Uri.parse(selectList.get(i).getPath()));
                                // If a content Uri cannot be turned into a file, path1 stays null
                                // and the photo is left out.
                                if (file != null) {
                                    s = file.getPath();
                                    path1 = compressedImg(s);
                                }
                            } else {
                                path1 = compressedImg(s);
                            }
                        }
                        // Null paths are skipped, so the images0, images1, ... part names in
                        // upload stay consecutive.
                        if (path1 != null) {
                            selectedPhotos.add(path1);
                        }
                        LogUtil.e(path1);
                    }
                    LogUtil.e("压缩图片完成了~~~~~~~~~~~~~~~~~~~~~~");
                }
                // upload is posted back to the UI thread after the loop, so it sees the finished
                // selectedPhotos list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        upload();
                    }
                });
            }
        }).start();
    }

    /**
     * Returns null if PictureUtil throws IOException; compressImgs then leaves that photo out.
     */
    private String compressedImg(String path1) {
        String path2 = null;
        try {
            path2 = PictureUtil.bitmapToPath(path1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path2;
    }

    /**
     * The menu is anchored to the title-bar text. Choosing its agent-registration item opens
     * RegAgentActivity and finishes this screen.
     */
    private void showPopupMenu() {
        PopupMenu popupMenu = new PopupMenu(context, right_text);
        popupMenu.inflate(R.menu.menuregagent);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.regagent:

                        Intent intent = new Intent(context, RegAgentActivity.class);
                        startActivity(intent);
                        finish();
                        return true;
                    default:
                        return false;
                }
            }
        });
        popupMenu.show();
    }

    /**
     * Binds views and attaches listeners. It must run before the other setup methods, which use
     * fields it assigns, such as ll_birthday and item_city_name_tv.
     */
    private void findView() {
        right_text = findViewById(R.id.right_text);
        right_text.setAlpha(1);
        right_text.setText("注册婚介");
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu();
            }
        });
        center_title = findViewById(R.id.center_title);
        center_title.setText("填写个人资料");
        back = (ImageView) findViewById(R.id.back);
        // Alpha 0 makes the back icon invisible, but it still takes clicks.
        back.setAlpha(0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second press within 2000 ms of the hint ends the process; a later press shows
                // the hint again. For example, presses at 0 and 1500 ms exit, but presses at 0 and
                // 2500 ms show the hint twice.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                } else {
                    System.exit(0);
                }
            }
        });
        et_id_name = findViewById(R.id.et_id_name);
        et_user_mobile = findViewById(R.id.et_user_mobile);
        et_request = findViewById(R.id.et_request);
        et_recommend = findViewById(R.id.et_recommend);
        recycler_view = findViewById(R.id.recycler_view);
        et_introduce = findViewById(R.id.et_introduce);

        btn_stepbaseinfor = (Button) findViewById(R.id.btn_stepbaseinfor);
        btn_stepbaseinfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkData();
            }
        });
        ll_birthday = findViewById(R.id.ll_birthday);
        ll_ssx = findViewById(R.id.ll_ssx);
        item_city_name_tv = findViewById(R.id.item_city_name_tv);
        agehint = findViewById(R.id.agehint);
        et_height = findViewById(R.id.et_height);
        et_weight = findViewById(R.id.et_weight);
        et_house = findViewById(R.id.et_house);
        et_work = findViewById(R.id.et_work);
        et_car = findViewById(R.id.et_car);
        et_family = findViewById(R.id.et_family);
        switch_sex = findViewById(R.id.switch_sex);
        progressbar=findViewById(R.id.progressbar);
        switch_sex.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sex = isChecked ? 0 : 1;
            }
        });
        tv_height = findViewById(R.id.tv_height);
        tv_weight = findViewById(R.id.tv_weight);
        tv_education = findViewById(R.id.tv_education);
        seekBar_education = findViewById(R.id.seekBar_education);
        seekBar_education.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 to 4 gets a named level, and any higher progress is labelled
                // doctorate or above; processData uses the same mapping.
                education = progress;
                tv_education.setText(progress == 0 ? "义务教育" : progress == 1 ? "高中" : progress == 2 ? "大专" : progress == 3 ? "本科" : progress == 4 ? "硕士" : "博士及以上");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tv_salary = findViewById(R.id.tv_salary);
        seekBar_salary = findViewById(R.id.seekBar_salary);
        seekBar_salary.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                salary = progress;
                // Progress is thousands of yuan; exactly 30 gets an "and above" suffix.
                tv_salary.setText(progress == 30 ? progress + "千元及以上" : progress + "千元");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Binds the ethnicity label and its hint, which both open the same picker, then builds that
     * picker.
     */
    private void nation() {

        tv_nation = findViewById(R.id.tv_nation);
        tv_nation_hint = findViewById(R.id.tv_nation_hint);

        tv_nation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nationOptions.show();
            }
        });
        tv_nation_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nationOptions.show();
            }
        });
        nationOptionsPicker();
    }


    /**
     * Scrolling the wheel already updates both the label and nation; confirming sets nation again
     * from the same list.
     */
    private void nationOptionsPicker() {
        nationOptions = new OptionsPickerBuilder(UserAddPerson.this, new OnOptionsSelectListener() {
            //onOptionsSelect监听ok按钮
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                nation = nationList.get(options1).toString();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                tv_nation.setText(nationList.get(options1).toString());
                nation = nationList.get(options1).toString();
            }
        }).setItemVisibleCount(5).build();
        // Only the first column is filled, so the 1s given for the second and third columns in
        // setSelectOptions select nothing, and the first entry is preselected.
        nationOptions.setNPicker(nationList, null, null);
        nationOptions.setSelectOptions(0, 1, 1);
    }

    /**
     * Binds the marital-status label and its hint, which both open the same picker, then builds
     * that picker.
     */
    private void initMarry() {
        tv_marry = findViewById(R.id.tv_marry);
        tv_marry_hint = findViewById(R.id.tv_marry_hint);
        tv_marry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marryOptions.show();
            }
        });
        tv_marry_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marryOptions.show();
            }
        });
        marryOptionPicker();
    }


    /**
     * The selected wheel index becomes marrystatus directly, so the order of the marry list sets
     * the codes sent to the server.
     */
    private void marryOptionPicker() {
        marryOptions = new OptionsPickerBuilder(UserAddPerson.this, new OnOptionsSelectListener() {
            //onOptionsSelect监听ok按钮
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                marrystatus = options1;
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                tv_marry.setText(marry.get(options1).toString());
                marrystatus = options1;
            }
        }).setItemVisibleCount(5).build();
        marryOptions.setNPicker(marry, null, null);
        marryOptions.setSelectOptions(0, 1, 1);
    }

    /**
     * The default birthday is today's month and day, 30 years back. Selectable dates run from Jan
     * 1 of 35 years before that default year to Dec 31 of 12 years after it: with current year Y,
     * from Y-65 to Y-18.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR) - 30;
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        birthday = findViewById(R.id.birthday);
        birthday.setText(year + "-" + month + "-" + day);
        birthStr = year + "-" + month + "-" + day;
        birthdayhint = findViewById(R.id.birthdayhint);
        ll_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show(v);
            }
        });
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are 0-based, so the 1-based month field is reduced by one here.
        selectedDate.set(year, month - 1, day);
        Calendar startDate = Calendar.getInstance();
        startDate.set(year - 35, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 12, 11, 31);
        //时间选择器
        TimePickerBuilder pvTimeBuilder = new TimePickerBuilder(UserAddPerson.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // getTime also writes year, month and day; that is how a confirmed date reaches
                // upload.
                Toast.makeText(context, getTime(date), Toast.LENGTH_SHORT).show();
                birthday.setText(getTime(date));
                Date currentTime = new Date();
                // Subtracts the two getYear values, so the age counts calendar years only and
                // ignores month and day.
                int age = currentTime.getYear() - date.getYear();
                agehint.setText("年龄是" + age + "岁");
            }
        });
        pvTimeBuilder.setDate(selectedDate);
        pvTimeBuilder.setRangDate(startDate, endDate);
        pvTimeBuilder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {

            @Override
            public void onTimeSelectChanged(Date date) {
                // Only birthStr follows the wheel; year, month and day, which are submitted,
                // change on confirm.
                birthStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
            }
        });

        //年月日时分秒 的显示与否，不设置则默认全部显示
        pvTimeBuilder.setType(new boolean[]{true, true, true, false, false, false});
        // In dialog mode, the block below docks the dialog at the bottom, full width, with a slide
        // animation and a 0.3 dim.
        pvTimeBuilder.isDialog(true);
        pvTimeBuilder.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("pvTime", "onCancelClickListener");
            }
        });
        pvTimeBuilder.setItemVisibleCount(5);
        pvTimeBuilder.setLineSpacingMultiplier(2.0f);
        pvTimeBuilder.isAlphaGradient(true);

        pvTime = pvTimeBuilder.build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Formats the date as yyyy-MM-dd and, as a side effect, stores its year, 1-based month and day
     * in the fields that upload sends.
     */
    private String getTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH 从0开始
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * List order carries meaning: marry indices are the marital codes 0 to 2, and the first nation
     * entry equals the default value of nation.
     */
    private void getCardData() {
        marry.add("未婚");
        marry.add("离异");
        marry.add("丧偶");

        nationList.add("汉族");
        nationList.add("蒙古族");
        nationList.add("回族");
        nationList.add("藏族");
        nationList.add("维吾尔族");
        nationList.add("苗族");
        nationList.add("彝族");
        nationList.add("壮族");
        nationList.add("布依族");
        nationList.add("朝鲜族");
        nationList.add("满族");
        nationList.add("侗族");
        nationList.add("瑶族");
        nationList.add("白族");
        nationList.add("土家族");
        nationList.add("哈尼族");
        nationList.add("哈萨克族");
        nationList.add("傣族");
        nationList.add("黎族");
        nationList.add("傈僳族");
        nationList.add("佤族");
        nationList.add("畲族");
        nationList.add("高山族");
        nationList.add("拉祜族");
        nationList.add("水族");
        nationList.add("东乡族");
        nationList.add("纳西族");
        nationList.add("景颇族");
        nationList.add("柯尔克孜族");
        nationList.add("土族");
        nationList.add("达斡尔族");
        nationList.add("仫佬族");
        nationList.add("羌族");
        nationList.add("布朗族");
        nationList.add("撒拉族");
        nationList.add("毛南族");
        nationList.add("仡佬族");
        nationList.add("锡伯族");
        nationList.add("阿昌族");
        nationList.add("普米族");
        nationList.add("塔吉克族");
        nationList.add("怒族");
        nationList.add("乌孜别克族");
        nationList.add("俄罗斯族");
        nationList.add("鄂温克族");
        nationList.add("德昂族");
        nationList.add("保安族");
        nationList.add("裕固族");
        nationList.add("京族");
        nationList.add("塔塔尔族");
        nationList.add("独龙族");
        nationList.add("鄂伦春族");
        nationList.add("赫哲族");
        nationList.add("门巴族");
        nationList.add("珞巴族");
        nationList.add("基诺族");
    }

    /**
     * Unregisters the listener and stops the 30-second location requests started in initLocation.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mlocationListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Every call resets the configuration to defaults, which among other things sets fontScale to
     * 1, so text does not follow the system font size.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        //强制 APP字体大小不跟随系统字体大小调整
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Uses the same 2000 ms double-press rule as the back icon. Returning true means the back key
     * never closes the activity in the normal way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long mCurrentMs = System.currentTimeMillis();
            if (mCurrentMs - mExitTime > 2000) {
                Toast.makeText(UserAddPerson.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
