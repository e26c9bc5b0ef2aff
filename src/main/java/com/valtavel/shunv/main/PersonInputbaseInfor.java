/*
 * Collects the first page of a user's basic profile and posts it to the server. The inputs are a
 * sex switch, a birth-date wheel, ethnicity and marital-status option wheels, education and salary
 * seek bars, and free-text height, weight, job, family, car and housing fields. Listeners write
 * each choice into fields, and upload() validates the text fields and sends everything together
 * with location values held by the cache and the MyApp object. The server's reply leads to a token
 * re-login, the image-input screen, or a failure toast. Location permission is requested at start,
 * and once granted a periodic location client is started.
 */
package com.valtavel.shunv.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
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
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implementing PermissionCallbacks lets EasyPermissions deliver the outcome of RequestLocation1's
 * request, code 199, to onPermissionsGranted and onPermissionsDenied.
 */
public class PersonInputbaseInfor extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private TextView right_text, center_title;
    private ImageView back;
    private Context context;
    private Button btn_stepbaseinfor;
    private LinearLayout ll_birthday;
    private OptionsPickerView marryOptions;
    /**
     * getCardData fills this list in order. The picker index chosen from it is stored as
     * marrystatus and sent as is, so an item's position is its code: 0 unmarried, 1 divorced, 2
     * widowed.
     */
    private ArrayList marry = new ArrayList();
    private TextView tv_marry;
    private TextView tv_marry_hint;
    private TimePickerView pvTime;
    /**
     * These are the birth date parts, and month is 1-based. initTimePicker sets them to 30 years
     * before today, and getTime() overwrites them when a date is confirmed. upload() sends these,
     * not birthStr.
     */
    private int year, month, day;
    /**
     * getCardData fills this list before nationOptionsPicker hands it to the wheel. The picker
     * index is looked up here, and the name string, not the index, goes into nation.
     */
    private ArrayList nationList = new ArrayList();
    private OptionsPickerView nationOptions;
    private TextView tv_nation, tv_nation_hint;
    private TextView birthday;
    private TextView agehint, birthdayhint;
    private EditText et_height, et_weight, et_work, et_family, et_car, et_house;
    private MyLocationListener myListener;
    /**
     * Starts at 1, the value the switch listener gives for unchecked. It changes only when the
     * switch toggles.
     */
    private int sex = 1;
    /**
     * initTimePicker replaces this default at startup, and the wheel-change listener rewrites it
     * as yyyy-MM-dd.
     */
    private String birthStr = "1997-10-12";
    private String nation = "汉族";
    private int marrystatus = 0;
    /**
     * Both defaults are overwritten by upload() only after the matching text field passes its
     * range check.
     */
    private int height = 140;
    private int weight = 50;
    private Switch switch_sex;
    private TextView tv_height, tv_weight;
    /**
     * education holds the raw education seek bar progress. salary holds the raw salary progress,
     * read as thousands.
     */
    private int education = 0;
    private int salary = 1;
    private SeekBar seekBar_education, seekBar_salary;
    private TextView tv_education, tv_salary;
    /**
     * Set by onRequestPermissionsResult and never cleared, so a grant seen once still counts in
     * later results.
     */
    private boolean foreground = false, background = false;
    public LocationClient mLocationClient = null;
    /**
     * Used for direct ActivityCompat requests and kept apart from 199, the code for
     * EasyPermissions requests, so onRequestPermissionsResult can route the two.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // Privacy consent is given to the map SDK and to LocationClient before the SDK is
        // initialized and before location() builds a client, since the SDK expects consent first.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        LocationClient.setAgreePrivacy(true);
        setContentView(R.layout.activity_person_input_infor);
        context = this;
        // findView must run first because initTimePicker attaches its click listener to
        // ll_birthday, which findView looks up.
        findView();
        initTimePicker();
        // The lists must be filled before initMarry and nation build their pickers from them.
        getCardData();
        initMarry();
        nation();
        // Starts location at once if fine and coarse permission are already held. Otherwise it
        // asks for them, and location starts from one of the permission callbacks.
        RequestLocation1();
    }

    private void location() {
        // Each call stops any earlier client, then builds and starts a new one in mLocationClient;
        // several permission paths call this method.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // A fresh listener is made on each call, and only the new client gets it.
        myListener = new MyLocationListener(context);
        try {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            // Requests a fix every 10000 ms, or 10 s, with address details included, until the
            // client is stopped.
            option.setScanSpan(10000);
            option.setNeedNewVersionRgc(true);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
            // Set to null so a later location() call does not stop a client that is already
            // stopped.
            mLocationClient = null;
        }
    }

    private void upload() {
        MyApp myApp = (MyApp) ((Activity) context).getApplication();
        // Two location gates run before any field check. Cached longitude "8.5" is below 10, so
        // the user gets a toast and the permission and location flow starts again. MyApp's
        // longitude below 2 only shows a toast.
        if (TextUtils.isEmpty(CacheUtils.getString(context, "longitude")) || Double.parseDouble(CacheUtils.getString(context, "longitude")) < 10) {
            Toast.makeText(context, "位置服务不可用,请在设置中授予窈窕淑女位置服务及权限", Toast.LENGTH_SHORT).show();
            RequestLocation1();
            return;
        }
        if (TextUtils.isEmpty(myApp.longitude) || Double.parseDouble(myApp.longitude) < 2) {
            Toast.makeText(context, "位置服务不可用,请在设置中授予窈窕淑女位置权限", Toast.LENGTH_SHORT).show();
            return;
        }
        String heightStr = et_height.getText().toString().trim();
        // Height must be an integer from 140 to 230 inclusive. For example, "139" fails and "230"
        // passes. On failure the field is made focusable and upload stops.
        if (TextUtils.isEmpty(heightStr) || !Utils.isString2int(heightStr) || Integer.parseInt(heightStr) < 140 || Integer.parseInt(heightStr) > 230) {
            Toast.makeText(context, "身高不正确", Toast.LENGTH_SHORT).show();
            et_height.setFocusable(true);
            et_height.setFocusableInTouchMode(true);
            return;
        }
        height = Integer.parseInt(heightStr);
        String weightStr = et_weight.getText().toString().trim();
        // Weight accepts integers from 40 to 260 inclusive, handled the same way as height.
        if (TextUtils.isEmpty(weightStr) || !Utils.isString2int(weightStr) || Integer.parseInt(weightStr) < 40 || Integer.parseInt(weightStr) > 260) {
            Toast.makeText(context, "体重不正确", Toast.LENGTH_SHORT).show();
            et_weight.setFocusable(true);
            et_weight.setFocusableInTouchMode(true);
            return;
        }
        weight = Integer.parseInt(weightStr);
        String work = et_work.getText().toString().trim();
        String family = et_family.getText().toString().trim();
        String car = et_car.getText().toString().trim();
        String house = et_house.getText().toString().trim();
        // Job, family and housing need 2 to 30 characters after trimming. The car check lets a
        // single character through, because length below 1 is already caught by isEmpty.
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
        // year, month and day come from initTimePicker's default or from the last confirmed date
        // through getTime. The birthStr parameter is rebuilt from them without zero padding, for
        // example 1995-3-7.
        OkGo.<String>post("https://app.example/shunv/addPersonAct.php?action=addPersonAct")
                .params("token", myApp.getToken())//用户token
                .params("sex", sex)//性别
                .params("year", year)//出生年份
                .params("month", month)//出生月份
                .params("day", day)//出生号数
                .params("birthStr", year + "-" + month + "-" + day)//出生日期
                .params("nation", nation)//民族
                .params("marry", marrystatus)//婚姻状况0:未婚 1:离异 2:丧偶
                .params("height", height)//身高
                .params("weight", weight)//体重
                .params("education", education)//最高学历0:义务教育 1:高中 2:大专 3:本科 4:硕士 5:博士及以上
                .params("salary", salary)//收入  单位:(千元)
                .params("work", work)//工作
                .params("family", family)//家庭成员
                .params("car", car)//代步工具
                .params("house", house)//住房
                .params("province", myApp.province)
                .params("city", myApp.city)
                .params("district", myApp.district)
                .params("street", myApp.street)
                .params("town", myApp.town)
                .params("longitude", myApp.getLongitude())//经度
                .params("latitude", myApp.getLatitude())//纬度
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.e(body);
                        // A negative integer body triggers a token re-login and closes the screen,
                        // and a positive one opens PersonInputImages. "0" passes isString2int but
                        // fails both comparisons, so it reaches the failure branch. A non-numeric
                        // body matches no branch and leaves the screen open.
                        if (Utils.isString2int(body) && Integer.parseInt(body) < 0) {
                            LoginWithToken loginWithToken = new LoginWithToken(context);
                            loginWithToken.login();
                            finish();
                        } else if (Utils.isString2int(body) && Integer.parseInt(body) > 0) {
                            Intent intent = new Intent(context, PersonInputImages.class);
                            startActivity(intent);
                            finish();
                        } else if ("0".equals(body)) {
                            Toast.makeText(context, "添加新用户失败", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    private void showPopupMenu() {
        PopupMenu popupMenu = new PopupMenu(context, right_text);
        popupMenu.inflate(R.menu.menuregagent);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return item.getItemId() == R.id.regagent;
            }
        });
        popupMenu.show();
    }

    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setText("注册婚介");
        // Alpha 0 hides the text while it keeps its place in the layout, and its click listener
        // does nothing.
        right_text.setAlpha((float) 0);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("基本信息1");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_stepbaseinfor = (Button) findViewById(R.id.btn_stepbaseinfor);
        btn_stepbaseinfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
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
        switch_sex.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to 0 and unchecked to 1, and this value is sent as sex.
                sex = isChecked ? 0 : 1;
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
                // The raw progress is stored as the code the upload comment lists. The label maps
                // 0 to 5, and any progress of 5 or more shows the top label.
                tv_education.setText(progress == 0 ? "义务教育" : progress == 1 ? "高中" : progress == 2 ? "大专" : progress == 3 ? "本科" : progress == 4 ? "硕士" : "博士及以上");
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
                // Progress 30 gets the "and above" label. The number sent is still the raw
                // progress.
                tv_salary.setText(progress != 30 ? progress + "千元" : progress + "千元及以上");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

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
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Confirming stores the name at the selected index. With no scrolling, index 0
                // yields the same default that nation starts with.
                nation = nationList.get(options1).toString();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Scrolling updates both the label and nation, so the value changes even if the
                // picker is closed without confirming.
                tv_nation.setText(nationList.get(options1).toString());
                nation = nationList.get(options1).toString();
            }
        }).setItemVisibleCount(5).build();
        nationOptions.setNPicker(nationList, null, null);
        // Only the first wheel exists, so it starts at index 0. The other two arguments apply to
        // wheels that are null.
        nationOptions.setSelectOptions(0, 1, 1);
    }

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
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                marrystatus = options1;

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                tv_marry.setText(marry.get(options1).toString());
                // As with the ethnicity picker, scrolling alone changes marrystatus. The label
                // changes only here, not on confirm.
                marrystatus = options1;

            }
        }).setItemVisibleCount(5).build();
        marryOptions.setNPicker(marry, null, null);
        marryOptions.setSelectOptions(0, 1, 1);
    }

    /**
     * Must run once before the pickers are built. A second call would append duplicate entries and
     * move nothing.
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

    private void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        // The default birth date is today's month and day, 30 years back. Calendar.MONTH is
        // 0-based, so 1 is added.
        year = calendar.get(Calendar.YEAR) - 30;
        month = calendar.get(Calendar.MONTH) + 1;//月份从0至11，+1,获取真实月份
        day = calendar.get(Calendar.DAY_OF_MONTH);
        birthday = (TextView) findViewById(R.id.birthday);
        birthday.setText(this.year + "-" + month + "-" + day);
        birthStr = this.year + "-" + month + "-" + day;
        birthdayhint = (TextView) findViewById(R.id.birthdayhint);
        ll_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show(v);
            }
        });
        Calendar selectedDate = Calendar.getInstance();//默认日期:30年前的今天
        // Subtracting 1 turns the stored 1-based month back into Calendar's 0-based month.
        selectedDate.set(this.year, this.month - 1, this.day);
        Calendar startDate = Calendar.getInstance();
        // The range runs from January 1 of year minus 35 to December 31 of year plus 12. Relative
        // to now, that is from 65 years ago to 18 years ago.
        startDate.set(this.year - 35, 0, 1);
        Calendar endDate = Calendar.getInstance();

        endDate.set(this.year + 12, 11, 31);
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选择日期后响应事件
                Toast.makeText(context, getTime(date), Toast.LENGTH_SHORT).show();
                // Calling getTime also overwrites year, month and day. This confirm step is the
                // only place the chosen date reaches upload().
                birthday.setText(getTime(date));
                // Date.getYear() counts from 1900, so this is a plain difference of calendar
                // years, the age ("今年…岁") the lists and the server's age filter use.
                int nian = new Date().getYear() - date.getYear();
                agehint.setText("年龄是" + nian + "岁");
            }
        });
        builder.setDate(selectedDate);
        builder.setRangDate(startDate, endDate);
        builder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // The wheel change rewrites only birthStr. If the dialog is dismissed without
                // confirming, the date upload sends stays as it was.
                birthStr = new SimpleDateFormat("yyyy-MM-dd").format(date);

            }
        });

        // Only the year, month and day wheels are shown. Hour, minute and second are hidden.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.isDialog(true);//是否显示为对话框样式
        builder.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("pvTime", "onCancelClickListener");
            }
        });
        builder.setItemVisibleCount(5);
        builder.setLineSpacingMultiplier(2.0f);//设置间距倍数
        builder.isAlphaGradient(true);//显示渐变效果
        pvTime = builder.build();
        Dialog mDialog = pvTime.getDialog();
        // The container layout and window tweaks apply only when the picker has a dialog, which
        // isDialog(true) asks for.
        if (mDialog != null) {
            // Makes the picker container full width with no side margins, anchored to the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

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

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Besides formatting, this writes the date's parts into the year, month and day fields
        // that upload() sends. Month is adjusted from 0-based to 1-based.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void requestLocationPermission() {
        boolean coarseLocationPermission =
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        boolean backgroundLocationPermission = ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (coarseLocationPermission) {
            if (backgroundLocationPermission) {
                // 处理定位更新
                handleLocationUpdates();
            } else {
                // 请求后台定位权限
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                        REQUEST_CODE_PERMISSIONS
                );
                Toast.makeText(context, "请在设置中授予窈窕淑女位置权限", Toast.LENGTH_SHORT).show();
                handleForegroundLocationUpdates();
            }
        } else {
            // 请求定位权限
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    REQUEST_CODE_PERMISSIONS
            );
            Toast.makeText(context, "请在设置中授予窈窕淑女位置权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // Only results for REQUEST_CODE_PERMISSIONS are handled here. Other codes, including 199
        // from RequestLocation1, go to super and EasyPermissions.
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResult, this);
        }
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            int len = permissions.length;
            // A result below 0 means denied. A coarse denial breaks out of the loop, so later
            // entries are not read. A background grant also sets foreground. For example, coarse
            // granted and background denied leads to handleForegroundLocationUpdates.
            for (int i = 0; i < len; i++) {
                String permission = permissions[i];
                if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (grantResult[i] < 0) {
                        LogUtil.e("定位 Permission denied");
                        break;
                    } else {
                        foreground = true;
                        LogUtil.e("前台定位 permission allowed");
                    }
                } else if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    if (grantResult[i] >= 0) {
                        foreground = true;
                        background = true;
                        LogUtil.e("后台定位 permission allowed");
                    } else {
                        LogUtil.e("后台定位 permission denied");
                    }
                }
            }

            // if we get foreground location permission
            if (foreground) {
                // we have background permission as well!
                if (background)
                    handleLocationUpdates();
                else
                    handleForegroundLocationUpdates();
            } else {
                // 请求定位权限
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                        REQUEST_CODE_PERMISSIONS
                );
                Toast.makeText(context, "请在设置中授予窈窕淑女位置权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Both this method and handleForegroundLocationUpdates just call location(). Background
     * permission makes no difference to how the client is set up.
     */
    private void handleLocationUpdates() {
        location();
    }

    private void handleForegroundLocationUpdates() {
        location();
    }

    private void requestpermissions() {
        ActivityResultLauncher<String[]> locationPermissionRequest =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    Boolean fineLocationGranted = result.getOrDefault(
                            Manifest.permission.ACCESS_FINE_LOCATION, false);
                    Boolean coarseLocationGranted = result.getOrDefault(
                            Manifest.permission.ACCESS_COARSE_LOCATION, false);
                    if (fineLocationGranted != null && fineLocationGranted) {
                        //已授权
                        location();
                    } else if (coarseLocationGranted != null && coarseLocationGranted) {
                        //已授权
                        location();
                    } else {
                        //未授权
                        Toast.makeText(context, "请在设置中授予窈窕淑女位置权限", Toast.LENGTH_SHORT).show();
                    }
                });

        locationPermissionRequest.launch(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        });
    }

    /**
     * 检查定位权限
     */
    private void checkLocationPermissionAPI28(int locationRequestCode) {
        boolean fineLocationPermission = checkSinglePermission(
                Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarseLocationPermission = checkSinglePermission(
                Manifest.permission.ACCESS_COARSE_LOCATION);
        //没有授权，编写申请权限代码
        if (!fineLocationPermission || !coarseLocationPermission) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, locationRequestCode);

        }

    }

    /**
     * 检查定位权限
     */
    private void checkLocationPermissionAPI29(int locationRequestCode) {
        boolean fineLocationPermission = checkSinglePermission(
                Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarseLocationPermission = checkSinglePermission(
                Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean backgroundLocationPermission = checkSinglePermission(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
        );
        if (fineLocationPermission
                && coarseLocationPermission
                && backgroundLocationPermission) {

            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION}, locationRequestCode);

        }

    }

    private boolean checkSinglePermission(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * 通过EasyPermissions申请定位权限
     */
    private void RequestLocation1() {
        // Both fine and coarse location must be held to start location directly.
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            //已经打开权限
            location();
        } else {
            //如果有权限被彻底禁止则弹出dialog提示用户
            if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(perms))) {
                //弹出对话框引导用户去设置页面进行打开权限
                new AppSettingsDialog.Builder(this)
                        .setRationale("需要必要的位置权限,请允许")
                        .setTitle("设置位置权限")
                        .setPositiveButton("去开启")
                        .setNegativeButton("取消")
                        .setRequestCode(199)
                        .build()
                        .show();
            } else {
                //没有申请过权限或者还有权限可以去申请,就去申请权限
                EasyPermissions.requestPermissions(this, "需要必要的位置权限,请允许", 199, perms);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //权限回调
        location();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only code 199 is handled. A permanent denial opens the default settings dialog, whose
        // request code onActivityResult also accepts.
        if (requestCode == 199) {
            //检测权限是否被完全禁止
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                //如果有权限被彻底禁止，需要手动去开启权限
                new AppSettingsDialog.Builder(this).build().show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from a settings dialog (request code 199 or the library default) starts
        // location if the permission is now granted; a refusal does not reopen the dialog.
        if ((requestCode == 199 || requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE)
                && EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            location();
        }
    }

    @Override
    public Resources getResources() {
        final Resources res = super.getResources();
        final Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
