/*
 * Turns the server's order JSON into a WeChat PayReq and hands it to the WeChat app. A missing key
 * stops everything before any request is sent and shows a toast. A refused send shows the install
 * hint. Nothing is returned: the outcome comes back later through the payment callback activity.
 */
package com.valtavel.shunv.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtavel.shunv.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调起微信支付: payData 是服务端下单后返回的JSON(appid, partnerid, prepayid, package, noncestr,
 * timestamp, sign). 支付结果由微信回到 wxapi.WXPayEntryActivity, 是否已付款只以服务端查询为准.
 */
public class WXAppStartPay {

    public static void proceedData(Context context, String payData) {
        PayReq req = new PayReq();
        try {
            // getString throws JSONException for an absent key, so one missing field ends the
            // attempt without building a partial request.
            JSONObject json = new JSONObject(payData);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
        } catch (JSONException e) {
            LogUtil.e(e);
            Toast.makeText(context, "支付数据有误,请稍候再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The API object is created and registered with the appId from the payload itself, so the
        // order decides which registered app handles the payment.
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        api.registerApp(req.appId);
        // Any false return from sendReq, meaning the request was not handed over, is reported with
        // the install hint.
        if (!api.sendReq(req)) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
