/*
 * Shows a QR code that encodes an invitation link built from the cached user id, and lets the user
 * share the same link to WeChat as a web page card. onCreate binds the views, then createcode
 * starts a background thread that renders the QR bitmap into mBitmap and posts to handler, which
 * puts the bitmap into iv_mycoder on the main thread. createcode also wires the two share buttons,
 * and each calls zhuangfawx with a flag that picks a chat or the timeline. findView must run
 * before createcode because the click listeners and the handler use the views it assigns.
 */
package com.valtavel.shunv.invite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.DensityUtil;
import com.valtavel.shunv.utils.ImageUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class AgentAddPersonfromWx extends AppCompatActivity {
    private TextView right_text, center_title;
    private ImageView back;
    private Context context;
    private Bitmap mBitmap;
    private MyApp application;
    private LinearLayout friendquan,weixin;
    private ImageView iv_mycoder;
    /**
     * The handler is created during construction on the main thread, so with no looper argument it
     * delivers to the main looper. handleMessage ignores msg.what and only displays mBitmap, which
     * the worker thread assigns before it sends the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            iv_mycoder.setImageBitmap(mBitmap);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agent_addpersonbywx_qrcode);
        context = this;
        application = (MyApp) getApplication();
        findView();
        createcode();
    }

    private void createcode() {
        // The link ends with the cached user id, so the code is specific to the logged-in user.
        // zhuangfawx builds the same URL as the shared web page.
        final String text = "https://www.app.example/shunv/h5/addpwx.php?a=" + CacheUtils.getString(context, "userid");
        getResources();
        // This is the side of the square QR image: 300 dp converted to pixels, so it matches the
        // on-screen size across densities.
        final int w_h = DensityUtil.dip2px(context, 300);
        new Thread() {
            public void run() {
                super.run();
                LogUtil.e(text);
                // Rendering runs off the main thread. The logo drawable is passed to CodeUtils
                // along with the text and size.
                mBitmap = CodeUtils.createImage(text, w_h, w_h, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                handler.sendEmptyMessage(3);
            }

        }.start();
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhuangfawx(true);
            }
        });
        friendquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhuangfawx(false);
            }
        });
    }
    /**
     * Builds a WeChat web page message and sends it. sharefriend true targets a chat
     * (WXSceneSession), and false targets the timeline (WXSceneTimeline).
     */
    public void zhuangfawx(boolean sharefriend) {
        final IWXAPI mWXApi = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID", true);
        mWXApi.registerApp("YOUR_WX_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://www.app.example/shunv/h5/addpwx.php?a="+CacheUtils.getString(context, "userid");
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = "\u7a88\u7a95\u6dd1\u5973:\u4e13\u95e8\u4e3a\u60a8\u540c\u57ce\u8131\u5355\u7684\u667a\u80fd\u5339\u914d\u5a5a\u4ecb\u5de5\u5177,\u9ad8\u6548\u5feb\u901f\u8131\u5355\u5c31\u8981\u4f7f\u7528\u7a88\u7a95\u6dd1\u5973\u5a5a\u4ecb\u5de5\u5177";
        // TextUtils.isEmpty covers both null and "". Without a nickname, the title is the same
        // sentence without the nickname prefix.
        if(!TextUtils.isEmpty(application.wxnickname)) {
            msg.title = application.wxnickname+"\u4e13\u4e1a\u5a5a\u59fb\u4ecb\u7ecd\u4eba\u9080\u8bf7\u60a8\u586b\u5199\u4e2a\u4eba\u8d44\u6599\uff0c\u5b8c\u6574\u5ba2\u89c2\u7684\u5f81\u53cb\u8d44\u6599\uff0c\u66f4\u5bb9\u6613\u5438\u5f15\u5f02\u6027\uff0c\u66f4\u6613\u8131\u5355\u3002";
        }else{
            msg.title = "\u4e13\u4e1a\u5a5a\u59fb\u4ecb\u7ecd\u4eba\u9080\u8bf7\u60a8\u586b\u5199\u4e2a\u4eba\u8d44\u6599\uff0c\u5b8c\u6574\u5ba2\u89c2\u7684\u5f81\u53cb\u8d44\u6599\uff0c\u66f4\u5bb9\u6613\u5438\u5f15\u5f02\u6027\uff0c\u66f4\u6613\u8131\u5355\u3002";
        }
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo1);
        // The thumbnail is scaled to 120 x 120 pixels. It is held in a one-element final array so
        // the anonymous Runnable below can reach it.
        final Bitmap[] thumbBmp = {Bitmap.createScaledBitmap(bmp, 120, 120, true)};
        bmp.recycle();
        // Converting the thumbnail to bytes and calling sendReq both happen on a worker thread,
        // off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp[0], true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The request gets a transaction id that Utils builds from the "webpage" tag.
                req.transaction = Utils.buildTransction("webpage");
                req.message = msg;
                if(sharefriend) {
                    req.scene = SendMessageToWX.Req.WXSceneSession; // 好友
                }else{
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;// 朋友圈
                }
                mWXApi.sendReq(req);
            }
        }).start();
    }
    /**
     * Looks up the header and content views. right_text is made fully transparent rather than
     * removed, so it still keeps its place in the layout.
     */
    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setAlpha(0);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("客户扫码自助填资料");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_mycoder = (ImageView) findViewById(R.id.iv_mycoder);
        friendquan = (LinearLayout) findViewById(R.id.friendquan);
        weixin = (LinearLayout) findViewById(R.id.weixin);
    }
}
