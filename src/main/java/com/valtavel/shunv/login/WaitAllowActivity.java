/*
 * Shows the review state of the user's submitted profile and offers ways to hurry it: call
 * support, save support's QR code, share an invite page to WeChat, edit the profile or log out.
 * onCreate binds the views in findView, then getAllowStatus sends two independent requests and
 * starts an image load. The status reply sets the main button's action or leaves the page, and the
 * phone reply enables the call button. The call and save actions re-check their permission on
 * every tap and only request it when missing, so after granting, the user taps again.
 */
package com.valtavel.shunv.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.db.LoginDBHelper;
import com.valtavel.shunv.main.PrivacyPolicyActivity;
import com.valtavel.shunv.main.UserAddPerson;
import com.valtavel.shunv.main.WelcomeActivity;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.ImageUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;

import java.io.File;

/**
 * 个人资料审核中的等待页(WaitAllowActivityforAgent 的个人用户版). 审核状态取自 howtogo:
 * 3 审核中, 0 未通过(重新录入资料), <0 需重新登录, 其他(已通过等)回到启动屏重新分流.
 */
public class WaitAllowActivity extends AppCompatActivity {
    /**
     * Used with LoginDBHelper in exitapp. A different version number would make the open helper
     * run its upgrade path.
     */
    private static final String DB_NAME = "login.db";
    private static final int DB_VERSION = 1;
    /**
     * One request code serves both the phone and the storage permission, because a grant only
     * takes effect on the next tap.
     */
    private static final int REQUEST_PERMISSION = 1;
    /**
     * The same address feeds the on-screen image and the save action, so both show the same code.
     */
    private static final String QRCODE_URL = "https://www.app-host.example/shunv/weixin/kefuqrcode.png";

    private Context context;
    private MyApp application;
    private TextView center_title, right_text, allowstatus, allowtip, btn_saveqrcode, toseeuserrulerm;
    private ImageView back, addweixinqrcode;
    private Button btn_waitallow, btn_telkefu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_wait_allow);
        context = this;
        application = (MyApp) getApplication();
        // findView must come first, because the callbacks started in getAllowStatus write to the
        // views it binds.
        findView();
        getAllowStatus();
    }

    private void getAllowStatus() {
        OkGo.<String>post("https://www.app-host.example/shunv/howtogo6.php?action=howtogo")
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.e("审核状态:" + body);
                        // A non-numeric reply is ignored, leaving the layout's default texts and
                        // no action on the main button.
                        if (!Utils.isString2int(body)) {
                            return;
                        }
                        int code = Integer.parseInt(body);
                        // The token is refused, so the start screen is opened and this page is
                        // closed so it doesn't stay under it.
                        if (code < 0) {//token失效,免密登录
                            new LoginWithToken(context).login();
                            finish();
                        } else if (code == 3) {
                            // Under review, the main button only shows a toast and closes the
                            // page.
                            allowstatus.setText("审核状态:等待审核");
                            btn_waitallow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(context, "一个工作日审核完成", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                        } else if (code == 0) {
                            allowstatus.setText("审核状态:审核不通过,请修改资料后重新提交");
                            btn_waitallow.setText("重新录入资料");
                            btn_waitallow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateperson();
                                }
                            });
                        } else {//已审核通过等,回启动屏重新分流
                            // Any other value, for example 1 or 2, reaches this branch.
                            startActivity(new Intent(context, WelcomeActivity.class));
                            finish();
                        }
                    }
                });
        OkGo.<String>post("https://www.app-host.example/shunv/getZoneProxyMobile.php?action=getZoneProxyMobile")
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw body is used as the number. For example, body 4001234567 gives
                        // the label 给客服打电话:4001234567 and the dial URI tel:4001234567. Until this
                        // reply arrives, the button has no click action.
                        final String tel = response.body();
                        btn_telkefu.setText("给客服打电话:" + tel);
                        btn_telkefu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    Toast.makeText(context, "没有拔打电话的权限,请允许拔打电话的权限", Toast.LENGTH_SHORT).show();
                                    ActivityCompat.requestPermissions(WaitAllowActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PERMISSION);
                                } else {
                                    // The tip text changes only on a tap with the permission
                                    // granted, just before the dialer opens.
                                    allowtip.setText("人工审核时限:1天内,您可以打客服电话" + tel + "催审,也可以加客服微信催审。");
                                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                                }
                            }
                        });
                    }
                });
        // Loads apart from both requests, so the QR code can show even when they fail.
        Glide.with(context).load(QRCODE_URL).into(addweixinqrcode);
    }

    private void findView() {
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("资料审核中...");
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu();
            }
        });
        back = (ImageView) findViewById(R.id.back);
        // The back arrow is fully transparent but still takes clicks and still closes the page.
        back.setAlpha(0f);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toseeuserrulerm = (TextView) findViewById(R.id.toseeuserrulerm);
        toseeuserrulerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PrivacyPolicyActivity.class);
                // PrivacyPolicyActivity reads the page to open from the "URL" extra.
                intent.putExtra("URL", "https://www.app-host.example/shunv/user/PrivacyPolicy.html");
                startActivity(intent);
            }
        });
        allowstatus = (TextView) findViewById(R.id.allowstatus);
        allowtip = (TextView) findViewById(R.id.allowtip);
        btn_waitallow = (Button) findViewById(R.id.btn_waitallow);
        btn_telkefu = (Button) findViewById(R.id.btn_telkefu);
        addweixinqrcode = (ImageView) findViewById(R.id.addweixinqrcode);
        btn_saveqrcode = (TextView) findViewById(R.id.btn_saveqrcode);
        btn_saveqrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission the request is made and nothing is saved; saving
                // waits for the next tap.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "没有写入存贮卡的权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(WaitAllowActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
                } else {
                    saveQrcode();
                }
            }
        });
    }

    //菜单: 修改资料, 退出登录, 分享到微信(好友/朋友圈); 个人用户没有撤销审核一项
    private void showPopupMenu() {
        PopupMenu popupMenu = new PopupMenu(context, right_text);
        popupMenu.inflate(R.menu.menu_wait_arrow);
        // The item is removed before the menu shows. The listener's last branch returns false for
        // any id it doesn't handle.
        popupMenu.getMenu().removeItem(R.id.deleteperson);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.updateperson) {
                    updateperson();
                } else if (id == R.id.exitapp) {
                    exitapp();
                } else if (id == R.id.zhuanfawx) {
                    zhuanfawx(true);
                } else if (id == R.id.ll_zhuanfa_friends) {
                    zhuanfawx(false);
                } else {
                    return false;
                }
                return true;
            }
        });
        popupMenu.show();
    }

    private void updateperson() {
        // Closing this page means Back from the profile form doesn't return to the waiting screen.
        startActivity(new Intent(context, UserAddPerson.class));
        finish();
    }

    //退出登录: 清空登录表和缓存的userid/token, 回到手机号登录
    private void exitapp() {
        // Local logout happens only in onSuccess, so a failed request leaves the stored login and
        // token as they were.
        OkGo.<String>post("https://www.app-host.example/shunv/exitApp.php?action=exitApp")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Empties the login table, the cached token and userid, and the ones in
                        // MyApp, so no saved login remains.
                        SQLiteDatabase db = new LoginDBHelper(context, DB_NAME, null, DB_VERSION).getWritableDatabase();
                        db.execSQL("delete from login");
                        db.close();
                        CacheUtils.putString(context, "token", "");
                        CacheUtils.putString(context, "userid", "");
                        application.token = "";
                        application.userid = "";
                        Toast.makeText(context, "退登成功", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(context, LoginByPhoneActivity.class));
                        finish();
                    }
                });
    }

    //sharefriend: true 发给微信好友, false 发到朋友圈
    private void zhuanfawx(final boolean sharefriend) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        final IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared page carries the cached userid as parameter a; for example, userid 57 gives
        // a=57.
        webpage.webpageUrl = "https://www.app-host.example/shunv/h5/addp.php?a=" + CacheUtils.getString(context, "userid");
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "相亲找对象就上窈窕淑女，真实简单，快速高效!";
        msg.description = "您附近本地海量单身男女信息资源库，信息真实可靠。赶快下载脱单神器窈窕淑女吧！";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo1);
        // The message thumbnail is scaled to 120×120 from the app logo.
        final Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
        thumb.recycle();
        // Converting the thumbnail to bytes and sending run on a worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = Utils.buildTransction("webpage");
                req.message = msg;
                // true picks the chat session (a friend), false the timeline (moments).
                req.scene = sharefriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }
        }).start();
    }

    //下载客服二维码并存到相册
    private void saveQrcode() {
        // downloadOnly fetches the image as a file, and preload starts it with no view target, so
        // both results arrive in this listener.
        Glide.with(context).downloadOnly().load(QRCODE_URL).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // A millisecond timestamp in the name keeps each save from overwriting an earlier
                // one.
                File file = new File(PathUtils.getExternalDcimPath(), "content_" + System.currentTimeMillis() + ".png");
                if (FileUtils.copy(resource.getAbsolutePath(), file.getAbsolutePath())) {
                    // The media-scan broadcast lets the gallery pick up the new file.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Toast.makeText(context, "图片保存到相册成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "图片保存到相册失败", Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves Glide's normal handling of the result in place.
                return false;
            }
        }).preload();
    }
}
