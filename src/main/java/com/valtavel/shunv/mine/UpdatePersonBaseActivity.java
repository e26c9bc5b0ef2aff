/*
 * Lets a signed-in user edit the profile basics already stored on the server: getData() fetches
 * them, processData() spreads them over seek bars, text fields and labels, and upload() validates
 * the form and posts it back. Seek-bar and picker listeners keep the fields height, weight,
 * education, salary and marrystatus in step with the widgets, and upload() reads those fields.
 * Choosing a home region stores its names and asks the server for its coordinates, and the region
 * picker is only wired up after the profile has arrived. Separately, onCreate() asks for location
 * permission and, once it is granted, starts a Baidu LocationClient; upload() will not submit
 * until the application object holds a longitude of at least 2.
 */
package com.valtavel.shunv.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.location.MyLocationListener;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.agent.RegAgentActivity;
import com.valtavel.shunv.mine.bean.MyPersonBean;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class UpdatePersonBaseActivity extends AppCompatActivity {
    private TextView tv_marry, tv_marry_hint;
    private OptionsPickerView marryOptions;
    /**
     * Labels for the marital-status picker, in index order, so indexes 0, 1 and 2 line up with the
     * codes 0, 1 and 2 that processData() reads and upload() sends as marry.
     */
    private final ArrayList marry = new ArrayList();
    private SeekBar seekBar_height, seekBar_weight, seekBar_education, seekBar_salary;
    private TextView tv_height, tv_weight, tv_education, tv_salary, right_text;
    private EditText et_car, et_family, et_house, et_introduce, et_recommend, et_request, et_work;
    /**
     * Current form values, written by the seek-bar and picker listeners and read by upload().
     * Height and weight are stored as real values while their bars hold offsets from 120 and 40,
     * so a bar at progress 0 matches these defaults.
     */
    private int height = 120, weight = 40, education = 0, salary = 1, marrystatus = 0;
    private TextView center_title;
    private ImageView back;
    private Button btn_stepbaseinfor;
    private MyPersonBean personBean;
    private Context context;
    private MyApp application;
    private TextView item_city_name_tv;
    /**
     * Home region chosen in the picker and the coordinates the server returned for it; upload()
     * refuses to submit while any of these five is empty.
     */
    private String _province, _city, _district, _lng, _lat;
    private MyLocationListener myListener;
    /**
     * Permission outcome flags kept across callbacks; nothing resets them, so a grant seen in one
     * result still counts in a later one.
     */
    private boolean foreground = false, background = false, permissionRetried = false;
    public static final int REQUEST_CODE_PERMISSIONS=101;
    /**
     * Created by location() and stopped and cleared in onDestroy(); while it is non-null,
     * location() returns at once.
     */
    public LocationClient mLocationClient = null;
    /**
     * The privacy consent calls run before the map SDK is initialized and before location() can
     * build a LocationClient. context is assigned before requestLocationPermission(), whose toasts
     * use it, and the views are found before getData(), whose callback fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        SDKInitializer.setAgreePrivacy(getApplicationContext(),true);
        SDKInitializer.initialize(getApplicationContext());
        LocationClient.setAgreePrivacy(true);
        setContentView(R.layout.activity_person_update_infor);
        context = this;
        application = (MyApp) getApplication();
        findView();
        initMarry();
        requestLocationPermission();//开启位置
        getData();

    }
    /**
     * Built when the activity is created; selectZone() calls init() on it each time profile data
     * is processed.
     */
    private final CityPickerView mPicker=new CityPickerView();//新建省市区选择器
    // 自定义地址的选择器
    private void selectZone() {
        // Runs only from processData(), so the city row gets its click handler once the profile
        // has arrived; before that a tap on it does nothing. The picker opens at the saved region,
        // or at prompt labels for any part that is empty.
        mPicker.init(context);
        item_city_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityConfig cityConfig = new CityConfig.Builder()//新建地址选择器配置对象
                        .provinceCyclic(false)//省份滚轮是否循环显示
                        .cityCyclic(false)//城市滚轮是否循环显示
                        .districtCyclic(false)//区县滚轮是否循环显示
                        .setShowGAT(true)//是否显示香港、澳门、台湾
                        .province(TextUtils.isEmpty(personBean.province) ? "选择省" : personBean.province)//省
                        .city(TextUtils.isEmpty(personBean.city) ? "选择市" : personBean.city)//市
                        .district(TextUtils.isEmpty(personBean.district) ? "选择区县" : personBean.district)//地区
                        .build();
                mPicker.setConfig(cityConfig);;//设置生成的选项选择器配置
                //回调监听地址选择器
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        item_city_name_tv.setText(province + " " + city + " " + district);//设置选择的地址字符串
                        // The names are kept apart from the shown label because upload() checks
                        // them, sends them and builds the introduction suffix from them.
                        _province = province.getName();
                        _city = city.getName();
                        _district = district.getName();
                        // The coordinate reply arrives later, so a submit right after choosing can
                        // still find _lng and _lat empty or still holding the previous region's
                        // values.
                        OkGo.<String>post("https://www.matchmaker.example/shunv/user/getlnglat.php").params("province",_province).params("city",_city).params("district",_district)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtil.e("用百度的api接口根据省市县区查经纬度:"+response.body());
                                        // A body longer than 5 characters is read as "lng|lat".
                                        // The pipe is escaped because split() takes a regex. For
                                        // example, "116.4|39.9" gives _lng "116.4" and _lat
                                        // "39.9". A shorter body, or one without both parts,
                                        // leaves both unchanged, and upload() then refuses to submit.
                                        if(response.body().length()>5 && response.body().split("\\|").length>1){
                                            String[]  lnglat=response.body().split("\\|");
                                          _lng=lnglat[0];
                                          _lat=lnglat[1];
                                        }
                                    }
                                });

                    }
                    @Override
                    public void onCancel() {
                    }
                });
                mPicker.showCityPicker();//显示地址选择器
            }
        });
    }
    /**
     * Fetches the saved profile using the token from the application object. A body over 20
     * characters is taken as profile data; a shorter one means nothing has been entered yet, so
     * the activity shows a prompt and closes.
     */
    private void getData() {
        OkGo.<String>post("https://www.matchmaker.example/shunv/getMyPersoninfor.php?action=getMyPersoninfor")
                .params("token", application.getToken())
        .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        if (response.body().length() > 20) {
                            processData(response.body());
                        } else {
                            Toast.makeText(context,"您还没有输入征友的基本信息,去输入信息!",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    /**
     * Parses the profile and pushes each value into the form. Numeric fields go through
     * Integer.parseInt, so a non-numeric value throws NumberFormatException here.
     */
    private void processData(String string) {
        personBean = MyPersonBean.objectFromData(string);
        String str = null;
        // Any code other than 0 and 1 shows the third label.
        if (personBean.marrystatus.equals("0")) {
            str = "未婚";
        } else if (personBean.marrystatus.equals("1")) {
            str = "离异";
        } else {
            str = "丧偶";
        }
        tv_marry.setText(str);
        marrystatus = Integer.parseInt(personBean.marrystatus);
        // setProgress fires the seek-bar listener whenever the value changes, and the listener
        // sets the height field and its label: a saved 170 gives progress 50, and the listener
        // computes 50 + 120 = 170.
        seekBar_height.setProgress(Integer.parseInt(personBean.height) - 120);
        seekBar_weight.setProgress(Integer.parseInt(personBean.weight) - 40);
        // Education and salary use their codes directly as bar progress, with no offset.
        seekBar_education.setProgress(Integer.parseInt(personBean.education));
        String education = null;
        if (personBean.education.equals("0")) {
            education = "义务教育";
        } else if (personBean.education.equals("1")) {
            education = "高中";
        } else if (personBean.education.equals("2")) {
            education = "大专";
        } else if (personBean.education.equals("3")) {
            education = "本科";
        } else if (personBean.education.equals("4")) {
            education = "硕士";
        } else {
            education = "博士及以上";
        }
        tv_education.setText(education);
        seekBar_salary.setProgress(Integer.parseInt(personBean.salary));
        // The label is also set here because setProgress does not call the listener when the
        // progress is already at that value.
        tv_salary.setText(personBean.salary + "千元");
        et_work.setText(personBean.work);
        et_family.setText(personBean.family);
        et_car.setText(personBean.car);
        et_house.setText(personBean.house);
        et_introduce.setText(personBean.introduction);
        et_request.setText(personBean.requirement);
        et_recommend.setText(personBean.recommend);
        // Called last so the region picker reads the personBean assigned above.
        selectZone();//地址选择初始化
    }

    /**
     * Starts periodic Baidu location updates delivered to MyLocationListener. Several permission
     * paths can reach this method; the null check keeps a later call from creating a second
     * client.
     */
    private void location() {
        if (mLocationClient != null) {
            return;
        }
        myListener = new MyLocationListener(context);
        try{
            mLocationClient = new LocationClient(UpdatePersonBaseActivity.this.getApplicationContext()); //声明LocationClient类
            // 注册监听函数
               mLocationClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            // Asks for a new fix every 10000 ms.
            option.setScanSpan(10000);
            option.setNeedNewVersionRgc(true);// 可选,设置是否需要最新版本的地址信息
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Stops the client so updates end with the screen, and clears the field so a later location()
     * would build a new one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient=null;
    }
    /**
     * Validates the form in a fixed order and posts it; the first failing check shows a toast and
     * returns, so each tap shows at most one message.
     */
    private void upload() {
        MyApp application = (MyApp) ((Activity) context).getApplication();
        // The application's longitude must parse to a number of at least 2; an empty value or one
        // such as 0 blocks submission, and a non-numeric string throws NumberFormatException.
        if (TextUtils.isEmpty(application.longitude)||Double.parseDouble(application.longitude)<2) {
            Toast.makeText(context,"位置服务不可用,请在设置中授予窈窕淑女位置权限",Toast.LENGTH_SHORT).show();
            return;
        }
        String _work = et_work.getText().toString().trim();
        String _family = et_family.getText().toString().trim();
        String _car = et_car.getText().toString().trim();
        String _house = et_house.getText().toString().trim();
        String _introduce = et_introduce.getText().toString().trim();
        String _request = et_request.getText().toString().trim();
        String _recommend = et_recommend.getText().toString().trim();
        if(TextUtils.isEmpty(_province)||TextUtils.isEmpty(_city)||TextUtils.isEmpty(_district)||TextUtils.isEmpty(_lng)||TextUtils.isEmpty(_lat) ){
            Toast.makeText(context,"请选择户籍地",Toast.LENGTH_SHORT).show();
            return;
        }
        // Length limits after trimming: work, family and house need 2 to 30 characters, car 1 to
        // 30, introduction and requirement at least 2, and recommend has none. Spaces alone trim
        // to empty and fail.
        if (TextUtils.isEmpty(_work)||_work.length()<2||_work.length()>30) {
            Toast.makeText(context,"工作职业不能为空或太短太长",Toast.LENGTH_SHORT).show();
            et_work.setFocusable(true);
            et_work.setFocusableInTouchMode(true);
            return;
        }
        if (TextUtils.isEmpty(_family)||_family.length()<2||_family.length()>30) {
            Toast.makeText(context,"家庭成员不能为空或太短太长",Toast.LENGTH_SHORT).show();
            et_family.setFocusable(true);
            et_family.setFocusableInTouchMode(true);
            return;
        }
        if (TextUtils.isEmpty(_car)||_car.length()<1||_car.length()>30) {
            Toast.makeText(context,"代步工具不能为空或太短太长",Toast.LENGTH_SHORT).show();
            et_car.setFocusable(true);
            et_car.setFocusableInTouchMode(true);
            return;
        }
        if (TextUtils.isEmpty(_house)||_house.length()<2||_house.length()>30) {
            Toast.makeText(context,"住房情况不能为空或太短太长",Toast.LENGTH_SHORT).show();
            et_house.setFocusable(true);
            et_house.setFocusableInTouchMode(true);
            return;
        }
        if (TextUtils.isEmpty(_introduce)||_introduce.length()<2) {
            Toast.makeText(context,"自我介绍太短",Toast.LENGTH_SHORT).show();
            et_introduce.setFocusable(true);
            et_introduce.setFocusableInTouchMode(true);
            return;
        }
        if (TextUtils.isEmpty(_request)||_request.length()<2) {
            Toast.makeText(context,"择偶要求太短",Toast.LENGTH_SHORT).show();
            et_request.setFocusable(true);
            et_request.setFocusableInTouchMode(true);
            return;
        }
        // Region and coordinates prefer the values in the application object and fall back to the
        // picker's only when those are empty; street and town go as empty strings when unset. The
        // introduction gets " 户籍地在" plus the three region names appended unless it already
        // contains that phrase, so saving twice adds it once: 喜欢读书 with 广东省, 广州市, 天河区 becomes 喜欢读书
        // 户籍地在广东省广州市天河区.
        OkGo.<String>post("https://www.matchmaker.example/shunv/updatePersonAct.php?action=updatePersonAct")
                .params("token", application.getToken())
                .params("marry", marrystatus)
                .params("height", height)
                .params("weight", weight)
                .params("education", education)
                .params("salary", salary)
                .params("work", _work)
                .params("family", _family)
                .params("car", _car)
                .params("house", _house)
                .params("introduction", _introduce.contains("户籍地在"+_province+_city+_district)?_introduce:_introduce+" 户籍地在"+_province+_city+_district)
                .params("requirement", _request)
                .params("recommend", _recommend)
                .params("province", TextUtils.isEmpty(application.province)?_province:application.province)
                .params("city", TextUtils.isEmpty(application.city)?_city:application.city)
                .params("district", TextUtils.isEmpty(application.district)?_district:application.district)
                .params("street",TextUtils.isEmpty(application.street)?"":application.street)
                .params("town",TextUtils.isEmpty(application.town)?"":application.town)
                .params("longitude", TextUtils.isEmpty(application.getLongitude())?_lng:application.getLongitude())
                .params("latitude",TextUtils.isEmpty(application.getLatitude())?_lat: application.getLatitude())
                .execute(new StringCallback() {
                    // An integer reply below 0 starts a token login and closes the screen; above 0
                    // reports success; exactly 0 reports failure. Any other reply, such as
                    // non-numeric text, leaves the activity open with no message.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String bodyString = response.body();
                        LogUtil.e(bodyString);
                        if (Utils.isString2int(bodyString) && Integer.parseInt(bodyString) < 0) {
                            LoginWithToken loginWithToken = new LoginWithToken(context);
                            loginWithToken.login();
                            finish();
                        } else if (Utils.isString2int(bodyString) && Integer.parseInt(bodyString) > 0) {
                            Toast.makeText(context, "更新信息成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if ("0".equals(bodyString)) {
                            Toast.makeText(context, "更新信息失败", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    /**
     * Shows the agent menu anchored to the right text; choosing the agent item opens
     * RegAgentActivity and closes this screen, while any other item returns false and is left
     * unhandled here.
     */
    private void showPopupMenu() {
        PopupMenu popupMenu = new PopupMenu(context, right_text);
        popupMenu.inflate(R.menu.menuregagent);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.regagent:
                        Intent agent = new Intent(context, RegAgentActivity.class);
                        startActivity(agent);
                        finish();
                        return true;
                    default:
                        return false;
                }
            }
        });
        popupMenu.show();
    }

    private void findView() {
        right_text = findViewById(R.id.right_text);
        // The right text is fully transparent and its click handler does nothing, so it keeps its
        // place in the layout without acting.
        right_text.setAlpha(0);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        center_title = findViewById(R.id.center_title);
        center_title.setText("修改基本信息");
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The submit button is the only path to upload() in this screen.
        btn_stepbaseinfor = findViewById(R.id.btn_stepbaseinfor);
        btn_stepbaseinfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        et_house = findViewById(R.id.et_house);
        et_introduce = findViewById(R.id.et_introduce);
        et_request = findViewById(R.id.et_request);
        et_recommend = findViewById(R.id.et_recommend);
        et_work = findViewById(R.id.et_work);
        et_car = findViewById(R.id.et_car);
        et_family = findViewById(R.id.et_family);
        tv_height = findViewById(R.id.tv_height);
        seekBar_height = findViewById(R.id.seekBar_height);
        seekBar_height.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is an offset from 120: progress 50 means 170 cm.
                height = i + 120;
                tv_height.setText(height + "cm");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        tv_weight = findViewById(R.id.tv_weight);
        seekBar_weight = findViewById(R.id.seekBar_weight);
        seekBar_weight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                weight = i + 40;
                // Weight is an offset from 40; exactly 200 kg, progress 160, is labelled as that
                // weight and above.
                tv_weight.setText(weight != 200 ? weight + "kg" : weight + "kg及以上");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        tv_education = findViewById(R.id.tv_education);
        seekBar_education = findViewById(R.id.seekBar_education);
        seekBar_education.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                education = i;
                // Same code-to-label mapping as processData(); any progress above 4 shows the top
                // label.
                tv_education.setText(i == 0 ? "义务教育" : i == 1 ? "高中" : i == 2 ? "大专" : i == 3 ? "本科" : i == 4 ? "硕士" : "博士及以上");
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
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                salary = i;
                // Salary is in thousands; exactly 30 is labelled as 30 thousand and above.
                tv_salary.setText(i != 30 ? i + "千元" : i + "千元及以上");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Its click handler is attached later, in selectZone().
        item_city_name_tv = findViewById(R.id.item_city_name_tv);
    }

    /**
     * Points both the status text and its hint at the same picker, then builds the picker and
     * fills its label list.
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
        getCardData();
    }

    /**
     * Each call appends the three labels again; initMarry() calls it once, from onCreate().
     */
    private void getCardData() {
        marry.add("未婚");
        marry.add("离异");
        marry.add("丧偶");
    }

    /**
     * Both callbacks store the wheel index as marrystatus: the change listener while the wheel
     * turns, also updating the label, and the select listener on confirm. Only one list is given
     * to setNPicker, so only the first index carries meaning.
     */
    private void marryOptionPicker() {
        marryOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                marrystatus = options1;
            }

        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                tv_marry.setText(marry.get(options1).toString());
                marrystatus = options1;
            }
        }).setItemVisibleCount(5).build();
        marryOptions.setNPicker(marry, null, null);
        marryOptions.setSelectOptions(0, 1, 1);
    }
    //判断获取前后台定位权限，并进行相应的提示
    private void requestLocationPermission() {
        //判断是否取得定位权限
        boolean hasForegroundLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // With coarse location granted, the background check decides between full updates and
        // asking for background access while still starting foreground updates; without it, both
        // permissions are requested and updates wait for onRequestPermissionsResult().
        if (hasForegroundLocationPermission) {
            boolean hasBackgroundLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (hasBackgroundLocationPermission) {
                //前台+后台定位权限
                handleLocationUpdates();
            } else {
                //请求获取后台权限
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        },
                        REQUEST_CODE_PERMISSIONS);
                Toast.makeText(context,"请在设置中授予窈窕淑女位置权限",Toast.LENGTH_SHORT).show();
                //前台权限
                handleForegroundLocationUpdates();
            }
        } else {
            //请求获取前台权限
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    },
                    REQUEST_CODE_PERMISSIONS);
            Toast.makeText(context,"请在设置中授予窈窕淑女位置权限",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks permissions and grantResults pairwise; a denied result is negative, since
     * PERMISSION_DENIED is -1. A coarse denial breaks out of the loop, so a background entry after
     * it is not examined. A background grant also sets foreground.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            //权限请求结果回调
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (grantResults[i] < 0) {
                        //未获取定位权限
                        LogUtil.e("定位 Permission denied");
                        break;
                    }
                    foreground = true;
                    LogUtil.e("前台定位 permission allowed");
                } else if (permissions[i].equalsIgnoreCase(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    if (grantResults[i] < 0) {
                        //未获取定位权限
                        LogUtil.e("后台定位 permission denied");
                    } else {
                        foreground = true;
                        background = true;
                        LogUtil.e("后台定位 permission allowed");
                    }
                }
            }
            // Both branches end in location(), which ignores the call once a client exists.
            if (foreground) {
                if (background) {
                    //前台+后台定位权限
                    handleLocationUpdates();
                } else {
                    //前台定位权限
                    handleForegroundLocationUpdates();
                }
            } else if (!permissionRetried) {
                // With no foreground grant, the request is issued again once only.
                permissionRetried = true;
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        },
                        REQUEST_CODE_PERMISSIONS);
                Toast.makeText(context,"请在设置中授予窈窕淑女位置权限",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same as handleForegroundLocationUpdates(): both only call location().
     */
    private void handleLocationUpdates() {
        location();
    }

    private void handleForegroundLocationUpdates() {
        location();
    }
    /**
     * Uses the Activity Result API rather than a request code, so its answer never reaches
     * onRequestPermissionsResult(). registerForActivityResult must be called before the activity
     * is started, so this may only run during creation. A fine grant is checked first, then
     * coarse; either one starts location().
     */
    private void requestpermissions() {
        ActivityResultLauncher<String[]> locationPermissionRequest = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            Boolean fineLocationGranted = result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false);
            Boolean coarseLocationGranted = result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false);
            if (fineLocationGranted != null && fineLocationGranted) {
                location();// 用户允许访问精确的位置。
            } else if (coarseLocationGranted != null && coarseLocationGranted) {
                location();// 只允许访问大致位置
            } else {
                Toast.makeText(context,"请在设置中授予窈窕淑女位置权限",Toast.LENGTH_SHORT).show();
                // 未获得位置权限。
            }
        });
        locationPermissionRequest.launch(new String[] {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION});
    }
    /**
     * Requests fine and coarse together when either is missing; the answer goes to
     * onRequestPermissionsResult(), which acts only under REQUEST_CODE_PERMISSIONS and looks only
     * at coarse and background entries.
     */
    private void checkLocationPermissionAPI28(int locationRequestCode) {
        if (!checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
                !checkSinglePermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    locationRequestCode);
        }
    }
    /**
     * True only when the permission is granted at the time of the call.
     */
    private boolean checkSinglePermission(String permissionName){
        int permission = ContextCompat.checkSelfPermission(this, permissionName);
        return permission == PackageManager.PERMISSION_GRANTED;
    }
    private void checkLocationPermissionAPI29(int locationRequestCode) {
        if (checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                checkSinglePermission(Manifest.permission.ACCESS_COARSE_LOCATION)&&
                checkSinglePermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    locationRequestCode);
        }
    }
    /**
     * Resets the configuration to defaults on every call, which sets the font scale to 1.0, so
     * text sizes ignore the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
