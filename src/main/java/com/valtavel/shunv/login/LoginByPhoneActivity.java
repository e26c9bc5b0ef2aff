/*
 * Runs the phone-number login and registration screen: a local image captcha gates the SMS-code
 * request, and the SMS code plus the privacy checkbox gate the login post. On a successful login
 * the server's pipe-separated reply is split into user id, token, avatar and nickname. These are
 * written to CacheUtils, the MyApp fields and a single-row SQLite table, and then WelcomeActivity
 * is opened. A picked avatar is compressed by ImageCompressEngine, returned through
 * onActivityResult and uploaded. The server path of the upload is kept in headimg and sent with a
 * registration login. The agreement popup is shown once the first layout pass is posted, and the
 * agree and popagree flags it and the checkbox set decide whether a login attempt may proceed.
 */
package com.valtavel.shunv.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.location.LocationClient;
import com.luck.picture.lib.config.SelectModeConfig;
import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.db.LoginDBHelper;
import com.valtavel.shunv.main.CityParterActivity;
import com.valtavel.shunv.main.PrivacyPolicyActivity;
import com.valtavel.shunv.main.WelcomeActivity;
import com.valtavel.shunv.main.pickerpart.GlideEngine;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.CodeUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.PictureUtil;
import com.valtavel.shunv.utils.Utils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Holds all screen state in fields shared by the click listeners and network callbacks, so every
 * callback reads the latest text, flags and avatar path.
 */
public class LoginByPhoneActivity extends AppCompatActivity {
    private TextView center_title,right_text,toseeuseragree,toseeuserrulerm,toseeuserruler,btnrefuse,btnagree;
    private ImageView back,id_headimg,imagecode;
    private LinearLayout lllogo,llnickname;
    private RelativeLayout rlheadimg;
    private EditText et_user_mobile,et_phonecode, et_id_name,et_imgcode;
    private TextView get_phonecode;
    /**
     * Server-relative avatar path; it stays empty until an upload returns a reply longer than 10
     * characters, and an empty value blocks registration.
     */
    private String headimg="";
    private CheckBox rb_agreerule;
    private Button btn_send_msg;
    private Context context;
    private MyApp application;
    /**
     * When true the login click also enforces nickname and avatar rules; the screen only sets it
     * here at false.
     */
    private boolean isreg=false;
    /**
     * agree mirrors the checkbox and blocks login while false; popagree is set only by the popup
     * buttons and only causes the popup to reappear.
     */
    private boolean agree=false, popagree=false;
    private PopupWindow mPopUpWindow;
    /**
     * Kept in a field so onDestroy can cancel a countdown still running.
     */
    private CountDownTimer codeTimer;
    private static final String DB_NAME = "login.db";//数据库名称
    private static final int DB_VERSION = 1;//数据库版本
    /**
     * Builds the views, wires listeners and draws the first captcha, then defers the agreement
     * popup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_login_by_phone);
        // Tells the location SDK that privacy consent has not been given yet.
        LocationClient.setAgreePrivacy(false);
        context=LoginByPhoneActivity.this;
        application=(MyApp)this.getApplication();
        findView();
        setListener();
        setkeycoder();
        // Posting to a view delays the popup until the window is attached, because showAtLocation
        // needs the decor view's window token.
        center_title.post(new Runnable() {
            @Override
            public void run() {
                initpopupWindow();
            }
        });
    }
    /**
     * Draws a fresh captcha bitmap; the SMS handler compares input against getcode() of the same
     * CodeUtils instance, so the bitmap and the expected code change together.
     */
    private void setkeycoder() {
        imagecode.setImageBitmap(CodeUtils.getInstance().createBitmap());
    }
    private void setListener() {
        //置换图形验证码
        imagecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setkeycoder();
            }
        });
        //获取短信验证码
        get_phonecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code=et_imgcode.getText().toString().trim();
                // Case-insensitive match, so "aB3x" and "AB3X" both pass; a mismatch clears the
                // field and redraws the captcha.
                if(!CodeUtils.getInstance().getcode().equalsIgnoreCase(code)){
                    Toast.makeText(context,"图形验证码不正确",Toast.LENGTH_SHORT).show();
                    et_imgcode.setFocusable(true);
                    et_imgcode.setText("");
                    et_imgcode.setFocusableInTouchMode(true);
                    setkeycoder();
                    return;
                }
                // The captcha is also redrawn after a correct entry, so one captcha value serves
                // one SMS request.
                setkeycoder();

                //验证手机号的合法性-
                String mobile = et_user_mobile.getText().toString().trim();
                // Requires exactly 11 characters and Utils.isMobile; the login button checks the
                // same number with Utils.isChinaPhoneLegal instead.
                if (TextUtils.isEmpty(mobile) || mobile.length() != 11 || !Utils.isMobile(mobile)) {
                    Toast.makeText(context, "手机号不正确", Toast.LENGTH_SHORT).show();
                    et_user_mobile.setFocusable(true);
                    et_user_mobile.setFocusableInTouchMode(true);
                    return;
                }
                // Disabling the button before the request prevents a second send while the
                // countdown runs.
                get_phonecode.setEnabled(false);
                get_phonecode.setBackgroundResource(R.drawable.bg_yuanjiao8edgray);
                // 10*60*1000 = 600000 ms ticking every 1000 ms, so the label counts down from
                // about 600 seconds to 0, e.g. 599 seconds after the first tick.
                codeTimer = new CountDownTimer(10*60*1000,1000){
                    @Override
                    public void onTick(long millisUntilFinished) {
                        get_phonecode.setText("倒计时"+millisUntilFinished/1000+"秒");
                    }
                    @Override
                    public void onFinish() {
                        get_phonecode.setBackgroundResource(R.drawable.bg_yuanjiao8ed);
                        get_phonecode.setText("获取验证码");
                        get_phonecode.setEnabled(true);
                        // Re-enabled here, though nothing in this screen disables the mobile
                        // field.
                        et_user_mobile.setEnabled(true);
                    }
                }.start();

                String time=Utils.timeStamp();
                // The request signature is the MD5 of timestamp, mobile and a fixed suffix in that
                // order; the login request builds the same string so the server can check both.
                String str=time+mobile+"SIGN_SALT_PLACEHOLDER";//时间+手机号+关键词
                // Only onSuccess is handled, so a failed request shows no message and the
                // countdown keeps running.
                OkGo.<String>post("https://www.appserver.example/shunv/sms/sendsms_allonce.php?action=getcode").params("mobile",mobile).params("time",time).params("key", Utils.getMD5Str(str)).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        Toast.makeText(context,"验证码已发送给您了,请查看短信,有效期2小时,有效期内不会重发",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        btn_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//先检测两个勾勾是否勾上了
                // Shows the agreement popup again when its agree button has not been pressed, but
                // does not stop the login; only the checkbox state below does.
                if(!popagree){
                    initpopupWindow();
                }
                // Without the checkbox ticked, the box and policy link shake and the method
                // returns before any network call.
                if(!agree){
                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake_button);
                    rb_agreerule.startAnimation(shake);
                    toseeuserrulerm.startAnimation(shake);
                    Toast.makeText(context,"请查看并同意:《用户隐私保护政策》",Toast.LENGTH_SHORT).show();
                    return;
                }
                String nickname=et_id_name.getText().toString().trim();
                if(isreg){//注册时
                    // Registration needs a nickname of 3 to 20 characters after trimming; e.g.
                    // "ab" is rejected and "abc" accepted.
                    if(TextUtils.isEmpty(nickname) || nickname.length() <3 || nickname.length() >20){
                        Toast.makeText(context,"妮称字符数太少或太多",Toast.LENGTH_SHORT).show();
                        et_id_name.setFocusable(true);
                        et_id_name.setFocusableInTouchMode(true);
                        return;
                    }
                    // headimg is filled only by a successful upload in analyticalSelectResults, so
                    // the user must pick an avatar before registering.
                    if(TextUtils.isEmpty(headimg)){
                        Toast.makeText(context,"请设置你的头像",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                String mobile = et_user_mobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile) || mobile.length() != 11 || !Utils.isChinaPhoneLegal(mobile)) {
                    Toast.makeText(context, "手机号不正确", Toast.LENGTH_SHORT).show();
                    et_user_mobile.setFocusable(true);
                    et_user_mobile.setFocusableInTouchMode(true);
                    return;
                }
                String code = et_phonecode.getText().toString().trim();
                // Only the length is checked locally (6 characters); correctness is decided by the
                // server reply.
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    Toast.makeText(context, "验证码不正确", Toast.LENGTH_SHORT).show();
                    et_phonecode.setFocusable(true);
                    et_phonecode.setFocusableInTouchMode(true);
                    return;
                }
                String time=Utils.timeStamp();
                String str=time+mobile+"SIGN_SALT_PLACEHOLDER";//时间+手机号+关键词
                // The same request serves login and registration; nickname and headimg are sent
                // even when empty.
                OkGo.<String>post("https://www.appserver.example/shunv/loginbyphone.php?action=loginbyphone")
                        .params("nickname",nickname)
                        .params("headimg",headimg)
                        .params("mobile",mobile)
                        .params("code", code)
                        .params("time",time)
                       .params("key", Utils.getMD5Str(str))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                //登录成功时返回内容含token,不写入日志
                                LogUtil.e("返回的内容:"+(response.body().length()>10 ? "***" : response.body()));
                                // A reply longer than 10 characters is treated as success in the
                                // form userid|token|headimgurl|nickname; shorter replies are error
                                // keywords.
                                if(response.body().length()>10){
                                    // The pipe is escaped because split takes a regex; e.g.
                                    // "12|t0k|a.jpg|Amy" gives str[0]="12" and str[3]="Amy", and
                                    // fewer than four parts would throw here.
                                    String[] str=(response.body()).split("\\|");
                                    CacheUtils.putString(context,"userid",str[0]);
                                    CacheUtils.putString(context,"token",str[1]);
                                    CacheUtils.putString(context,"wxheadimgurl",str[2]);
                                    CacheUtils.putString(context,"wxnickname",str[3]);
                                    application.userid = str[0];
                                    application.token = str[1];
                                    application.wxheadimgurl = str[2];
                                    application.wxnickname = str[3];

                                    //保存在数据库中
                                    SQLiteDatabase db;
                                    // Opens the login database by the same name and version the
                                    // class constants give, so LoginDBHelper creates or reuses one
                                    // file.
                                    db = new LoginDBHelper(LoginByPhoneActivity.this, DB_NAME, null, DB_VERSION).getWritableDatabase();
                                    // Clears every row first so the table always holds only the
                                    // latest login.
                                    db.execSQL("delete from  " + "login" + " where 1");
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("userid",application.userid);
                                    contentValues.put("token", application.token);
                                    contentValues.put("wxheadimgurl",application.wxheadimgurl);
                                    contentValues.put("wxnickname",application.wxnickname);
                                    //插入数据
                                    db.insert("login", null, contentValues);
                                    // The database is closed right after the single insert;
                                    // nothing else in this screen keeps it open.
                                    db.close();//关闭数据库

                                    LogUtil.e("手机号登录成功");
                                    // Finishing after starting WelcomeActivity removes the login
                                    // screen from the back stack.
                                    Intent intent = new Intent(context, WelcomeActivity.class);
                                    LoginByPhoneActivity.this.startActivity(intent);
                                    LoginByPhoneActivity.this.finish();
                                }else{
                                    // "nocode" means a wrong phone or code and keeps the screen
                                    // open for another try; any other short reply closes the
                                    // screen.
                                    if(response.body().equals("nocode")){
                                        Toast.makeText(context,"手机号或验证码不正确,请重新输入",Toast.LENGTH_SHORT).show();

                                    }else {
                                        Toast.makeText(context,"错误,已退出",Toast.LENGTH_SHORT).show();
                                        LoginByPhoneActivity.this.finish();
                                    }
                                }
                            }
                        });//OkGo
            }
        });

        //设置头像开始
        id_headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a single-image gallery picker without GIFs; images pass through
                // ImageCompressEngine and the result comes back in onActivityResult under
                // CHOOSE_REQUEST.
                PictureSelector.create(context)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)//单选
                        .setSelectorUIStyle(new PictureSelectorStyle()) //打开此风格
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(new ImageCompressEngine())
                        .isGif(false)//不选动画
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    //申请多种必需的权限开始
    private  void requestSomePermissions() {
        // Collects only the permissions not yet granted, so an empty list means nothing to ask and
        // no dialog is shown.
        List<String> permissionList = new ArrayList<>();
        int FINE_LOCATION = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);//精准位置
        int STORAGE = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);//读写存储
        int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);//读写存储
        if (FINE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (STORAGE != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (WRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissionList.isEmpty()) {//说明有申请不到的权限,需要发出对话框申请
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setIcon(null);
            dialog.setTitle("窈窕淑女申请应用运行必要权限");
            dialog.setMessage("本应用根据您的位置,检索展示您附近的信息,所以需要必要的位置权限,请开启并允许;\n您需要向心意的Ta主动展示相片等资料,所以还必须有读写存贮卡是权限,请允许;\n本应用不会申请非必要的权限!");
            dialog.setPositiveButton("去允许", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String[] permissions = permissionList.toArray(new String[permissionList.size()]);
                    // Request code 10 is the value onRequestPermissionsResult checks.
                    ActivityCompat.requestPermissions(LoginByPhoneActivity.this, permissions, 10);
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(context, "已取消", Toast.LENGTH_SHORT).show();
                }
            }).show();
        }
    }
    //申请多种必需的权限结束
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to request code 10, the code requestSomePermissions uses.
        if (requestCode == 10) {
            if (grantResults.length > 0) {
                // A toast is shown for each denied result, so two denials give two toasts.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        // 没有获取到权限,提示用户
                        Toast.makeText(this, "您需要同意所有必要的权限,本应用才能正常运行.", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // An empty result array happens when the request is interrupted, so it is reported
                // as an error.
                Toast.makeText(this, "申请权限时发生错误", Toast.LENGTH_LONG).show();
                LogUtil.e("onRequestPermissionsResult:待申请权限个数<=0");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both gallery and camera request codes go to the same parser; cancellation is only
        // logged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                analyticalSelectResults(result);
            }

        } else if (resultCode == RESULT_CANCELED) {
            LogUtil.i("onActivityResult PictureSelector Cancel");
        }

    }

    /**
     * Uses only the first picked item; the picker runs in single mode, so an empty list would
     * throw on get(0).
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        String path_url="";
        // The compressed path from ImageCompressEngine is preferred; otherwise the image is
        // compressed here via PictureUtil, with a content URI first resolved to a file.
        if (result.get(0).isCompressed()) {
            path_url = result.get(0).getCompressPath();
        }else{
            if(result.get(0).getPath().startsWith("content://")){
                File file = UriUtils.uri2File(Uri.parse(result.get(0).getPath()));
                path_url = file == null ? null : compressedImg(file.getPath());
            }else {
                path_url=compressedImg(result.get(0).getPath());
            }
        }
        // A null path means the URI could not become a file or compression threw, and nothing is
        // uploaded.
        if (path_url == null) {
            return;
        }
        // Multipart upload carrying the current token and the image file under "headimg".
        PostRequest postRequest1 = OkGo.<String>post("https://www.appserver.example/shunv/uploadqunheadimg.php?action=setUserHeadimg").isMultipart(true).params("token",application.getToken());
        postRequest1.params("headimg",new File(path_url));
        postRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {//转换成功
                final String fileinfo=response.body();
                LogUtil.e(fileinfo);
                // A reply longer than 10 characters is taken as the stored path; the destroyed
                // check stops Glide from loading into a finished activity, which it rejects.
                if(fileinfo.length()>10 && !isDestroyed()){
                    headimg=fileinfo;
                    // The relative path is joined to the server base for display, while headimg
                    // keeps only the relative part for the login request.
                    Glide.with(LoginByPhoneActivity.this.context).load("https://www.appserver.example/shunv/"+fileinfo).placeholder(R.drawable.logo).apply(new RequestOptions().centerCrop().error(R.drawable.logo).priority(Priority.HIGH)).into(id_headimg);
                }
            }
        });
    }
    //压缩图片
    private String compressedImg(String path) {//压缩图片
        // Returns null instead of throwing when PictureUtil fails, which analyticalSelectResults
        // treats as "skip upload".
        String path_fale=null;
        try {
            path_fale=PictureUtil.bitmapToPath(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path_fale;
    }

    //图片压缩引擎
    public static class ImageCompressEngine  implements CompressEngine {
        @Override
        public void onStartCompress(Context context, final ArrayList<LocalMedia> list, final OnCallbackListener<ArrayList<LocalMedia>> listener) {
            List<Uri> compress = new ArrayList<>();
            for (int i = 0, size = list.size(); i < size; i++) {
                LocalMedia media = list.get(i);
                String availablePath = media.getAvailablePath();
                Uri uri = PictureMimeType.isContent(availablePath) || PictureMimeType.isHasHttp(availablePath)
                        ? Uri.parse(availablePath)
                        : Uri.fromFile(new File(availablePath));
                compress.add(uri);
            }
            // With nothing to compress the picker is answered at once with the unchanged list.
            if (compress.size() == 0) {
                listener.onCall(list);
                return;
            }
            // ignoreBy(100) makes Luban leave files of 100 KB or less uncompressed.
            Luban.with(context).load(compress).ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {//返回true就会压缩
                            // Only local image paths are compressed; http URLs and non-images pass
                            // through unchanged.
                            return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path);
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {//filepath:是原图的全路径,,扩展名跟原图同
                            // Keeps the original extension, e.g. "/x/photo.png" gives "CMP_" plus
                            // a generated name and ".png", while a path with no dot gets ".jpg".
                            int indexOf = filePath.lastIndexOf(".");
                            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";//截取扩展名
                            return DateUtils.getCreateFileName("CMP_") + postfix;
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(int index, File compressFile) {
                            // Luban reports by index into the loaded list, which matches list
                            // because both were built in the same order.
                            LocalMedia media = list.get(index);
                            if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                                media.setCompressed(true);
                                media.setCompressPath(compressFile.getAbsolutePath());//压缩了的文件的路径
                                // On Android 10 and above the compressed file also serves as the
                                // sandbox path that the picker reads.
                                media.setSandboxPath(SdkVersionUtils.isQ() ? media.getCompressPath() : null);
                            }
                            // The listener is answered when the last index reports, which hands
                            // the whole list back to the picker.
                            if (index == list.size() - 1) {
                                listener.onCall(list);
                                return;
                            }
                        }
                        @Override
                        public void onError(int index, Throwable e) {
                            // Index -1 carries no item to reset, so it is ignored.
                            if (index != -1) {
                                LocalMedia media = list.get(index);
                                media.setCompressed(false);
                                media.setCompressPath(null);
                                media.setSandboxPath(null);
                                // A failed last item still answers the listener, so the picker
                                // receives the list with that item marked uncompressed.
                                if (index == list.size() - 1) {
                                    listener.onCall(list);
                                    return;
                                }
                            }
                        }
                    }).launch();
        }
    }

    //初始化======
    private void findView() {

        // The right text and back arrow are kept in the layout but made fully transparent; back's
        // click listener does nothing, so taps on it have no effect.
        right_text=(TextView)findViewById(R.id.right_text);
        right_text.setAlpha(0);
        center_title=(TextView)findViewById(R.id.center_title);
        center_title.setText("用户登录注册");
        back=(ImageView)findViewById(R.id.back);
        back.setAlpha(0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        et_user_mobile=(EditText)findViewById(R.id.et_user_mobile);
        et_phonecode=(EditText)findViewById(R.id.et_phonecode);
        get_phonecode=(TextView) findViewById(R.id.get_phonecode);
        btn_send_msg=(Button)findViewById(R.id.btn_send_msg);
        et_id_name=(EditText)findViewById(R.id.et_id_name);

        id_headimg=(ImageView)findViewById(R.id.id_headimg);
        lllogo=(LinearLayout)findViewById(R.id.lllogo);
        llnickname=(LinearLayout)findViewById(R.id.llnickname);
        rlheadimg=(RelativeLayout)findViewById(R.id.rlheadimg);

        imagecode=(ImageView)findViewById(R.id.imagecode);
        et_imgcode=(EditText) findViewById(R.id.et_imgcode);

        rb_agreerule=(CheckBox)findViewById(R.id.rb_agreerule);
        // The checkbox is the only writer of agree, which the login click reads.
        rb_agreerule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                agree= b;
                if(agree) {

                }else {

                }
            }
        });
        toseeuserrulerm=(TextView)findViewById(R.id.toseeuserrulerm);
        // Opens the privacy policy page in PrivacyPolicyActivity with the page address passed
        // under "URL".
        toseeuserrulerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PrivacyPolicyActivity.class);
                intent.putExtra("URL", "https://www.appserver.example/shunv/user/PrivacyPolicy.html");
                context.startActivity(intent);
            }
        });
    }

    //弹出框
    private void initpopupWindow() {
        // Builds a new popup each call, so every call inflates fresh views and rebinds the four
        // buttons.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_userruler, null);
        mPopUpWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches can dismiss the popup.
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        mPopUpWindow.setBackgroundDrawable(drawable);
        mPopUpWindow.setOutsideTouchable(true);//true:点击外面能消失,false:不能
        mPopUpWindow.setFocusable(true);//焦点选中表示禁止其它组件同时操作
        mPopUpWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        // Dims the activity window to 0.7 while the popup is open; the dismiss listener resets it
        // to 1.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        mPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        toseeuserruler=(TextView)contentView.findViewById(R.id.toseeuserruler);
        toseeuserruler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PrivacyPolicyActivity.class);
                intent.putExtra("URL", "https://www.appserver.example/shunv/user/PrivacyPolicy.html");
                context.startActivity(intent);
            }
        });
        toseeuseragree=(TextView)contentView.findViewById(R.id.toseeuseragree);
        toseeuseragree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The service terms open in CityParterActivity, which also receives a title under
                // "title".
                Intent intent = new Intent(context, CityParterActivity.class);
                intent.putExtra("URL", "https://www.appserver.example/shunv/user/UserServicePolicy.html");
                intent.putExtra("title", "会员服务条款");
                context.startActivity(intent);
            }
        });
        btnrefuse=(TextView)contentView.findViewById(R.id.btnrefuse);
        btnrefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing only dismisses and clears popagree; the user can still tick the
                // checkbox and log in.
                mPopUpWindow.dismiss();
                popagree=false;
                Toast.makeText(context,"请认真阅读并同意用户隐私保护政策",Toast.LENGTH_SHORT).show();
            }
        });
        btnagree=(TextView)contentView.findViewById(R.id.btnagree);
        btnagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopUpWindow.dismiss();
                popagree=true;
            }
        });
        // Anchored to the decor view and centered; context is this activity, so the cast holds.
        mPopUpWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    //自定义背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        // Changing window alpha dims the whole activity, e.g. 0.7 while the popup shows and 1 to
        // restore.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }
    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call, so the user's system font scale is
        // not applied to this screen's text.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }
}
