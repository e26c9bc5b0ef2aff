/*
 * Hosts the app's main screen: a ViewPager of four fragments kept in step with a bottom
 * RadioGroup, plus a top bar for picking a district, searching, and a popup menu of share, post
 * and list actions. onCreate agrees to the location and map SDK privacy terms, builds the views
 * and fragments, then asks for location permission and checks for an app update. Several
 * permission paths lead to initLocation, which starts a repeating location client whose listener
 * feeds setMark to drive a badge on the message button. onActivityResult dispatches on request
 * code: returns from settings, from the district picker, and image-picker results that end in a
 * head-image upload shown inside MineFragment.
 */
package com.valtavel.shunv.main;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.BaseFragment;
import com.valtavel.shunv.base.FindFragment;
import com.valtavel.shunv.base.HomeFragment;
import com.valtavel.shunv.base.MessageFragment;
import com.valtavel.shunv.base.MineFragment;
import com.valtavel.shunv.location.MyLocationListener;
import com.valtavel.shunv.location.SetLocationActivity;
import com.valtavel.shunv.search.AddedPersonsListActivity;
import com.valtavel.shunv.search.SearchPersonsListActivity;
import com.valtavel.shunv.updateapp.OkGoUpdateHttpUtil;
import com.valtavel.shunv.utils.APKVersion;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.ImageUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.PictureUtil;
import com.valtavel.shunv.utils.RequestPermissonUtils;
import com.valtavel.shunv.utils.Utils;
import com.valtavel.shunv.view.BadgeView;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends AppCompatActivity {
    private Button btn_msg;

    private Context context;
    private MyApp application;
    /**
     * Receives the server's response body after a successful head-image upload.
     */
    private String headimg;
    /**
     * Last badge value that played the notification sound; setMark compares against it so an
     * unchanged value stays silent.
     */
    private String old;
    public MineFragment getMineFragment() {
        return mineFragment;
    }

    /**
     * Kept as a field because the upload callback looks up MineFragment's two head-image views,
     * and other classes reach it through getMineFragment.
     */
    private MineFragment mineFragment;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private ViewPager vp_main_content;
    private RadioGroup rg_bottom_tab;
    private TextView right_text;
    private TextView tv_quxianlocation;
    private TextView tv_search;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first back
     * press always shows the toast.
     */
    private long mExitTime;
    /**
     * Created lazily by initLocation; the null check there stops a second client and a duplicate
     * listener registration, and onDestroy stops it only if it exists.
     */
    public LocationClient mLocationClient = null;
    public MyLocationListener mlocationListener;
    /**
     * Request code shared by both permission requests in RequestLocation2 and matched in
     * onRequestPermissionsResult.
     */
    private int RequestLocationTwoPermissions = 99;
    /**
     * Created on the first setMark call and anchored to btn_msg, then reused.
     */
    BadgeView badge;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getSupportActionBar().hide();
        // The privacy consents are set ahead of SDKInitializer.initialize and ahead of the
        // LocationClient that initLocation later builds.
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_main);
        // context and application must be set before initView, which reads application.district.
        context = this;
        application = (MyApp) this.getApplication();
        // initView must run first because setClickListener and addFragment use the views it looks
        // up, and the pager needs its adapter before rb_home is checked.
        initView();
        setClickListener();
        addFragment();
        // Checking rb_home goes through the checked-change listener, which shows page 0 and fills
        // the district label.
        rg_bottom_tab.check(R.id.rb_home);
        RequestLocation2();
        checkupdate();
    }

    /**
     * Starts location straight away when fine location is granted; otherwise requests coarse and
     * fine together, and the answer arrives in onRequestPermissionsResult.
     */
    private void RequestLocation2(){
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            initLocation();
            //初始化定位
            if (TextUtils.isEmpty(application.longitude)||Double.parseDouble(application.longitude)<2){
                Toast.makeText(context,"位置数据不正确,请开启位置服务并在设置中授予窈窕淑女位置权限",Toast.LENGTH_SHORT).show();
            }
        } else {
            // Both branches make the same request; the only difference is the rationale toast
            // shown first when the system says one is due.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                Toast.makeText(context,"需要非常必要的位置权限,请允许,否则本应用运动极其不正常",Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this,new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION},RequestLocationTwoPermissions);
            }else{
                ActivityCompat.requestPermissions(this,new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION},RequestLocationTwoPermissions);
            }
        }

    }
    /**
     * EasyPermissions variant that asks only for coarse location; if it was permanently denied it
     * shows a dialog that leads to app settings, otherwise it requests with a rationale, both
     * under code 199.
     */
    private void RequestLocation1(){
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            initLocation();//初始化定位
        } else {
            // Do not have permissions, request them now
            if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(perms))) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("请开启位置服务并允许窈窕淑女位置权限")
                        .setRationale("本应用依据您的位置,检索展示您附近的信息,请一定开启手机位置服务并允许位置权限,否则本应用运行极其不正常;\n\n开启手机位置服务指引:\n设置->搜索:位置->位置信息->开启位置服务;\n\n允许位置权限指引:\n去开启->权限->位置信息->始终允许;")
                        .setPositiveButton("去开启")
                        .setNegativeButton("取消")
                        .setRequestCode(199)
                        .build()
                        .show();
            } else {
                EasyPermissions.requestPermissions(this, "需要非常必要的位置权限,请允许", 199, perms);
            }
        }
    }
    private void setClickListener() {
        //设置点击监听
        rg_bottom_tab.setOnCheckedChangeListener(new MyOnCheckedChangeListenerFragment());

        //更改区县
        tv_quxianlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SetLocationActivity.class);
                // Code 110 makes onActivityResult copy application.district into the label when
                // the picker returns.
                startActivityForResult(intent,110);
            }
        });

    }
    /**
     * The order of the list fixes page indices 0 to 3, which setBottomRadioButton and the checked
     * listener map to rb_home, rb_find, rb_message and rb_my; reordering means changing both
     * switches.
     */
    private void addFragment() {
        //添加4个Fragment
        mineFragment=new MineFragment();
        fragments.add(new HomeFragment());
        fragments.add(new FindFragment());
        fragments.add(new MessageFragment());
        fragments.add(mineFragment);
        //设置ViewPager的适配器
        vp_main_content.setAdapter(new MyAdapter(getSupportFragmentManager(), fragments));
        vp_main_content.addOnPageChangeListener(new MyOnPageChangeListener());
        // A limit of 4 covers all three other pages, so every fragment and its view stay alive
        // while another tab shows; the upload callback depends on mineFragment having a view.
        vp_main_content.setOffscreenPageLimit(4);

    }


    /**
     * 设置ViewPager的滑动监听
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Checking the matching button fires onCheckedChanged, which calls setCurrentItem on
            // the page already shown; ViewPager ignores a move to the current item, so the two
            // listeners do not loop.
            setBottomRadioButton(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * viewPager和底部RadioButton联动
     * @param position 选中跳转到的id
     */
    public void setBottomRadioButton(int position){
        // Positions outside 0 to 3 match no case and leave the radio group unchanged; the home
        // case also refreshes the district label.
        switch (position){
            case 0:
                rg_bottom_tab.check(R.id.rb_home);
                tv_quxianlocation.setText(TextUtils.isEmpty(application.district)?"区县":application.district);
                break;
            case 1:
                rg_bottom_tab.check(R.id.rb_find);
                break;
            case 2:
                rg_bottom_tab.check(R.id.rb_message);
                break;
            case 3:
                rg_bottom_tab.check(R.id.rb_my);
                break;
        }
    }
    /**
     * 集合Fragment的适配器
     */
    private class MyAdapter extends FragmentPagerAdapter {
        /**
         * Holds the list built in addFragment, so getItem hands back the prepared instances;
         * FragmentPagerAdapter calls getItem only for positions it has not yet created.
         */
        private final ArrayList<BaseFragment> fragments;

        public MyAdapter(FragmentManager fm,ArrayList<BaseFragment> fragments) {
            super(fm);
            this.fragments=fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 底部按钮点击监听类
     */
    class MyOnCheckedChangeListenerFragment implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Starts at 0, so an unmatched id, including -1 when the group is cleared, shows the
            // home page.
            int position =0;
            switch (checkedId){
                case R.id.rb_home:
                    position =0;
                    tv_quxianlocation.setText(TextUtils.isEmpty(application.district)?"区县":application.district);
                    break;
                case R.id.rb_find:
                    position =1;
                    break;
                case R.id.rb_message:
                    position =2;
                    break;
                case R.id.rb_my:
                    position =3;
                    break;
            }

            // Passing false jumps straight to the page without the scroll animation.
            vp_main_content.setCurrentItem(position,false);///設置當前頁面，參數二，表示平滑滾動
        }
    }
    /**
     * 初始化控件
     */
    private void initView() {

        tv_quxianlocation = (TextView) findViewById(R.id.tv_quxianlocation);
        // Shows the stored district, or the placeholder "区县" when it is empty; onResume and the
        // home-tab paths repeat the same rule.
        tv_quxianlocation.setText(TextUtils.isEmpty(application.district)?"区县":application.district);

        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchPersonsListActivity.class);
                startActivity(intent);
            }
        });
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu();
            }
        });

        rg_bottom_tab = (RadioGroup) findViewById(R.id.rg_bottom_tab);

        vp_main_content = (ViewPager) findViewById(R.id.vp_main_content);
        // Used only as the anchor view for the badge in setMark.
        btn_msg= (Button) findViewById(R.id.btn_msg);
    }
    private void showPopupMenu(){
        // Anchors the menu under right_text; handled items return true to consume the click, and
        // anything else falls through to false.
        PopupMenu popupMenu = new PopupMenu(context,right_text);
        popupMenu.inflate(R.menu.menu_main_page);//设置弹出菜单的布局
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.zhuanfawx:
                        // true sends the share to a chat session; ll_zhuanfa_friends passes false,
                        // which sends it to the timeline.
                        zhuangfawx(true);
                        return true;
                    case R.id.ll_zhuanfa_friends:
                        zhuangfawx(false);
                        return true;
                    case R.id.addadv:
                        addadv();
                        return true;
                    case R.id.addedpersonlog:

                        Intent intent = new Intent(context, AddedPersonsListActivity.class);
                        context.startActivity(intent);
                        return true;
                    case R.id.taskedpersonlist:
                        Intent intent1 = new Intent(context, TaskedPersonsListActivity.class);
                        context.startActivity(intent1);
                        return true;
                }

                return false;
            }
        });
        popupMenu.show();
    }
    /**
     * Builds a WeChat webpage share whose link carries the cached userid as parameter a, with a
     * title naming the cached WeChat nickname when there is one.
     */
    public void zhuangfawx(final boolean sharefriend){
            final IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            mWXApi.registerApp("YOUR_WX_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://api.example/shunv/h5/addp.php?a="+ CacheUtils.getString(context,"userid");
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = "窈窕淑女:专门为您同城脱单的App,高效快速脱单就上窈窕淑女App";
        msg.title = TextUtils.isEmpty(application.wxnickname)?"您的好友分享给您的对象信息在窈窕淑女App上,请您赏阅!":application.wxnickname+"分享给您的对象信息在窈窕淑女App上,请您赏阅!";

        // The logo is decoded at full size and scaled to a 120 by 120 thumbnail, and the source
        // bitmap is recycled because only the scaled copy is used afterwards.
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo1);
        final Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        bitmap.recycle();
        // Converting the thumbnail to bytes and sending the request run on a new thread; msg,
        // thumbBmp and mWXApi are final so the thread can capture them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction string tags this request so that a WeChat response can be
                // matched to it.
                req.transaction = Utils.buildTransction("webpage");
                req.message = msg;
                if (sharefriend){
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }else{
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;

                }

                mWXApi.sendReq(req);

            }
        }).start();
    }
    private void addadv() {
        //发布信息路由
        Intent intent = new Intent(context, AddAdvActivity.class);
        context.startActivity(intent);
    }

///返回2次退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: mExitTime is 0 and the first press comes at 10000 ms, a gap of 10000 over 2000,
        // so the toast shows and mExitTime becomes 10000; a second press at 11500 is 1500 ms later
        // and ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // Returning true consumes the back key, so the activity never finishes through the
            // default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Shows a count string on a badge over btn_msg; null or "0" hides it, and any other value
     * shows it and plays the default notification sound only if it differs from old. Example: "3",
     * "3" plays once; "3", "0", "3" also plays once, because hiding does not reset old.
     */
    public void setMark(String many) {
        if (badge == null) {
            badge = new BadgeView(context, btn_msg);
        }
        // Text and style are applied again on every call, even when the badge already exists.
        badge.setText(many);
        badge.setBadgePosition(2);
        badge.setTextColor(Color.WHITE);
        badge.setBadgeBackgroundColor(Color.RED);
        badge.setTextSize(12);
        if(many==null||"0".equals(many)){
            badge.hide();
        }else{
            badge.show();
            if(!many.equals(old)) {
                old=many;
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r   = RingtoneManager.getRingtone(context, notification);
                r.play();
            }
        }

    }

    /**
     * Requires the device location service first; from API 23 fine location is a runtime
     * permission, so a missing grant leads to gotoSetPermissions, while below 23 permissions come
     * with installation and location starts directly.
     */
    public void RequestLocation() {//请求定位权限
        if (RequestPermissonUtils.isLocServiceEnable(context)) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    gotoSetPermissions();
                } else {//有定位权限
                    initLocation();//初始化定位
                }
            } else {
                initLocation();//初始化定位
            }
        }else{
            Toast.makeText(context,"请开启位置服务并授予权限",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 用 AlertDialog 创建了一个提示框
     */
    public void requestLocationServiceAlert() {
        // The confirm button asks for coarse location and also opens the system location settings
        // under code 1; when the user comes back, onActivityResult re-checks the service and calls
        // RequestLocation.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("尚未开启位置定位服务");
        builder.setPositiveButton("开启",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 转到手机设置界面，用户设置GPS

                        ActivityCompat.requestPermissions(MainActivity.this,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},1);

                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 1); // 设置完成后返回到原来的界面
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });
        builder.show();
    }

    /**
     * 设置权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is read, which for RequestLocation2 is coarse location; a coarse
        // grant therefore starts location even if fine was denied.
        if (requestCode == RequestLocationTwoPermissions) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//有权限
                //初始化定位
                initLocation();//初始化定位
            } else {
                Toast.makeText(context, "没有位置权限，位置信息不正确", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 授权回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Settings, district and permission returns are dispatched on request code; the
        // image-picker check further down runs on its own for every call.
        if (requestCode == 1) {
            if (!RequestPermissonUtils.isLocServiceEnable(context)) {

                Toast.makeText(this, "未开启定位功能，请手动选择地址位置", Toast.LENGTH_LONG).show();

            } else {
                RequestLocation();
            }
        } else if(requestCode == 110){
            // Applies application.district as it now stands, whatever resultCode the picker
            // returned.
            tv_quxianlocation.setText(application.district);
        }else if (requestCode == 124) {//获取粗略位置权限
            // Code 124 is the return from the app details screen opened by gotoSetPermissions;
            // that screen gives back no grant result, so both location permissions are checked
            // again.
            if (hasPermission()) {
                //初始化定位
                initLocation();//初始化定位
            } else {
                Toast.makeText(context, "没有位置权限，位置信息不正确", Toast.LENGTH_SHORT).show();
            }
        }
        /**
         * 选择照片的结果回调
         */
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调（CHOOSE_REQUEST：相册选择，REQUEST_CAMERA：拍照）
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    // onResult Callback
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    analyticalSelectResults(selectList);
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled pick is only logged.
            LogUtil.i("onActivityResult PictureSelector Cancel");
        }

    }

    /**
     * 选择照片返回的本地文件
     * @param result
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result){
        // Uses only the first selected item, so the list must not be empty; it picks a local image
        // path, uploads it as the new head image and shows the result in MineFragment.
        String imgPath;
        // 例如 LocalMedia 里面返回三种path
        // 1.media.getPath(); 为原图path
        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
        // 注意：.isCompressed()为true的时候，返回的是压缩后的路径
        // 如果同时开启裁剪和压缩，则取压缩路径为准,建议使用.getCompressPath
        File file = !result.get(0).isCompressed() && result.get(0).getPath().startsWith("content://") ? UriUtils.uri2File(Uri.parse(result.get(0).getPath())) : null;
        imgPath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getPath().startsWith("content://") ? (file == null ? null : compressedImg(file.getPath()))
                : compressedImg(result.get(0).getPath());
        // A URI that could not be resolved, or a compression that failed, ends here with no
        // upload.
        if (imgPath == null) {
            return;
        }

        // Multipart POST carrying the user's token and the image file; a successful body is taken
        // as the image's path relative to the server base.
        PostRequest request = OkGo.<String>post("https://api.example/shunv/updateuserheadimg.php?action=updateuserheadimg").isMultipart(true);
        request.params("token",application.getToken());
        request.params("headimg", new File(imgPath));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                String result =response.body();
                LogUtil.e(result);
                // Only a body longer than 10 characters counts as a stored path; a short body such
                // as "0" is ignored. The path is cached under "wxheadimgurl" and loaded into both
                // head-image views.
                if (result.length()>10){
                    headimg = result;
                    CacheUtils.putString(context,"wxheadimgurl",result);
                    ImageView id_headimg = (ImageView) mineFragment.getView().findViewById(R.id.id_headimg);
                    ImageView my_headimg = (ImageView) mineFragment.getView().findViewById(R.id.my_headimg);
                    Glide.with(context)
                            .load("https://api.example/shunv/" + result)
                            .placeholder(R.drawable.logo)
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .error(R.drawable.logo)
                                    .priority(Priority.HIGH)
                            ).into(id_headimg);
                    Glide.with(context)
                            .load("https://api.example/shunv/" + result)
                            .placeholder(R.drawable.logo)
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .error(R.drawable.logo)
                                    .priority(Priority.HIGH)
                            ).into(my_headimg);
                }
            }
        });

    }

    /**
     * 将选择的图片转换成需要压缩上传的文件
     *
     * @param path1
     * @return path
     */
    private String compressedImg(String path1) {
        // Returns null when bitmapToPath throws IOException, which makes analyticalSelectResults
        // skip the upload.
        String path=null;
        try {
            path = PictureUtil.bitmapToPath(path1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 初始化定位SDK
     */
    public void initLocation(){
       // Builds the client once, with high-accuracy mode, coordinate type "bd09ll", address data,
       // GPS on and a 30 * 1000 = 30000 ms scan interval, so fixes keep arriving every 30 seconds.
       // Later calls only start the client again; any exception is printed and location stays off.
       try {
           //声明LocationClient类
           if (mLocationClient == null){
               mLocationClient = new LocationClient(context);
               //注册监听函数
               mlocationListener = new MyLocationListener(context);
               mLocationClient.registerLocationListener(mlocationListener);
               //初始化定位参数
               LocationClientOption mOption = new LocationClientOption();
               //设置定位模式
               mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
               //设置返回经纬度坐标类型
               mOption.setCoorType("bd09ll");
               //设置返回地址信息
               mOption.setIsNeedAddress(true);
               //设置是否开启gps
               mOption.setOpenGps(true);
               //设置扫描间隔，单位毫秒
               mOption.setScanSpan(30 * 1000);
               //给定位客户端对象设置定位参数
               mLocationClient.setLocOption(mOption);
           }
           //启动定位
           mLocationClient.start();
           // Each call installs a callback on the same listener object that forwards its string to
           // setMark, which updates the message badge.
           mlocationListener.setListener(new MyLocationListener.onListener() {
               @Override
               public void OnListener(String many) {
                   setMark(many);
               }
           });

       }catch (Exception e){
           e.printStackTrace();
       }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reads the cached "longitude", not application.longitude; an empty value or one below 10
        // counts as missing and prompts for the permission on every resume.
        if (TextUtils.isEmpty(CacheUtils.getString(context,"longitude"))|| Double.parseDouble(CacheUtils.getString(context,"longitude"))<10){
            Toast.makeText(context,"请授予本应用运行的必要条件:位置权限",Toast.LENGTH_SHORT).show();
        }
        // Refreshes the label each time the screen comes back, which also covers returns from
        // other activities.
        tv_quxianlocation.setText(TextUtils.isEmpty(application.district)?"区县":application.district);
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered before the client stops; the guard is needed because the
        // client exists only after initLocation has run.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mlocationListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 检查更新
     */
    private void checkupdate(){
        // 更新信息地址
        String updateUrl = "https://download.example/shunv/download/json.txt";
        // Fetches the update JSON, and when the remote version compares greater than the installed
        // version name, UpdateAppManager is built with the same URL and OkGoUpdateHttpUtil and
        // handles the update prompt.
        OkGo.<String>get(updateUrl).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                UpdateAppBean result = parseJson(response.body());
                //判断是否更新
                int status = APKVersion.compareVersion(result.getNewVersion(), APKVersion.getVerName(context));
                if (status > 0){
                    //更新对话框
                    new UpdateAppManager
                            .Builder()
                            //当前Activity
                            .setActivity(MainActivity.this)
                            //更新地址
                            .setUpdateUrl(updateUrl)
                            .setHttpManager(new OkGoUpdateHttpUtil())
                            .build()
                            .update();
                }
            }
        });
    }
    /**
     * optString gives "" for a missing key, so absent fields become empty strings; malformed JSON
     * throws in the JSONObject constructor, and the bean comes back with none of the setters
     * applied. Updates are never forced, because setConstraint is always false.
     */
    private UpdateAppBean parseJson(String response){
        UpdateAppBean result = new UpdateAppBean();
        try {
            JSONObject jsonObject = new JSONObject(response);
            result.setUpdate(jsonObject.optString("update"))
                    //（必须）是否更新Yes,No
                    //（必须）新版本号，
                    .setNewVersion(jsonObject.optString("new_version"))
                    //（必须）下载地址
                    .setApkFileUrl(jsonObject.optString("apk_file_url"))
                    //（必须）更新内容
                    .setUpdateLog(jsonObject.optString("update_log"))
                    //大小，不设置不显示大小，可以不设置
                    .setTargetSize(jsonObject.optString("target_size"))
                    //是否强制更新，可以不设置
                    .setConstraint(false)
                    //md5，可以不设置
                    .setNewMd5(jsonObject.optString("new_md51"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Both fine and coarse location must be granted; the loop returns false at the first one that
     * is missing.
     */
    public boolean hasPermission() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        for (String str : permissions) {
            if (ContextCompat.checkSelfPermission(context, str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /**
     * 跳转到设置中给APP授权
     */
    private void gotoSetPermissions() {
        // The dialog appears only when the cached longitude is empty or below 10; with a usable
        // cached value, a missing permission shows nothing here.
        if (TextUtils.isEmpty(CacheUtils.getString(context,"longitude"))|| Double.parseDouble(CacheUtils.getString(context,"longitude"))<10) {//没有位置信息
             new AlertDialog.Builder(context).setTitle("位置信息不可用,无法获取位置信息")
                    .setIcon(R.mipmap.ic_launcher)
                    .setMessage("本应用依据您的位置,检索展示您附近的信息,请一定开启手机位置服务并允许位置权限," +
                            "否则本应用运行极其不正常;\n\n开启手机位置服务指引:\n设置->搜索:位置->位置信息->开启位置服务;" +
                            "\n\n允许位置权限指引:\n去开启->权限->位置信息->始终允许;")//设置对话框内容
                     .setPositiveButton("去开启", new DialogInterface.OnClickListener() {//设置确定按钮
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                     Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                     // Code 124 makes onActivityResult re-check both permissions
                                     // when the user returns from the app details screen.
                                     startActivityForResult(intent,124);
                                 }

                             }
                    ).setNegativeButton("取消", new DialogInterface.OnClickListener() {//设置取消按钮
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                     Toast.makeText(context,"没有位置的信息无法获取附近的人,请打开获取粗略位置的权限",Toast.LENGTH_LONG).show();
                 }

             }).setCancelable(false).show();
        }
    }
    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults and applies it, so user settings such as
        // a larger system font scale do not change this activity's resources; this also applies to
        // the decodeResource call in zhuangfawx.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

}
