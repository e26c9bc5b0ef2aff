/*
 * Tests both directions of the WeChat link. For a share, a fake WeChat package with the signature
 * the SDK expects is installed so that the SDK will send. The intent the person page starts is
 * then read back into a `SendMessageToWX.Req`. For an answer, `fromWeChat` lets the SDK build the
 * intent WeChat would send to an entry screen, and the pay entry screen is started with it.
 */
package com.valtavel.shunv.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.utils.CacheUtils;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.Store;

/** The WeChat jobs and answer screens: what the app hands to the WeChat SDK, and what it does with WeChat's answers. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    /**
     * Shared by the class's tests: started before the first and stopped after the last.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The intent that WeChat sends back to the app's entry screen with the answer, built by the SDK as WeChat builds it. */
    private static Intent fromWeChat(String entry, BaseResp resp) {
        // A context that reports the package com.tencent.mm, so the SDK marks the message as sent
        // by WeChat.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The target is the app's package plus ".wxapi." plus the entry name, e.g.
        // ".wxapi.WXPayEntryActivity" behind the package.
        args.targetClassName = args.targetPkgName + ".wxapi." + entry;
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        // The answer's fields go into the bundle in the form the SDK itself writes them.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(weChat, args);
        // Under Robolectric the start is only recorded, so the recorded intent is returned for the
        // test to open.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** WeChat as the SDK checks for it: the package com.tencent.mm, signed as the SDK expects. */
    private static void installWeChat() throws Exception {
        // Reads the SDK's private expected signature by reflection, so the fake package passes the
        // SDK's signature check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Installed into Robolectric's package manager, where the SDK looks for WeChat.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void aShareFromAPersonPageReachesWeChatWithItsLinkAndScene() throws Exception {
        installWeChat();
        Store.User me = AppTestSupport.signIn(server, "13600000031", 2);
        Store.Row her = AppTestSupport.person(server, "13600000032", "name", "周女士", "sex", "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("personid", her.get("id"));
        Activity page = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> AppTestSupport.screen(page).contains("周"));
        page.findViewById(R.id.ll_zhuanfa_friends).performClick();
        // A one-element array lets the lambda keep the intent it captured.
        Intent[] toWeChat = new Intent[1];
        // The share starts asynchronously, so the test polls until an intent has been started.
        AppTestSupport.waitFor(() -> (toWeChat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
        // Rebuilds the request from the intent's extras, reading it back as the receiving side
        // would.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat[0].getExtras());
        // The shared link ends with "a=" followed by the sharing user's id.
        assertEquals("https://www.matchapp.example/shunv/h5/addp.php?a=" + me.id, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // This button shares to the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // The page caches the shared person's id under "sharewxpersonid".
        assertEquals(her.get("id"), CacheUtils.getString(page, "sharewxpersonid"));
    }

    @Test
    public void aPayAnswerShowsItsResult() throws Exception {
        // "payfrom" is set before the screen is built, so "yearfee" selects the year-fee message.
        CacheUtils.putString(RuntimeEnvironment.getApplication(), "payfrom", "yearfee");
        PayResp resp = new PayResp();
        // `ERR_OK` marks the payment as successful.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Activity screen = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat("WXPayEntryActivity", resp)).setup().get();
        assertEquals("年费支付成功,请返回交费页面点击查询支付结果", ((TextView) screen.findViewById(R.id.tv_result)).getText().toString());
    }
}
