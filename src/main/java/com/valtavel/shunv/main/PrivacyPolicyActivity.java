package com.valtavel.shunv.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 网页显示: loads the page in the "URL" extra into a WebView inside web_frame. An optional
 * "title" extra is shown above the page.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_user_agreement);

        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            TextView tv_title = new TextView(this);
            tv_title.setText(title);
            tv_title.setTextSize(18);
            tv_title.setPadding(24, 24, 24, 24);
            box.addView(tv_title);
        }
        webView = new WebView(this);
        // Links open inside this page host instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        box.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout web_frame = findViewById(R.id.web_frame);
        web_frame.addView(box);
        // The page is fetched through OkGo (so it follows MyApp's server setting) and shown with
        // its own address as base.
        final String url = getIntent().getStringExtra("URL");
        OkGo.<String>get(url).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                webView.loadDataWithBaseURL(url, response.body(), "text/html", "utf-8", url);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        webView.destroy();
        super.onDestroy();
    }
}
