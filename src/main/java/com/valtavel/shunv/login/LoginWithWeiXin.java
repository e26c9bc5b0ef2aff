/*
 * Asks WeChat to authorize the user and returns right after sending; the answer arrives
 * asynchronously.
 */
package com.valtavel.shunv.login;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权登录: 向微信发出 SendAuth 请求(snsapi_userinfo), 结果由微信回到 wxapi.WXEntryActivity.
 */
public class LoginWithWeiXin {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private final Context context;

    public LoginWithWeiXin(Context context) {
        this.context = context;
    }

    public void login() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // The app id is registered before sendReq. A false return means the request could not be
        // handed over, which shows the install hint.
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is echoed back with the auth result, so the receiver can tie it to this
        // request.
        req.state = "shunv_wx_login";
        if (!api.sendReq(req)) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
