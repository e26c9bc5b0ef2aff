/*
 * Receives WeChat's callbacks for this app. The SDK's handleIntent parses the launching intent and
 * calls onReq or onResp, and each of those closes the activity. Only share results lead to a
 * message: a share started with a cached sharewxpersonid gets a toast, and that cache key is
 * emptied.
 */
package com.valtavel.shunv.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtavel.shunv.R;
import com.valtavel.shunv.utils.CacheUtils;

/**
 * 微信回调(分享, 登录): 微信把结果交回这里, 由 SDK 的 handleIntent 解析. 分享前缓存的
 * sharewxpersonid 在有结果时提示并清掉. 然后关闭.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_wxentry);
        // The third argument false tells the SDK not to check the WeChat app's signature when it
        // handles intents.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // handleIntent answers false when the intent is not a WeChat callback; the screen then
        // closes at once instead of waiting for one.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest callback once this already-running
        // activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Login and other responses, and shares made without a cached id, skip the toast and only
        // finish.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX
                && !TextUtils.isEmpty(CacheUtils.getString(this, "sharewxpersonid"))) {
            // The key is emptied before the toast, so each share yields at most one message even
            // if another callback arrives.
            CacheUtils.putString(this, "sharewxpersonid", "");
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "分享已取消", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
