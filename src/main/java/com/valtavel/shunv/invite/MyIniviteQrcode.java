/*
 * Shows a QR code encoding the logged-in user's invitation link, which is addp.php with the cached
 * user id. onCreate binds the views, then createcode renders the code on a background thread into
 * mBitmap. It then posts to handler, which sets the bitmap on iv_mycoder on the main thread.
 */
package com.valtavel.shunv.invite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.DensityUtil;
import com.valtavel.shunv.utils.LogUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class MyIniviteQrcode extends AppCompatActivity {
    private TextView right_text, center_title;
    private ImageView back;
    private Context context;
    private Bitmap mBitmap;
    private MyApp application;
    private ImageView iv_mycoder;
    /**
     * The handler is bound to the main looper because it is created during activity construction.
     * The message's what value is not checked, so any message shows mBitmap.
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
        setContentView(R.layout.activity_my_inivite_qrcode);
        context = this;
        application = (MyApp) getApplication();
        findView();
        createcode();
    }

    private void createcode() {
        final String text = "https://www.app.example/shunv/h5/addp.php?a=" + CacheUtils.getString(context, "userid");
        getResources();
        // The QR code is rendered square, with each side 300 dp converted to pixels.
        final int w_h = DensityUtil.dip2px(context, 300);
        new Thread() {
            public void run() {
                super.run();
                LogUtil.e(text);
                mBitmap = CodeUtils.createImage(text, w_h, w_h, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                // Sending the message after assigning mBitmap makes the worker thread's write
                // visible to the main thread when handleMessage reads it.
                handler.sendEmptyMessage(3);
            }

        }.start();
    }

    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setAlpha(0);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("我的邀请码");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_mycoder = (ImageView) findViewById(R.id.iv_mycoder);
    }
}
