/*
 * An Android screen that lets an agent load one client's stored profile, edit it and send it back
 * to the server with new photos. onCreate binds the views, starts the profile fetch and builds the
 * date, marital-status, ethnicity and photo pickers. processData then fills the form and copies
 * the stored values into the int and string fields. A submit tap runs checkData, then compressImgs
 * on a worker thread, then upload. upload posts those fields and the files listed in
 * selectedPhotos, then routes by the server's reply. The fields are the shared state: the
 * listeners write them and upload reads them.
 */
package com.valtavel.shunv.agent;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.main.pickerpart.FullyGridLayoutManager;
import com.valtavel.shunv.main.pickerpart.GlideEngine;
import com.valtavel.shunv.main.pickerpart.GridImageAdapter;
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
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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

public class AgentUpdatePerson extends AppCompatActivity {
    private Context context;
    private MyApp application;
    private RecyclerView recycler_view;
    /**
     * Paths of the image files to send. compressImgs clears and refills it on each submit, and
     * upload attaches each entry as images0, images1 and so on.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ImageView back;
    private TextView center_title, right_text;
    private Button btn_stepbaseinfor;
    /**
     * Gender code as sent: 1 while the switch is off, 0 while it is on. processData replaces it
     * with the stored value.
     */
    private int sex = 1;
    private String birthStr = "1997-10-12";
    /**
     * Birth date parts that upload sends, with month in the range 1 to 12. initTimePicker sets
     * them to today 30 years back, processData replaces them with the stored date, and getTime
     * replaces them when a date is confirmed.
     */
    private int year, month, day;
    /**
     * Marital-status labels whose list index is the code sent as "marry": 0, 1 and 2, in the order
     * getCardData adds them.
     */
    private ArrayList marry = new ArrayList<>();
    /**
     * Ethnicity options for the picker. getCardData puts the same value as the nation default at
     * index 0.
     */
    private ArrayList nationList = new ArrayList<>();
    private String nation = "汉族";
    private int marrystatus = 0;
    private int height = 120;
    private int weight = 40;
    /**
     * Education code taken from the seek bar. Codes 0 to 4 each have their own label, and any
     * other value shows the last label.
     */
    private int education = 0;

    /**
     * Salary in thousands, taken from the seek bar. The label adds an "and above" suffix when the
     * value is exactly 30.
     */
    private int salary = 1;

    /**
     * checkData copies the text fields from the form just before a submit. _province, _city and
     * _district are set only by a zone pick, and _lng and _lat only by the coordinate lookup that
     * follows a pick.
     */
    private String mobile, name, work, family, car, house, introduction, requirement, recommend, _province, _city, _district, _lng, _lat;

    private ProgressBar progressbar;
    //pickers
    private TimePickerView pvTime;
    /**
     * Built once from onCreate and shown again on each tap of their label or hint views.
     */
    private OptionsPickerView marryOptions, nationOptions;
    private TextView birthday, birthdayhint, tv_nation, tv_nation_hint, tv_marry, tv_marry_hint, tv_height, tv_weight, tv_education, tv_salary, agehint
            , et_id_name, et_user_mobile
            , item_city_name_tv;
    private EditText et_work, et_family, et_car, et_house, et_introduce, et_request, et_recommend, et_height, et_weight;
    private SeekBar seekBar_education, seekBar_salary;
    private Switch switch_sex;
    private LinearLayout ll_birthday;
    /**
     * Client id from the "personid" intent extra, or null when the extra is absent. It is sent
     * with both the fetch and the update, and passed on to PersonActivity after a successful
     * update.
     */
    private String personid;
    /**
     * Stays null until getData's reply has been parsed. The zone picker's click handler reads it
     * to preset the wheels.
     */
    private PersonBean personBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agentaddperson);
        context = this;
        application = (MyApp) this.getApplication();
        personid = getIntent().getStringExtra("personid");
        // findView must come first because every later step and processData write to the views it
        // looks up.
        findView();
        // OkGo delivers the reply on the main thread, so processData runs only after onCreate
        // returns. Its stored values therefore replace the defaults that initTimePicker sets
        // below. By then, nation and initMarry have also bound tv_nation and tv_marry, which
        // processData writes.
        getData();
        initTimePicker();
        // Fills the marital-status and ethnicity lists before initMarry and nation build their
        // pickers over them.
        getCardData();
        initMarry();
        nation();
        pickerImgs();

    }

    /**
     * A single picker instance. It is initialised again on each call to selectZone.
     */
    private CityPickerView mPicker = new CityPickerView();

    /**
     * Called only from processData, so the zone label reacts to taps only after the client's
     * record has loaded.
     */
    private void selectZone() {
        mPicker.init(context);
        item_city_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on every tap. The wheels start at the stored province, city and district,
                // or at placeholder labels where a stored value is empty.
                CityConfig cityConfig = new CityConfig.Builder().
                        provinceCyclic(false)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .setShowGAT(true) //显示港澳台
                        .province(TextUtils.isEmpty(personBean.province) ? "选择省" : personBean.province)
                        .city(TextUtils.isEmpty(personBean.city) ? "选择市" : personBean.city)
                        .district(TextUtils.isEmpty(personBean.district) ? "选择区县" : personBean.district)
                        .build();

                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // The label uses each bean's string form, while the fields take getName,
                        // which is the value sent to the server.
                        item_city_name_tv.setText(province + " " + city + " " + district);
                        _province = province.getName();
                        _city = city.getName();
                        _district = district.getName();
                        // Looks up coordinates for the chosen zone. A body longer than 5
                        // characters is split on '|' into longitude then latitude. For example,
                        // "116.40|39.90" gives _lng "116.40" and _lat "39.90". A shorter body,
                        // or one without both parts, leaves _lng and _lat as they were, which may
                        // be null or the values from an earlier pick.
                        OkGo.<String>post("https://www.shunv-server.example/shunv/user/getlnglat.php")
                                .params("province", _province)
                                .params("city", _city)
                                .params("district", _district)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtil.e("用百度的api接口根据省市县区查经纬度:" + response.body());
                                        if (response.body().length() > 5 && response.body().split("\\|").length > 1) {
                                            String[] latAndLng = response.body().split("\\|");
                                            _lng = latAndLng[0];
                                            _lat = latAndLng[1];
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
     * Asks for the client's record using the session token and personid. A reply of 20 characters
     * or fewer is ignored, so the form keeps its defaults and the zone label never gets a click
     * handler.
     */
    private void getData() {
        //获取客户数据
        OkGo.<String>post("https://www.shunv-server.example/shunv/getPersonforAgent.php?action=getPersonforAgent")
                .params("token", application.getToken())
                .params("personid", personid)
                .execute(new StringCallback() {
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
     * Fills every view from the parsed record, then copies the same values into the fields that
     * upload sends. If a numeric field in the record is not an integer, Integer.parseInt throws
     * NumberFormatException, and the views and fields after that point stay unfilled.
     */
    private void processData(String json) {
        personBean = PersonBean.objectFromData(json);
        if (TextUtils.isEmpty(personBean.name)) {
            et_id_name.setText("");
        } else {
            et_id_name.setText(personBean.name);
        }
        et_user_mobile.setText(personBean.mobile);
        // Setting the switch fires its listener, which sets sex. The parse further down sets sex
        // again from the stored value.
        switch_sex.setChecked(personBean.sex.equals("0"));

        birthday.setText(personBean.birthyear + "-" + personBean.birthmonth + "-" + personBean.birthday);
        // Date.getYear counts from 1900, so adding 1900 gives the calendar year. A birth year 30
        // years before the current year gives an age of 30.
        int age = new Date().getYear() + 1900 - Integer.parseInt(personBean.birthyear);
        agehint.setText("年龄是" + age + "岁");
        tv_nation.setText(personBean.nation);
        // Code "0" maps to the first label and "1" to the second. Any other code, including "2",
        // maps to the third, matching the order of the marry list.
        tv_marry.setText(personBean.marrystatus.equals("0") ? "未婚" : (personBean.marrystatus.equals("1") ? "离异" : "丧偶"));
        et_height.setText(personBean.height);
        et_weight.setText(personBean.weight);
        seekBar_education.setProgress(Integer.parseInt(personBean.education));
        // Education codes "0" to "4" map to their own labels, and anything else shows the highest
        // level.
        tv_education.setText(personBean.education.equals("0") ? "义务教育" : (personBean.education.equals("1") ? "高中" : (personBean.education.equals("2") ? "大专" : (personBean.education.equals("3") ? "本科" : (personBean.education.equals("4") ? "硕士" : "博士及以上")))));
        seekBar_salary.setProgress(Integer.parseInt(personBean.salary));
        tv_salary.setText(personBean.salary + "千元");
        et_work.setText(personBean.work);
        et_family.setText(personBean.family);
        et_car.setText(personBean.car);
        et_house.setText(personBean.house);
        et_introduce.setText(personBean.introduction);
        et_request.setText(personBean.requirement);
        et_recommend.setText(personBean.recommend);

        //备份原始数据
        sex = Integer.parseInt(personBean.sex);
        // These replace the today-minus-30 defaults from initTimePicker, so an untouched date
        // picker sends the stored birth date.
        year = Integer.parseInt(personBean.birthyear);
        month = Integer.parseInt(personBean.birthmonth);
        day = Integer.parseInt(personBean.birthday);
        nation = personBean.nation;
        marrystatus = Integer.parseInt(personBean.marrystatus);
        height = Integer.parseInt(personBean.height);
        weight = Integer.parseInt(personBean.weight);
        education = Integer.parseInt(personBean.education);
        salary = Integer.parseInt(personBean.salary);

        // Wires the zone picker only now that personBean exists. _province, _city and _district
        // stay null until the user picks a zone.
        selectZone();
    }

    /**
     * Runs only from compressImgs, after selectedPhotos is ready, and on the main thread.
     */
    private void upload() {
        LogUtil.e("upload开始了~~~~~~~~~~~~~~~~~~~~~~");
        // The zone is appended to the introduction unless it is already there. With province A,
        // city B and district C, "x" is sent as "x 户籍地在ABC", and a later submit of that text sends
        // it unchanged. The location parameters prefer the agent's located values from MyApp and
        // fall back to the picked zone and its coordinates when those are empty. Street and town
        // fall back to empty strings.
        PostRequest<String> postRequest = OkGo.<String>post("https://www.shunv-server.example/shunv/updatePersonActAgent.php?action=updatePersonActAgent")
                .params("token", application.getToken())
                .params("personid", personid)
                .params("name", name)
                .params("mobile", mobile)

                .params("sex", sex)
                .params("year", year)
                .params("month", month)
                .params("day", day)
                .params("birthStr", year + "-" + month + "-" + day)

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
                .params("introduction", introduction.contains("户籍地在" + _province + _city + _district) ? introduction : introduction + " 户籍地在" + _province + _city + _district)
                .params("requirement", requirement)
                .params("recommend", recommend)
                // 定位代理人位置
                .params("province", TextUtils.isEmpty(application.province) ? _province : application.province)
                .params("city", TextUtils.isEmpty(application.city) ? _city : application.city)
                .params("district", TextUtils.isEmpty(application.district) ? _district : application.district)
                .params("street", TextUtils.isEmpty(application.street) ? "" : application.street)
                .params("town", TextUtils.isEmpty(application.town) ? "" : application.town)
                .params("longitude", TextUtils.isEmpty(application.getLongitude()) ? _lng : application.getLongitude())
                .params("latitude", TextUtils.isEmpty(application.getLatitude()) ? _lat : application.getLatitude());
        // Each path becomes a file part named by its position, so three photos go as images0,
        // images1 and images2.
        for (int i = 0; i < selectedPhotos.size(); i++) {
            postRequest.params("images" + i, new File(selectedPhotos.get(i)));
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                LogUtil.e(s);
                // A negative integer reply logs in again with the token and closes the screen. A
                // positive one opens the client's page and closes this one. "0" shows a failure
                // toast and closes. Any other reply leaves the screen open so the form can be
                // submitted again.
                if (Utils.isString2int(s) && Integer.parseInt(s) < 0) {
                    LoginWithToken login = new LoginWithToken(context);
                    login.login();
                    Toast.makeText(context, "请重新登入后，再操作", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (Utils.isString2int(s) && Integer.parseInt(s) > 0) {
                    Intent person = new Intent(AgentUpdatePerson.this.context, PersonActivity.class);
                    person.putExtra("personid", personid);
                    AgentUpdatePerson.this.startActivity(person);
                    finish();
                } else if ("0".equals(s)) {
                    Toast.makeText(context, "修改更新客户失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
                // Reached for every successful reply, so the spinner that compressImgs showed is
                // always hidden.
                progressbar.setVisibility(View.GONE);

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                progressbar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs the checks in order. The first one that fails shows a toast, makes its field focusable
     * where it has one, and returns, so each tap shows at most one message and no upload starts.
     */
    private void checkData() {
        LogUtil.e("检查定位结果,如果经度小于2,则不能提交");
        // Refuses to submit without the agent's own location. An empty value or a longitude below
        // 2 stops here. A non-numeric value makes Double.parseDouble throw NumberFormatException.
        if (TextUtils.isEmpty(application.longitude) || Double.parseDouble(application.longitude) < 2) {
            Toast.makeText(context, "位置服务不可用,请在设置中授予窈窕淑女位置权限", Toast.LENGTH_SHORT).show();
            return;
        }

        work = et_work.getText().toString().trim();
        family = et_family.getText().toString().trim();
        car = et_car.getText().toString().trim();
        house = et_house.getText().toString().trim();
        name = et_id_name.getText().toString().trim();
        mobile = et_user_mobile.getText().toString().trim();
        introduction = et_introduce.getText().toString().trim();
        requirement = et_request.getText().toString().trim();
        recommend = et_recommend.getText().toString().trim();

        // The trimmed name must be 2 to 30 characters long.
        if (TextUtils.isEmpty(name) || name.length() < 2 || name.length() > 30) {
            Toast.makeText(context, "姓名不能为空或太短太长", Toast.LENGTH_SHORT).show();
            et_id_name.setFocusable(true);
            et_id_name.setFocusableInTouchMode(true);
            return;
        }


        // Only the length is checked: exactly 11 characters, of any kind.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            Toast.makeText(context, "手机号码不正确", Toast.LENGTH_SHORT).show();
            et_user_mobile.setFocusable(true);
            et_user_mobile.setFocusableInTouchMode(true);
            return;
        }

        // This is only a warning. The submit goes on, and with an empty grid upload attaches no
        // image parts.
        if (mAdapter.getData().isEmpty()){
            Toast.makeText(context, "没有照片，不选照片不替换,选新照片将替换相以前的照片", Toast.LENGTH_SHORT).show();
        }

        String heightstr = et_height.getText().toString().trim();

        // Height must be a whole number from 140 to 230. For example, "135" is rejected and "175"
        // sets height to 175.
        if (TextUtils.isEmpty(heightstr) || !Utils.isString2int(heightstr) || Integer.parseInt(heightstr) < 140 || Integer.parseInt(heightstr) > 230) {
            Toast.makeText(context, "身高不正确", Toast.LENGTH_SHORT).show();
            et_height.setFocusable(true);
            et_height.setFocusableInTouchMode(true);
            return;
        } else {
            height = Integer.parseInt(heightstr);
        }

        String wightstr = et_weight.getText().toString().trim();
        // Weight must be a whole number from 40 to 260.
        if (TextUtils.isEmpty(wightstr) || !Utils.isString2int(wightstr) || Integer.parseInt(wightstr) < 40 || Integer.parseInt(wightstr) > 260) {
            Toast.makeText(context, "体重不正确", Toast.LENGTH_SHORT).show();
            et_weight.setFocusable(true);
            et_weight.setFocusableInTouchMode(true);
            return;
        } else {
            weight = Integer.parseInt(wightstr);
        }

        // These values are set only by a zone pick in this screen, so the user must pick a zone
        // each time the screen opens before a submit can pass.
        if (TextUtils.isEmpty(_province) || TextUtils.isEmpty(_city) || TextUtils.isEmpty(_district) || TextUtils.isEmpty(_lng) || TextUtils.isEmpty(_lat)) {
            Toast.makeText(context, "请选择户籍地", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(work) || work.length() < 2 || work.length() > 30) {
            Toast.makeText(context, "工作职业不能为空或太短太长", Toast.LENGTH_SHORT).show();
            et_work.setFocusable(true);
            et_work.setFocusableInTouchMode(true);
            return;
        }
        if (TextUtils.isEmpty(family) || family.length() < 2 || family.length() > 30) {
            Toast.makeText(context, "家庭成员不能为空或太短太长", Toast.LENGTH_SHORT).show();
            et_family.setFocusable(true);
            et_family.setFocusableInTouchMode(true);
            return;
        }
        // Unlike the other text fields, the car field accepts a single character.
        if (TextUtils.isEmpty(car) || car.length() < 1 || car.length() > 30) {
            Toast.makeText(context, "代步工具不能为空或太短太长", Toast.LENGTH_SHORT).show();
            et_car.setFocusable(true);
            et_car.setFocusableInTouchMode(true);
            return;
        }
        if (TextUtils.isEmpty(house) || house.length() < 2 || house.length() > 30) {
            Toast.makeText(context, "住房情况不能为空或太短太长", Toast.LENGTH_SHORT).show();
            et_house.setFocusable(true);
            et_house.setFocusableInTouchMode(true);
            return;
        }
        // Every check has passed. The rest of the submit runs asynchronously from here.
        compressImgs();
    }

    private void pickerImgs() {

        // A 4-column grid with 8 dp spacing, holding at most 9 images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(manager);
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8), false));

        // The adapter holds selectList. compressImgs later copies the adapter's data back into
        // selectList.
        mAdapter = new GridImageAdapter(context, selectList);
        mAdapter.setSelectMax(9);
        recycler_view.setAdapter(mAdapter);
        //申请相机和读写权限
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);


        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens a full-screen preview at the tapped position over the adapter's own list.
                // Deletions made in the preview come back through MyExternalPreviewEventListener.
                PictureSelector.create(AgentUpdatePerson.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(mAdapter))
                        .startActivityPreview(position, true, mAdapter.getData());

            }

            @Override
            public void openPicture() {
                // Opens multi-select on images, with the current grid preselected. Picks are
                // compressed by ImageCompressEngine and come back to onActivityResult with
                // CHOOSE_REQUEST.
                PictureSelector.create(context)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(new ImageCompressEngine())
                        .isGif(true)
                        .setSelectedData(mAdapter.getData())
                        .forResult(PictureConfig.CHOOSE_REQUEST);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful gallery or camera results reach the grid. Other request codes are
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                analyticalSelectResults(PictureSelector.obtainSelectorList(data));

            }
        } else if (resultCode == RESULT_CANCELED) {
            Log.i("ExoPlayerLib", "onActivityResult PictureSelector Cancel");
        }
    }

    /**
     * Reads the real size from the file for any item that reports a zero width or height, choosing
     * the image or video reader by MIME type. It then replaces the grid's data with the new
     * selection.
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
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the result fills the 9-slot limit, one more item than the old data size is
                // reported removed. For example, 9 results over 4 old items report a removed range
                // of 5, then 9 inserted.
                boolean isMaxSize = result.size() == mAdapter.getSelectMax();
                int oldSize = mAdapter.getData().size();
                mAdapter.notifyItemRangeRemoved(0, isMaxSize ? oldSize + 1 : oldSize);
                mAdapter.getData().clear();
                mAdapter.getData().addAll(result);
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });

    }

    /**
     * Assigned in pickerImgs. checkData and compressImgs read its data as the current photo
     * selection.
     */
    private GridImageAdapter mAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();


    /**
     * Called by the picture selector with the chosen items. It marks each image it manages to
     * compress, so that compressImgs reuses the compressed path instead of compressing that file
     * again.
     */
    private static class ImageCompressEngine implements CompressEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> call) {
            List<Uri> compress = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = list.get(i);
                String availablePath = media.getAvailablePath();
                // Content and http addresses are parsed as they are. Anything else is treated as a
                // file path, in the same order as the list.
                Uri uri = PictureMimeType.isContent(availablePath) || PictureMimeType.isHasHttp(availablePath) ?
                        Uri.parse(availablePath) : Uri.fromFile(new File(availablePath));
                compress.add(uri);
            }
            // With nothing to compress, the list is returned unchanged.
            if (compress.size() == 0) {
                call.onCall(list);
                return;
            }
            // Luban leaves files under 100 KB as they are. The filter passes only local image
            // paths, so remote or non-image items keep their original paths.
            Luban.with(context)
                    .load(compress)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path));
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            int indexOf = filePath.lastIndexOf(".");
                            // The output keeps the source extension when there is one, so
                            // "a/b.png" gives a name ending in ".png". A path with no dot gets
                            // ".jpg".
                            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                            return DateUtils.getCreateFileName("CMP_") + postfix;
                        }
                    }).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(int index, File compressFile) {
                            // The index matches the list because the URIs were built in list
                            // order.
                            LocalMedia media = list.get(index);
                            if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                                media.setCompressed(true);
                                media.setCompressPath(compressFile.getAbsolutePath());
                                // The sandbox path is set only on Android 10 and later.
                                media.setSandboxPath(SdkVersionUtils.isQ() ? media.getCompressPath() : null);
                            }
                            // The list is handed back when the last index reports. Earlier indexes
                            // only record their result.
                            if (index == list.size() - 1) {
                                call.onCall(list);
                            }
                        }

                        @Override
                        public void onError(int index, Throwable e) {
                            // An index of -1 is not tied to any item, so nothing is recorded and
                            // no callback is made.
                            if (index != -1) {
                                LocalMedia media = list.get(index);
                                media.setCompressed(false);
                                media.setCompressPath(null);
                                media.setSandboxPath(null);
                                if (index == list.size() - 1) {
                                    call.onCall(list);
                                }
                            }
                        }
                    }).launch();
        }
    }


    /**
     * Rebuilds the upload list from the grid on every submit, so a resubmit does not carry over
     * paths from an earlier attempt. Compression runs on a worker thread, which calls upload on
     * the main thread when done.
     */
    private void compressImgs() {
        LogUtil.e("压缩图片开始了~~~~~~~~~~~~~~~~~~~~~~");
        progressbar.setVisibility(View.VISIBLE);
        // A copy is used so that edits to the grid during compression do not change the list being
        // processed.
        selectList = new ArrayList<>(mAdapter.getData());
        // 重新提交时不重复上传上一次的图片
        selectedPhotos.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < selectList.size(); i++) {
                    // Items the engine already compressed are sent as they are. Others fall
                    // through to PictureUtil compression below.
                    String img = (selectList.get(i).isCompressed()) ? selectList.get(i).getCompressPath() : selectList.get(i).getPath();
                    if (!selectList.get(i).isCompressed()) {
                        // A content address that can't be read as a file is left out.
                        File file = img.startsWith("content://") ? UriUtils.uri2File(Uri.parse(img)) : new File(img);
                        if (file == null) continue;
                        // Compressed one at a time on this worker thread. If compression fails,
                        // the original path is used.
                        img = compressedImg(file.getPath());
                    }
                    selectedPhotos.add(img);
                }
                LogUtil.e("压缩图片完成了~~~~~~~~~~~~~~~~~~~~~~");
                // upload is moved to the main thread because it touches the progress bar, shows
                // toasts and starts an activity.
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
     * @param filePath 获取指定路径的文件，压缩该图片，并返回压缩后的图片所在路径
     * @return outPath1    返回的是压缩图片的路径
     */
    private String compressedImg(String filePath) {
        // Returns the original path when compression throws an IOException.
        String outPath1 = null;
        try {
            // PictureUtil.bitmapToPath returns the path of the compressed copy.
            outPath1 = PictureUtil.bitmapToPath(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            outPath1 = filePath;
        }
        return outPath1;
    }

    /**
     * Keeps the grid's adapter so that deletions made in the preview also remove the item from the
     * grid.
     */
    private static class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

        private final GridImageAdapter adapter;

        public MyExternalPreviewEventListener(GridImageAdapter adapter) {
            this.adapter = adapter;
        }


        @Override
        public void onPreviewDelete(int position) {
            // The item is removed from the data first, then the grid is told which position went.
            adapter.remove(position);
            adapter.notifyRemoved(position);
        }


        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return true;
        }
    }

    /**
     * Looks up the views and attaches their listeners. It must run before the pickers are built
     * and before the profile reply arrives.
     */
    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        // The right-hand title text is hidden by alpha but stays in the layout.
        right_text.setAlpha(0);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("修改更新客户");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_id_name = (TextView) findViewById(R.id.et_id_name);
        et_user_mobile = (TextView) findViewById(R.id.et_user_mobile);

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        et_introduce = (EditText) findViewById(R.id.et_introduce);
        et_request = (EditText) findViewById(R.id.et_request);
        et_recommend = (EditText) findViewById(R.id.et_recommend);

        btn_stepbaseinfor = (Button) findViewById(R.id.btn_stepbaseinfor);
        btn_stepbaseinfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only way to start a submit.
                checkData();
            }
        });

        ll_birthday = (LinearLayout) findViewById(R.id.ll_birthday);
        agehint = (TextView) findViewById(R.id.agehint);

        et_height = (EditText) findViewById(R.id.et_height);
        et_weight = (EditText) findViewById(R.id.et_weight);
        et_house = (EditText) findViewById(R.id.et_house);
        et_work = (EditText) findViewById(R.id.et_work);
        et_car = (EditText) findViewById(R.id.et_car);
        et_family = (EditText) findViewById(R.id.et_family);
        switch_sex = (Switch) findViewById(R.id.switch_sex);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        switch_sex.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means 0 and unchecked means 1, the same codes processData reads from
                // personBean.sex.
                sex = (isChecked) ? 0 : 1;
            }
        });


        tv_height = (TextView) findViewById(R.id.tv_height);

        tv_weight = (TextView) findViewById(R.id.tv_weight);
        tv_education = (TextView) findViewById(R.id.tv_education);
        seekBar_education = (SeekBar) findViewById(R.id.seekBar_education);
        seekBar_education.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                education = progress;
                // Progress 0 to 4 picks a named level, and anything higher shows the highest
                // level.
                tv_education.setText(progress == 0 ? "义务教育" : (progress == 1 ? "高中" : (progress == 2 ? "大专" : (progress == 3 ? "本科" : (progress == 4 ? "硕士" : "博士及以上")))));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        tv_salary = (TextView) findViewById(R.id.tv_salary);
        seekBar_salary = (SeekBar) findViewById(R.id.seekBar_salary);
        seekBar_salary.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                salary = progress;
                // For example, 12 shows "12千元" and 30 shows "30千元及以上".
                tv_salary.setText(progress == 30 ? progress + "千元及以上" : progress + "千元");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Its click handler is attached later, by selectZone.
        item_city_name_tv = (TextView) findViewById(R.id.item_city_name_tv);
    }

    /**
     * Binds the ethnicity label and its hint so that tapping either one opens the same picker.
     */
    private void nation() {

        tv_nation = (TextView) findViewById(R.id.tv_nation);
        tv_nation_hint = (TextView) findViewById(R.id.tv_nation_hint);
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

    private void nationOptionsPicker() {
        nationOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // On confirm, nation becomes the chosen label.
                nation = nationList.get(options1).toString();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Runs on every wheel scroll, so nation and the label follow the wheel before
                // confirm, and keep the last scrolled value if the picker is dismissed.
                tv_nation.setText(nationList.get(options1).toString());
                nation = nationList.get(options1).toString();
            }
        }).setItemVisibleCount(5).build();

        // A single-level picker: the second and third option lists are null.
        nationOptions.setNPicker(nationList, null, null);
        //设置默认选中的三级项目
        nationOptions.setSelectOptions(0, 1, 1);
    }

    /**
     * Binds the marital-status label and its hint to the same picker.
     */
    private void initMarry() {

        tv_marry = (TextView) findViewById(R.id.tv_marry);
        tv_marry_hint = (TextView) findViewById(R.id.tv_marry_hint);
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

    private void marryOptionPicker() {
        marryOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The wheel index is the status code itself, because the marry list is ordered by
                // code.
                marrystatus = options1;
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                tv_marry.setText(marry.get(options1).toString());
                // Like the ethnicity picker, scrolling alone updates the label and the code.
                marrystatus = options1;
            }
        }).setItemVisibleCount(5).build();
        marryOptions.setNPicker(marry, null, null);
        //设置默认选中的三级项目
        marryOptions.setSelectOptions(0, 1, 1);
    }

    /**
     * Sets default birth date parts 30 years before today and builds a bottom-sheet date picker
     * bounded around that year.
     */
    private void initTimePicker() {

        Calendar calendar = Calendar.getInstance();
        // For a current year Y, the default is Y-30 with today's month and day.
        year = calendar.get(Calendar.YEAR) - 30;
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        birthday = (TextView) findViewById(R.id.birthday);
        birthday.setText(year + "-" + month + "-" + day);
        birthStr = year + "-" + month + "-" + day;
        birthdayhint = (TextView) findViewById(R.id.birthdayhint);

        ll_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show(v);
            }
        });


        Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at 0, so the stored 1-based month is lowered by one.
        selectedDate.set(year, month - 1, day);

        Calendar startDate = Calendar.getInstance();
        // The range runs from January 1 of Y-65 to December 31 of Y-16.
        startDate.set(year - 35, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 14, 11, 31);

        TimePickerBuilder pvTimeBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // getTime also stores the picked year, month and day, which is how a confirmed
                // date reaches upload.
                Toast.makeText(context, getTime(date), Toast.LENGTH_SHORT).show();
                birthday.setText(getTime(date));
                // Both values count from 1900, so their difference is the gap in calendar years.
                int age = new Date().getYear() - date.getYear();
                agehint.setText("年龄是" + age + "岁");
            }
        });


        pvTimeBuilder.setDate(selectedDate);
        pvTimeBuilder.setRangDate(startDate, endDate);
        //时间改变监听
        pvTimeBuilder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Fires on every wheel scroll, not only on confirm. Only birthStr is updated
                // here; year, month and day, which upload sends, change on confirm.
                birthStr = new SimpleDateFormat("yyyy-MM-dd").format(date);

            }
        });
        // Only the year, month and day wheels are shown.
        pvTimeBuilder.setType(new boolean[]{true, true, true, false, false, false});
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

        // In dialog mode, the picker is stretched to full width and anchored at the bottom with a
        // slide animation and a light dim.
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
     * Besides formatting, it overwrites year, month and day with the given date, so each call
     * changes what upload will send.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;//Calendar的月份从0开始，加1得到1-12
        day = cal.get(Calendar.DAY_OF_MONTH);

        // Formatted as year, month and day joined by hyphens, with month and day padded to two
        // digits.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private void getCardData() {
        // The order is significant: index 0, 1 and 2 are the marital-status codes.
        marry.add("未婚");
        marry.add("离异");
        marry.add("丧偶");
        // The first entry matches the nation field's default.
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

}
