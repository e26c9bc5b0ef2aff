/*
 * Shows an agent applicant the review status of their registration and lets them act on it.
 * onCreate binds the views in findView and then calls getAllowStatus, which sends two independent
 * OkGo requests with the cached token and loads the support QR image through Glide. The status
 * reply decides how btn_waitallow behaves, or moves on to WelcomeActivity; the phone-number reply
 * enables the call button. A popup menu offers editing, deleting the application, logging out and
 * WeChat sharing. Logging out clears the local login table and the cached token and user id.
 */
package com.valtavel.shunv.login;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.RegAgentActivity;
import com.valtavel.shunv.agent.UpdateAgentActivity;
import com.valtavel.shunv.login.db.LoginDBHelper;
import com.valtavel.shunv.main.PrivacyPolicyActivity;
import com.valtavel.shunv.main.WelcomeActivity;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.ImageUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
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

import java.io.File;

public class WaitAllowActivityforAgent extends AppCompatActivity {
    private ImageView back;
    private TextView center_title, right_text;
    /**
     * Mirrors the agreement checkbox; only the checkbox listener set up in findView writes it.
     */
    private boolean agree = false;
    private MyApp application;
    private TextView allowstatus, allowtip, btn_saveqrcode;
    private ImageView addweixinqrcode;
    private CheckBox rb_agreerule;
    private String TAG = "wailallow";
    private TextView toseeuserrulerm;
    private Button btn_waitallow, btn_telkefu;

    //数据库
    private static final String DB_NAME = "login.db";
    private static final int DB_VERSION = 1;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_wait_allowforagent);
        // Set before findView, because the click listeners and network callbacks built there use
        // this field.
        context = this;
        application = (MyApp) getApplication();
        // Views must be bound before getAllowStatus, since its callbacks write straight into
        // allowstatus, btn_waitallow and btn_telkefu.
        findView();
        getAllowStatus();

    }

    /**
     * Sends the status request and the support-phone request one after the other without waiting,
     * so either reply can arrive first and each callback touches only its own views. The QR image
     * is loaded at the same time.
     */
    private void getAllowStatus() {
        OkGo.<String>post("https://www.matchmaker.example/app/getRegAgentAllowStatus.php?action=getRegAgentAllowStatus")
                .params("token", application.getToken())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtil.e("response.body():" + response.body());
                        // A body without '|' is ignored, which leaves the status text and buttons
                        // as the layout set them.
                        if (response.body().contains("|")) {
                            // A limit of -1 keeps trailing empty fields, so arr always has at
                            // least two entries once '|' is present. For example, "1|photo
                            // unclear" gives ["1", "photo unclear"] and "0|" gives ["0", ""].
                            String[] arr = response.body().split("\\|", -1);
                            LogUtil.e(arr[0]);
                            LogUtil.e(arr[1]);
                            String status = "";
                            // "0" means pending and "1" means rejected. Any other code, even an
                            // unexpected one, is shown as approved, but only "2" triggers the move
                            // to WelcomeActivity below.
                            if (arr[0].equals("0")) {
                                status = "等待审核";
                            } else if (arr[0].equals("1")) {
                                status = "审核不通过";
                            } else {
                                status = "审核通过";
                            }
                            allowstatus.setText("审核状态:" + status);
                            // Pending keeps the user on a plain "wait" button. Rejected appends
                            // arr[1] as the reason and turns the same button into a shortcut to
                            // re-enter data.
                            if (arr[0].equals("0")) {
                                setListener();
                            } else if (arr[0].equals("1")) {
                                allowstatus.setText("审核状态:" + status + ",审核不通过的原因:" + arr[1]);
                                btn_waitallow.setText("重新录入资料");
                                btn_waitallow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updateperson();
                                        finish();
                                    }
                                });
                            } else if (arr[0].equals("2")) {
                                Intent intent = new Intent(context, WelcomeActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
        // The whole response body is treated as the phone number and is used unparsed both in the
        // button label and in the tel: URI.
        OkGo.<String>post("https://www.matchmaker.example/app/getZoneProxyMobile.php?action=getZoneProxyMobile")
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        String tel = response.body();
                        LogUtil.e(tel);
                        btn_telkefu.setText("给客服打电话:" + tel);
                        // The call action is attached only after this reply arrives; until then
                        // this class gives btn_telkefu no click handler.
                        btn_telkefu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without CALL_PHONE the tap only requests the permission. The
                                // class has no permission-result handler, so the user has to tap
                                // again after granting it.
                                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    Toast.makeText(context, "没有拔打电话的权限,请允许拔打电话的权限", Toast.LENGTH_SHORT).show();
                                    ActivityCompat.requestPermissions(WaitAllowActivityforAgent.this, new String[]{android.Manifest.permission.CALL_PHONE}, REQUEST_EXTERNAL_STORAGE);
                                } else {
                                    allowtip.setText("人工审核时限:1天内,您可以打客服电话" + tel + "，13800000001，13800000002催审,也可以加客服微信" + tel + "，13800000001，13800000002催审。");
                                    // ACTION_DIAL opens the dialer with the number filled in but
                                    // does not place the call itself.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + tel);
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });
        // The same image address is downloaded again by saveImgToLocal when the user saves it.
        Glide.with(context).load("https://www.matchmaker.example/app/weixin/kefuqrcode.png").into(addweixinqrcode);
    }

    /**
     * Used for the pending state: tapping shows a one-working-day notice and closes the screen.
     */
    private void setListener() {
        btn_waitallow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "一个工作日审核完成", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Binds every view and attaches the listeners that do not depend on server data. btn_waitallow
     * and btn_telkefu get their handlers later, from the replies in getAllowStatus.
     */
    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu();
            }
        });
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("婚介等待审核中...");
        back = (ImageView) findViewById(R.id.back);
        // Alpha 0 hides the back arrow, but the view still takes clicks, so tapping its area still
        // finishes the activity.
        back.setAlpha(0f);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rb_agreerule = (CheckBox) findViewById(R.id.rb_agreerule);
        rb_agreerule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agree = isChecked;
            }
        });
        toseeuserrulerm = (TextView) findViewById(R.id.toseeuserrulerm);
        toseeuserrulerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PrivacyPolicyActivity receives the page to show through the "URL" extra.
                Intent intent = new Intent(context, PrivacyPolicyActivity.class);
                intent.putExtra("URL", "https://www.matchmaker.example/app/user/PrivacyPolicy.html");
                context.startActivity(intent);
            }
        });
        btn_waitallow = (Button) findViewById(R.id.btn_waitallow);
        btn_telkefu = (Button) findViewById(R.id.btn_telkefu);
        allowstatus = (TextView) findViewById(R.id.allowstatus);
        allowtip = (TextView) findViewById(R.id.allowtip);
        addweixinqrcode = (ImageView) findViewById(R.id.addweixinqrcode);
        btn_saveqrcode = (TextView) findViewById(R.id.btn_saveqrcode);
        btn_saveqrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs write access to external storage. Without it the tap only asks for
                // both storage permissions, and the user must tap again.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(WaitAllowActivityforAgent.this, "没有写入存贮卡的权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(WaitAllowActivityforAgent.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {
                    saveImgToLocal(context, "https://www.matchmaker.example/app/weixin/kefuqrcode.png");
                }
            }
        });
    }

    /**
     * Anchored to the title bar's right text. Each known item returns true to mark the click as
     * handled, and unknown ids return false.
     */
    private void showPopupMenu() {
        PopupMenu popupMenu = new PopupMenu(context, right_text);
        popupMenu.inflate(R.menu.menu_wait_arrow);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.updateperson:
                        updateperson();
                        return true;
                    case R.id.deleteperson:
                        deleteperson();
                        return true;
                    case R.id.exitapp:
                        exitapp();
                        return true;
                    // true shares to a single WeChat chat, false shares to the WeChat timeline;
                    // see the scene choice in zhuangfawx.
                    case R.id.zhuanfawx:
                        zhuangfawx(true);
                        return true;
                    case R.id.ll_zhuanfa_friends:
                        zhuangfawx(false);
                        return true;
                    default:
                        return false;

                }

            }
        });
        popupMenu.show();
    }

    /**
     * Local session data is cleared only in onSuccess. If the logout request fails, the token,
     * user id and login table stay as they were and the screen remains open.
     */
    private void exitapp() {

        OkGo.<String>post("https://www.matchmaker.example/app/exitApp.php?action=exitApp")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtil.e(response.body());
                        // Clears the database row, then the cached token and user id, and only
                        // then opens the phone login, so the next screen sees no stored session.
                        deleteLoginDB();
                        CacheUtils.putString(WaitAllowActivityforAgent.this, "token", "");
                        CacheUtils.putString(WaitAllowActivityforAgent.this, "userid", "");
                        Toast.makeText(WaitAllowActivityforAgent.this, "退登成功", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(context, LoginByPhoneActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * The condition "where 1" is always true, so every row of the login table is removed; the
     * table itself is kept.
     */
    private void deleteLoginDB() {
        LoginDBHelper loginDBHelper = new LoginDBHelper(context, DB_NAME, null, DB_VERSION);
        SQLiteDatabase db = loginDBHelper.getWritableDatabase();
        String tbname = "login";

        String sql = "delete from  " + tbname + " where 1";
        db.execSQL(sql);

        db.close();
    }

    /**
     * Finishes this screen after starting the edit screen, so back navigation skips the waiting
     * page.
     */
    private void updateperson() {
        Intent intent = new Intent(context, UpdateAgentActivity.class);
        context.startActivity(intent);
        finish();
    }

    /**
     * Asks for confirmation first. Only the positive button sends the delete request, and only a
     * successful reply sends the user to RegAgentActivity to register again.
     */
    private void deleteperson() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("删除资料,撤销审核,请审慎操作").setIcon(R.mipmap.ic_launcher).setMessage("删除资料,撤销审核,此操作将删除您前面录入的所有资料,退回到重新录入婚介信息,您确定执行此操作吗?,请谨慎操作");
        alertDialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OkGo.<String>post("https://www.matchmaker.example/app/userdeleteRegAgent.php?action=userdeleteRegAgent")
                        .params("token", application.getToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(final Response<String> response) {
                                LogUtil.e(response.body());
                                Intent intent = new Intent(context, RegAgentActivity.class);
                                context.startActivity(intent);
                                finish();
                            }
                        });
            }
        });
        alertDialog.setNegativeButton("不撤销,返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Builds a WeChat webpage share whose link carries the cached user id. After logout that id is
     * cached as empty, so the link ends without a value.
     */
    public void zhuangfawx(boolean sharefriend) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
// 通过WXAPIFactory工厂,获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, true);
// 将应用的appId注册到微信
        api.registerApp(APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://www.matchmaker.example/app/h5/addp.php?a=" + CacheUtils.getString(context, "userid");
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "相亲找对象就上窈窕淑女，真实简单，快速高效!";
        msg.description = "您附近本地海量单身男女信息资源库，信息真实可靠。往前一路是幸福，后退一步是孤独！赶快下载脱单神器窈窕淑女吧！";
        // The logo is scaled to a 120x120 thumbnail and the full-size bitmap is recycled straight
        // away; only the scaled copy is used afterwards.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo1);
        final Bitmap[] thumbBmp = {Bitmap.createScaledBitmap(thumb, 120, 120, true)};
        thumb.recycle();
        // The thumbnail conversion and sendReq run on a new background thread. msg and api are
        // captured from the enclosing method.
        new Thread(new Runnable() {
                       @Override
                       public void run() {
                           msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp[0], true);
                           SendMessageToWX.Req req = new SendMessageToWX.Req();
                           req.transaction = Utils.buildTransction("webpage");
                           req.message = msg;
                           // WXSceneSession targets a single chat and WXSceneTimeline targets the
                           // WeChat timeline.
                           if (sharefriend) {
                               req.scene = SendMessageToWX.Req.WXSceneSession;
                           } else {
                               req.scene = SendMessageToWX.Req.WXSceneTimeline;
                           }
                           api.sendReq(req);

                       }
                   }
        ).start();

    }

    /**
     * Every call resets the configuration to defaults, including the font scale, so text size
     * ignores the system font setting on each resource lookup.
     */
    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * downloadOnly fetches the image into Glide's file cache without decoding it. Both listener
     * methods return false, so Glide continues its normal handling after each toast.
     */
    private void saveImgToLocal(Context context, String supLogoUrl) {
        Glide.with(context).downloadOnly()
                .load(supLogoUrl)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
                        // The cached file is copied, not moved, so Glide's cache entry stays where
                        // it is.
                        saveToAlbum(context, resource.getAbsolutePath());
                        return false;
                    }
                }).preload();
    }


    /**
     * 保存网络图片到本地相册
     *
     * @param context context
     * @param srcPath 图片路径
     */
    private void saveToAlbum(Context context, String srcPath) {
        // Naming the copy with the current time in milliseconds gives a new file on each save
        // instead of overwriting an earlier one.
        File galleryDir = new File(PathUtils.getExternalDcimPath());
        File file = new File(galleryDir, "content_" + System.currentTimeMillis() + ".png");
        if (FileUtils.copy(srcPath, file.getAbsolutePath())) {
            // 通知更新相册
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            ToastUtils.showShort("图片保存到相册成功");
        } else {
            ToastUtils.showShort("图片保存到相册失败");
        }
    }

    /**
     * Request code passed to both permission requests, for storage and for the phone call.
     * PERMISSIONS_STORAGE lists the read and write storage permissions asked for together.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
