/*
 * Screen through which an agent enters a new client profile and submits it to the server. onCreate
 * binds the views, then builds the birthday, marital, ethnicity, photo-grid and region pickers,
 * each of which writes its choice into fields of this activity. The submit button runs checkData,
 * which validates the form in a fixed order and, only when every check passes, calls compressImgs.
 * compressImgs prepares each chosen photo on a worker thread and then calls upload on the UI
 * thread. upload posts all fields and photo files and, depending on the numeric reply, opens the
 * new person's page, starts a re-login, or reports failure, while the region picker separately
 * fetches the coordinates that checkData requires.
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

/********
 * @description:中介直接添加新的客户
 */
public class AgentAddPerson extends AppCompatActivity {

    /**
     * Views bound in findView, initTimePicker, nation and initMarry; any of them touched before
     * those methods run is still null.
     */
    private TextView birthday,center_title,right_text,tv_height,tv_weight,et_id_name,et_user_mobile
            ,agehint,tv_salary,tv_education,birthdayhint,tv_nation_hint,tv_marry_hint,tv_nation,tv_marry,item_city_name_tv;
    private ImageView back;
    private EditText et_request,et_recommend,et_introduce,et_work,et_family,et_car,et_house,et_height,et_weight;
    private Switch switch_sex;
    private SeekBar seekBar_education,seekBar_salary;
    /**
     * Birth date parts that upload sends, with month one-based (1-12); initTimePicker sets the
     * defaults and getTime overwrites them whenever a date is confirmed.
     */
    private int year,month,day;
    private TimePickerView pvTime;
    private Button btn_stepbaseinfor;
    /**
     * Set to this activity in onCreate and used by the toasts, the pickers and the network
     * callbacks.
     */
    private Context context;
    private LinearLayout ll_birthday;
    /**
     * Built in nationOptionsPicker and marryOptionPicker and shown by taps on the value or hint
     * views.
     */
    private OptionsPickerView nationOptions,marryOptions;
    /**
     * Option labels filled by getCardData; marrystatus is an index into this list, so reordering
     * the entries changes the values sent.
     */
    private ArrayList marry = new ArrayList<>();
    private ArrayList nationList = new ArrayList<>();
    private RecyclerView recycler_view;
    private GridImageAdapter mAdapter;
    /**
     * Supplies the token and any device location used by upload; its longitude field also gates
     * checkData.
     */
    private MyApp application;
    /**
     * Copied from the inputs by checkData at the start of each submit attempt and read later by
     * upload.
     */
    private String name,mobile,work,family,car,house,introduction,requirement,recommend;
    private int sex=1;//1男生，0女生
    /**
     * Hometown region chosen in the picker; all three must be non-empty for checkData to pass.
     * upload builds its own birthStr parameter from year, month and day instead of reading this
     * field.
     */
    private String _province,_city,_district,birthStr="1997-10-12";//出生年月日 ,默认
    private String nation="汉族";//民族
    /**
     * Index into marry (0, 1 or 2), updated by the marital picker.
     */
    private int marrystatus=0;//婚姻状况,默认
    /**
     * Replaced by the parsed input only when it falls inside checkData's ranges, 140-230 for
     * height and 40-260 for weight.
     */
    private int height=150,weight=50;//身高体重
    private int education=0;//教育程度,0-义务;1-高中;2-大专;3-本科;4-硕士;5-博士
    /**
     * Seek bar progress in thousands; the label adds an "and above" suffix only at 30.
     */
    private int salary = 1;//预期薪资
    /**
     * Starts as the very list handed to GridImageAdapter; compressImgs later replaces it with a
     * copy of the adapter's data, after which the two are separate lists.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cleared and refilled by compressImgs in selection order; upload turns each entry into a file
     * field named images0, images1 and so on.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();//压缩后图片的本地路径
    private ProgressBar progressbar;
    /**
     * Filled only by the region lookup reply; upload uses them when the application holds no
     * coordinates.
     */
    private String _lat,_lng;


    /*解析省市区三级 */
    private CityPickerView mPicker = new CityPickerView();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏actionbar
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agentaddperson);
        context = this;
        application = (MyApp) getApplication();
        // The order matters: findView binds ll_birthday and agehint used by initTimePicker,
        // getCardData fills the lists before initMarry and nation hand them to the pickers, and
        // pickerImgs and selectZone need recycler_view and item_city_name_tv from findView.
        findView();
        initTimePicker();
        getCardData();
        initMarry();
        nation();
        pickerImgs();
        selectZone();//三级选择器
    }

    /**
     * Loads the province, city and district data once; each tap on the region field then reuses
     * the same picker.
     */
    private void selectZone() {
        //解析省市区三级
        mPicker.init(context);

        // Each tap rebuilds the configuration so the wheels open on the current choice, or on
        // placeholder labels while nothing is chosen yet.
        item_city_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加默认的配置，不需要自己定义
                CityConfig cityConfig = new CityConfig.Builder().provinceCyclic(false).cityCyclic(false).districtCyclic(false)
                        .setShowGAT(true).province(TextUtils.isEmpty(_province) ? "选择省" : _province)
                        .city(TextUtils.isEmpty(_city)?"选择市":_city)
                        .district(TextUtils.isEmpty(_district)?"选择区县":_district).build();
                mPicker.setConfig(cityConfig);
                // The listener is replaced on every tap, so only the latest one receives the
                // selection.
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // The displayed text uses the beans' string forms while the fields keep
                        // getName(); the coordinate lookup that follows is asynchronous, so _lng
                        // and _lat keep their previous values until it replies.
                        item_city_name_tv.setText(province+" "+city+" "+district);
                        _province = province.getName();
                        _city = city.getName();
                        _district = district.getName();
                        //调用后台api查询地址的经纬度
                        OkGo.<String>post("https://api.matchmaker.example/user/getlnglat.php")
                                .params("province",_province)
                                .params("city",_city)
                                .params("district",_district)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        //获取经纬度
                                        LogUtil.e("用百度的api接口根据省市县区查经纬度:"+response.body());
                                        // A reply of five characters or fewer is ignored; a longer
                                        // one is split on "|", longitude first, so "120.1|30.2"
                                        // gives _lng "120.1" and _lat "30.2". A reply without "|"
                                        // yields one part and leaves both unchanged.
                                        if (response.body().length()>5){
                                            String lnglat = response.body();
                                            String[] parts = lnglat.split("\\|");
                                            if (parts.length >= 2){
                                                _lng = parts[0];//经度
                                                _lat = parts[1];//纬度
                                            }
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

    //提交数据
    private void upload() {
        // Reached only through compressImgs after checkData passed. The birthStr parameter is
        // rebuilt from year, month and day without zero padding, so month 3 and day 7 end in
        // "-3-7". Region and coordinates come from the application when it holds them and fall
        // back to the picker's choice, while introduction always has the chosen hometown appended.
        PostRequest postRequest = OkGo.<String>post("https://api.matchmaker.example/addPersonActAgent.php?action=addPersonActAgent")
                .params("token",application.getToken())
                .params("name",name)
                .params("mobile", mobile)
                .params("sex",sex)//1男生，0女生
                .params("year",year)//出生年份,
                .params("month",month)
                .params("day",day)
                .params("birthStr",year+"-"+month+"-"+day)//出生年月日 ,
                .params("nation",nation)//民族
                .params("marry",marrystatus)//婚姻状况,
                .params("height",height)//身高
                .params("weight",weight)//体重
                .params("education",education)//教育程度,0-义务;1-高中
                .params("salary",salary)//月薪
                .params("work",work)//工作
                .params("family",family)//家庭成员
                .params("car",car)//代步工具
                .params("house",house)//住房情况
                .params("introduction",introduction+" 户籍地在"+_province+_city+_district)//个人简介
                .params("requirement",requirement)//个人要求
                .params("recommend",recommend)
                .params("province",TextUtils.isEmpty(application.province)?_province:application.province)
                .params("city", TextUtils.isEmpty(application.city)?_city:application.city)
                .params("district",TextUtils.isEmpty(application.district)?_district:application.district)
                .params("street",TextUtils.isEmpty(application.street)?"":application.street)//街道
                .params("town",TextUtils.isEmpty(application.town)?"":application.town)
                .params("longitude",TextUtils.isEmpty(application.getLongitude())?_lng:application.getLongitude())
                .params("latitude",TextUtils.isEmpty(application.getLatitude())?_lat:application.getLatitude());
        // Each prepared photo becomes its own multipart file field, numbered in the order of
        // selectedPhotos.
        for (int i = 0; i < selectedPhotos.size(); i++) {
            postRequest.params("images"+i, new File(selectedPhotos.get(i)));
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //修改成功或者失败
                String body = response.body();
                LogUtil.e(body);
                // A negative integer reply triggers a re-login and closes the screen, so the user
                // retries after signing in.
                if (Utils.isString2int(body)&&Integer.parseInt(body)<0){//token过期了
                    //重新登录获取token
                    new LoginWithToken(context).login();
                    Toast.makeText(context,"请重新登入后，再操作",Toast.LENGTH_SHORT).show();
                    finish();
                }else if (Utils.isString2int(body)&&Integer.parseInt(body)>0){//添加新用户成功
                    //跳转到新用户的首页
                    Intent intent = new Intent(context, PersonActivity.class);
                    intent.putExtra("personid",body);
                    startActivity(intent);
                    finish();
                }else if ("0".equals(body)){
                    // Only an exact "0" reports failure; any other non-numeric reply leaves the
                    // screen open with just the progress bar hidden.
                    Toast.makeText(context,"添加新用户失败",Toast.LENGTH_SHORT).show();
                    finish();
                }
                // Runs for every successful reply, including after finish has already been called
                // above.
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error the form stays filled, so the user can submit again; the next
                // attempt prepares every photo from the adapter again.
                progressbar.setVisibility(View.GONE);
            }
        });

    }


    //验证数据的准确性
    private void checkData() {
        /*1,检测定位是否成功,如果经度小于2,则不能提交*/
        LogUtil.e("检测定位结果,如果经度小于2,则不能提交");
        // The application's longitude must be present and at least 2, otherwise the form is not
        // read at all. Past that gate, checks run in screen order and stop at the first failure,
        // each with its own toast.
        if (!TextUtils.isEmpty(application.longitude) && !(Double.parseDouble(application.longitude)<2)){
            // All nine text inputs are read and trimmed before any check, so the later branches
            // and upload see the same values.
            work = et_work.getText().toString().trim();
            family = et_family.getText().toString().trim();
            car = et_car.getText().toString().trim();
            house = et_house.getText().toString().trim();
            name = et_id_name.getText().toString().trim();
            mobile = et_user_mobile.getText().toString().trim();
            introduction = et_introduce.getText().toString().trim();//个人简介
            requirement = et_request.getText().toString().trim();//个人要求
            recommend = et_recommend.getText().toString().trim();//推荐官
            //名字
            if (!TextUtils.isEmpty(name)&&name.length()>=2&&name.length()<=30){
                //手机号码
                if (!TextUtils.isEmpty(mobile)&&mobile.length()==11){
                    //图片
                    if (!mAdapter.getData().isEmpty()){
                        //身高
                        String heightstr = et_height.getText().toString().trim();
                        // Before this, name must be 2 to 30 characters, mobile exactly 11
                        // characters with no digit check, and at least one photo chosen. Height
                        // must parse as an integer in 140-230: "175" passes and is stored, while
                        // "139" or "17a" fails.
                        if (!TextUtils.isEmpty(heightstr)&&Utils.isString2int(heightstr)&&Integer.parseInt(heightstr)>=140&& Integer.parseInt(heightstr)<=230){
                            height = Integer.parseInt(heightstr);
                            //体重
                            String weightstr = et_weight.getText().toString().trim();
                            // Weight must parse as an integer in 40-260; "65" is stored, "30" is
                            // refused and weight keeps its earlier value.
                            if (!TextUtils.isEmpty(weightstr)&&Utils.isString2int(weightstr)&&Integer.parseInt(weightstr)>=40&& Integer.parseInt(weightstr)<=260){
                                weight = Integer.parseInt(weightstr);
                                //户籍地
                                if ( !TextUtils.isEmpty(_province)&& !TextUtils.isEmpty(_city)&& !TextUtils.isEmpty(_district)&& !TextUtils.isEmpty(_lng)&& !TextUtils.isEmpty(_lat)){
                                    // Before this, region and both coordinates must be set, which
                                    // needs a successful lookup reply in selectZone. Work, family
                                    // and house need 2 to 30 characters; car accepts a single
                                    // character.
                                    if (!TextUtils.isEmpty(work)&&work.length()>=2&&work.length()<=30){
                                        if (!TextUtils.isEmpty(family)&&family.length()>=2&&family.length()<=30){
                                            if (!TextUtils.isEmpty(car)&&car.length()>=1&&car.length()<=30){
                                                if (!TextUtils.isEmpty(house)&&house.length()>=2&&house.length()<=30){
                                                    // The only route to upload; compressImgs shows the
                                                    // progress bar and continues asynchronously.
                                                    compressImgs();//压缩图片
                                                    return;
                                                }else {
                                                    Toast.makeText(context,"住房情况不能为空或太短太长",Toast.LENGTH_SHORT).show();
                                                    // setFocusable and setFocusableInTouchMode make the
                                                    // field focusable; they do not request focus for it.
                                                    et_house.setFocusable(true);
                                                    et_house.setFocusableInTouchMode(true);
                                                    return;
                                                }
                                            }else {
                                                Toast.makeText(context,"代步工具不能为空或太短太长",Toast.LENGTH_SHORT).show();
                                                et_car.setFocusable(true);
                                                et_car.setFocusableInTouchMode(true);
                                                return;
                                            }
                                        }else {
                                            Toast.makeText(context,"家庭成员不能为空或太短太长",Toast.LENGTH_SHORT).show();
                                            et_family.setFocusable(true);
                                            et_family.setFocusableInTouchMode(true);
                                            return;
                                        }
                                    }else {
                                        Toast.makeText(context,"工作职业不能为空或太短太长",Toast.LENGTH_SHORT).show();
                                        et_work.setFocusable(true);
                                        et_work.setFocusableInTouchMode(true);
                                        return;
                                    }
                                }else {
                                    Toast.makeText(context,"请选择户籍地",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }else {
                                Toast.makeText(context,"体重不正确",Toast.LENGTH_SHORT).show();
                                et_weight.setFocusable(true);
                                et_weight.setFocusableInTouchMode(true);
                                return;
                            }
                        }else {
                            Toast.makeText(context,"身高不正确",Toast.LENGTH_SHORT).show();
                            et_height.setFocusable(true);
                            et_height.setFocusableInTouchMode(true);
                            return;
                        }
                    }else{
                        Toast.makeText(context,"没有照片，上传照片,提升信任度,有助于快速脱单",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else {
                    Toast.makeText(context,"手机号码不正确",Toast.LENGTH_SHORT).show();
                    et_user_mobile.setFocusable(true);
                    et_user_mobile.setFocusableInTouchMode(true);
                    return;
                }
            }else {
                Toast.makeText(context,"姓名不能为空或太短太长",Toast.LENGTH_SHORT).show();
                et_id_name.setFocusable(true);
                et_id_name.setFocusableInTouchMode(true);
                return;
            }
        }else {
            // Reached when the application holds no usable longitude; none of the form contents
            // are checked in that case.
            Toast.makeText(context,"位置服务不可用,请在设置中授予窈窕淑女位置权限",Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /********照片选择器********/
    private void pickerImgs() {
        //选择器*****/
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        // Four-column grid with 8dp gaps; the column count passed to the layout manager and the
        // decoration must match.
        recycler_view.setLayoutManager(manager);
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8), false));
        // The adapter receives selectList itself, so until compressImgs reassigns the field both
        // refer to one list.
        mAdapter = new GridImageAdapter(context, selectList);
        // Caps the grid at nine photos; analyticalSelectResults compares the returned selection
        // with this value.
        mAdapter.setSelectMax(9);
        recycler_view.setAdapter(mAdapter);
        /*动态授权*/
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        // Tapping a photo opens a full-screen preview of the adapter's list at that position;
        // deleting there removes the item from the grid through MyExternalPreviewEventListener.
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 预览
                PictureSelector.create(AgentAddPerson.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(mAdapter))
                        .startActivityPreview(position, true, mAdapter.getData());
            }

            // Opens the gallery for multiple images with the current photos preselected, so the
            // returned list is the whole new selection rather than an addition; it arrives in
            // onActivityResult under CHOOSE_REQUEST.
            @Override
            public void openPicture() {
                    //从相册选择(限定多少张，最多9张),
                    PictureSelector.create(context)
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectionMode(SelectModeConfig.MULTIPLE)
                            .setSelectorUIStyle(new PictureSelectorStyle())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageCompressEngine())
                            .isGif(true)
                            .setSelectedData(mAdapter.getData())//当前已选中的图片
                            .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    /************图片压缩引擎**********/
    private static class ImageCompressEngine implements CompressEngine {

        /**
         * Compresses the picker's chosen images before they are returned. Each available path
         * becomes a Uri: plain file paths go through Uri.fromFile, while content and http paths
         * are parsed as they are.
         */
        @Override
        public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> listener) {
            List<Uri> uriArrayList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String availablePath = list.get(i).getAvailablePath();
                Uri uri = !PictureMimeType.isContent(availablePath) && !PictureMimeType.isHasHttp(availablePath)
                        ? Uri.fromFile(new File(availablePath))
                        : Uri.parse(availablePath);
                uriArrayList.add(uri);
            }
            // With nothing to compress, the list is handed back at once, since no per-item
            // callback would fire.
            if (uriArrayList.size() == 0) {
                listener.onCall(list);
                return;
            }
            // The filter passes only local paths recognized as images; http paths are left
            // uncompressed.
            Luban.with(context).load(uriArrayList).ignoreBy(100).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                        return true;
                    }
                    return false;
                }
            }).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Output files get a generated name with the CMP_ prefix and the source's
                    // extension, or ".jpg" when the path has no dot; "photo.png" keeps ".png".
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(int index, File compressFile) {
                    // index points into the original list, so each result lands on the matching
                    // LocalMedia. The compressed path also becomes the sandbox path only when
                    // SdkVersionUtils.isQ() holds.
                    LocalMedia media = list.get(index);
                    if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                        media.setCompressed(true);
                        media.setCompressPath(compressFile.getAbsolutePath());
                        media.setSandboxPath(SdkVersionUtils.isQ() ? media.getCompressPath() : null);
                    }
                    // The list is returned once, when the callback for the last index arrives, so
                    // completion depends on that item reporting success or error.
                    if (index == list.size() - 1) {
                        listener.onCall(list);
                    }
                }

                @Override
                public void onError(int index, Throwable e) {
                    // An error with index -1 changes no item and does not return the list.
                    if (index != -1) {
                        LocalMedia media = list.get(index);
                        // A failed item is marked uncompressed, so compressImgs later prepares it
                        // from its original path.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code first, so a cancelled picker only logs and the grid keeps
        // its photos.
        switch (resultCode) {
            case RESULT_CANCELED:
                Log.i("ExoPlayerLib", "onActivityResult PictureSelector Cancel");
                break;
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                    // REQUEST_CAMERA is handled the same way as the picker's own request code.
                    case PictureConfig.REQUEST_CAMERA:
                        // 图片、视频、音频选择结果回调
                        ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        analyticalSelectResults(selectList)  ;
                        break;
                }
                break;
        }
    }

    /********解析选择结果,补全宽高后刷新列表*******************/
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        // Fills in width and height for any item returned without them, reading image or video
        // dimensions from the file; items of other types keep zeros.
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

        // Adapter changes are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old rows are reported removed, with one extra position when the new
                // selection reaches the maximum, then the data is replaced and the new rows
                // reported inserted; 3 old and 9 new photos remove 4 positions and insert 9.
                boolean isMaxSize = result.size() == mAdapter.getSelectMax();
                int oldSize = mAdapter.getData().size();
                mAdapter.notifyItemRangeRemoved(0, isMaxSize ? oldSize + 1 : oldSize);
                mAdapter.getData().clear();
                // The adapter's own list object is refilled in place, so the preview and
                // setSelectedData keep seeing the same list.
                mAdapter.getData().addAll(result);
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    /**********压缩图片,如果没有压缩的话**********/
    private void compressImgs() {
        LogUtil.e("压缩图片开始了~~~~~~~~~~~~~~~~~~~~~~");
        progressbar.setVisibility(View.VISIBLE);
        // Snapshots the adapter's photos so the worker thread iterates a list that later grid
        // edits do not change.
        selectList = new ArrayList<>(mAdapter.getData());
        // Cleared on the UI thread before the worker starts refilling it.
        selectedPhotos.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < selectList.size(); i++) {
                    String path;
                    if (selectList.get(i).isCompressed()){
                        path = selectList.get(i).getCompressPath();//已经压缩了的路径
                    }else {
                        path = selectList.get(i).getPath();
                        if (path.startsWith("content://")){//开头的
                            File file = UriUtils.uri2File(Uri.parse(path));
                            // A Uri that cannot be resolved to a file counts as a failure.
                            path = file == null ? null : compressedImg(file.getPath());
                        }else {
                            path = compressedImg(path);
                        }
                    }
                    // One failure stops the whole submission: the remaining photos are skipped and
                    // upload is never called, leaving selectedPhotos partly filled until the next
                    // attempt clears it.
                    if (path == null){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressbar.setVisibility(View.GONE);
                                Toast.makeText(context,"图片处理失败,请重新选择照片",Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }
                    selectedPhotos.add(path);
                }
                LogUtil.e("压缩图片完成了~~~~~~~~~~~~~~~~~~~~~~");
                // upload runs only after every path has been collected, so it reads the complete
                // list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        upload();
                    }
                });
            }
        }).start();
    }

    /********压缩一张********/
    private String compressedImg(String path) {
        // Returns the path produced by PictureUtil.bitmapToPath, or null on IOException, which
        // compressImgs treats as failure.
        try {
            return PictureUtil.bitmapToPath(path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    private void findView() {
        right_text = findViewById(R.id.right_text);
        // Fully transparent, so the view stays in the layout but cannot be seen.
        right_text.setAlpha(0);
        center_title = findViewById(R.id.center_title);
        center_title.setText("新增客户");

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_id_name = findViewById(R.id.et_id_name);
        et_user_mobile = findViewById(R.id.et_user_mobile);
        et_request = findViewById(R.id.et_request);
        et_recommend = findViewById(R.id.et_recommend);//推荐官
        recycler_view = findViewById(R.id.recycler_view);//照片选择器
        et_introduce = findViewById(R.id.et_introduce);//个人简介
        btn_stepbaseinfor = findViewById(R.id.btn_stepbaseinfor);
        // The submit button only validates; upload is reached from checkData through compressImgs.
        btn_stepbaseinfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交填写的数据
                checkData();
            }
        });

        ll_birthday = findViewById(R.id.ll_birthday);
        agehint = findViewById(R.id.agehint);
        et_height = findViewById(R.id.et_height);//身高
        et_weight = findViewById(R.id.et_weight);
        et_house = findViewById(R.id.et_house);
        et_work = findViewById(R.id.et_work);
        et_car = findViewById(R.id.et_car);
        et_family = findViewById(R.id.et_family);
        switch_sex = findViewById(R.id.switch_sex);
        progressbar = findViewById(R.id.progressbar);//提交进度
        //控制性别选择
        switch_sex.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    sex = 0;
                }else {
                    sex = 1;
                }
            }
        });

        tv_height = findViewById(R.id.tv_height);
        tv_weight = findViewById(R.id.tv_weight);
        //控制学历
        tv_education = findViewById(R.id.tv_education);
        seekBar_education = findViewById(R.id.seekBar_education);
        // Progress is stored directly as the education code; 0-4 get their own labels and anything
        // above 4 shows the highest level.
        seekBar_education.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                education = progress;
                tv_education.setText(progress==0?"义务教育":(progress==1?"高中":(progress==2?"大专":(progress==3?"本科":(progress==4?"硕士":"博士及以上")))));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //控制薪资
        tv_salary = findViewById(R.id.tv_salary);
        seekBar_salary = findViewById(R.id.seekBar_salary);
        // Progress is stored directly as salary; 12 shows "12千元", and only 30 gets the "and above"
        // suffix.
        seekBar_salary.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                salary = progress;//月薪
                tv_salary.setText(progress!=30?(progress+"千元"):(progress+"千元及以上"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Bound here, but its click handler is set in selectZone.
        item_city_name_tv = findViewById(R.id.item_city_name_tv);
    }

    /*********以下代码控制民族选择********/
    private void nation() {
        tv_nation = findViewById(R.id.tv_nation);
        tv_nation_hint = findViewById(R.id.tv_nation_hint);
        // The value and its hint both open the same ethnicity picker.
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
        //民族
        nationOptionsPicker();
    }

    private void nationOptionsPicker() {
        // Confirm stores the chosen label, and scrolling also updates both the text and nation, so
        // the value follows the wheel even without confirming.
        nationOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                nation = nationList.get(options1).toString();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                tv_nation.setText(nationList.get(options1).toString());
                nation = nationList.get(options1).toString();
            }
        })
                .setItemVisibleCount(5)
                .build();
        // Single-level picker over nationList, which getCardData must already have filled; the
        // second and third option indexes are ignored.
        nationOptions.setNPicker(nationList, null, null);
        // Opens on index 0, the first entry, matching nation's default.
        nationOptions.setSelectOptions(0, 1, 1);
    }

    /*********以下代码控制婚姻状况********/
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
        //婚姻状况
        marryOptionPicker();
    }
    private void marryOptionPicker() {
        // marrystatus is the index into marry, so 0, 1 or 2 is sent following getCardData's order.
        marryOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                marrystatus = options1;
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                // Scrolling updates the label and the status at once, as in nationOptionsPicker.
                tv_marry.setText(marry.get(options1).toString());
                marrystatus = options1;
            }
        })
                .setItemVisibleCount(5)
                .build();
        marryOptions.setNPicker(marry, null, null);
        // Opens on index 0, matching marrystatus's default.
        marryOptions.setSelectOptions(0, 1, 1);
    }

    //初始化生日
    private void initTimePicker() {
        // The default birthday is today's month and day thirty years back, with month converted to
        // 1-12.
        Calendar c1 = Calendar.getInstance();
        year = c1.get(Calendar.YEAR)-30;
        month = c1.get(Calendar.MONTH)+1;
        day = c1.get(Calendar.DAY_OF_MONTH);
        birthday = (TextView) findViewById(R.id.birthday);
        birthday.setText(year+"-"+month+"-"+day);
        birthStr = year+"-"+month+"-"+day;
        //生日提示
        birthdayhint = (TextView) findViewById(R.id.birthdayhint);
        //生日选择
        ll_birthday.setOnClickListener(v -> pvTime.show(v));
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(year,month-1,day);//设置月份时需减一
        //开始日期
        Calendar startDate = Calendar.getInstance();
        // The range is relative to the default year: with current year Y the default is Y-30 and
        // the wheel runs from January 1 of Y-65 to December 31 of Y-16.
        startDate.set(year-35,0,1);
        //结束日期
        Calendar endDate = Calendar.getInstance();
        endDate.set(year+14,11,31);
        // Confirming calls getTime twice, which also stores year, month and day for upload; the
        // age shown subtracts only the year fields, ignoring month and day.
        TimePickerBuilder mTimePickBulder = new TimePickerBuilder(this, (date, view) -> {
            Toast.makeText(context, getTime(date), Toast.LENGTH_SHORT).show();
            birthday.setText(getTime(date));//显示日期
            int nian = new Date().getYear() - date.getYear();
            agehint.setText("年龄是"+nian+"岁");
        });

        mTimePickBulder.setDate(selectedDate);
        mTimePickBulder.setRangDate(startDate,endDate);
        // Scrolling changes only birthStr; year, month and day, which upload sends, change on
        // confirm.
        mTimePickBulder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override public void onTimeSelectChanged(Date date) {
                //获取生日时间
                birthStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(view -> Log.i("pvTime", "onCancelClickListener"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)//行间距倍数
                .isAlphaGradient(true);//渐变
        // Built as a dialog with year, month and day wheels only; its container is then stretched
        // to full width and anchored at the bottom.
        pvTime = mTimePickBulder.build();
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
                dialogWindow.setDimAmount(0.3f);//设置阴影程度
            }
        }
    }



    /*******格式化选择的日期,并记录年月日*******/
    private String getTime(Date date) {
        //可根据需要自行截取数据显示
        Calendar calendar = Calendar.getInstance();
        // Besides formatting, overwrites year, month and day with month converted to 1-12; the
        // date picker's confirm handler relies on this side effect.
        calendar.setTime(date);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Label order defines the values sent: marry's index 0-2 and nationList's 56 labels, with
     * nation sent as the label text itself. Must run before initMarry and nation build their
     * pickers.
     */
    private void getCardData() {
        //婚姻状况
        marry.add("未婚");
        marry.add("离异");
        marry.add("丧偶");
        //获取民族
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


    /********关键点，根据adapter的不同而改变(需注意数据源必须为集合)*********/
    private static class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {
        /**
         * Holds the grid adapter so a deletion in the preview removes the same item from the grid.
         */
        private final GridImageAdapter adapter;
        public MyExternalPreviewEventListener(GridImageAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onPreviewDelete(int position) {
            // Removing the data and then notifying that position keeps the adapter's list and its
            // rows in step.
            adapter.remove(position);
            adapter.notifyRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return true;//不保存
        }
    }
}
