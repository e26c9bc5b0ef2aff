/*
 * Shows the outcome of a WeChat payment as text on the pay_result screen, then closes it two
 * seconds later. Only pay responses change the text. The cached payfrom value is read once, to
 * prefix the text, and then emptied. Any other response type leaves the text unchanged but still
 * schedules the close.
 */
package com.valtavel.shunv.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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
 * 微信支付结果: 由 SDK 的 handleIntent 解析后显示在 tv_result, 过两秒关闭. 交费页面缓存的 payfrom
 * 是 "yearfee" 时是年费; 是否已付款仍以交费页面"查询"向服务器问到的为准.
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    private TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.pay_result);
        tvResult = findViewById(R.id.tv_result);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests are ignored; only onResp schedules the close.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The prefix is read and cleared in one step, so a later payment without payfrom is
            // not labelled as the annual fee; for example payfrom "yearfee" with ERR_OK shows
            // 年费支付成功,请返回交费页面点击查询支付结果.
            String what = "yearfee".equals(CacheUtils.getString(this, "payfrom")) ? "年费" : "";
            CacheUtils.putString(this, "payfrom", "");
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                tvResult.setText(what + "支付成功,请返回交费页面点击查询支付结果");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                tvResult.setText(what + "支付已取消");
            } else {
                // Any other code is shown as a number, e.g. ERR_COMM gives 支付失败:-1.
                tvResult.setText(what + "支付失败:" + resp.errCode);
            }
        }
        // The close is posted on tvResult's handler after 2000 ms, so the result stays readable.
        // It is posted for every response type.
        tvResult.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }
}
