/*
 * Drives the invite flow against a local test server that is started once for the class. The
 * invite page is fetched over HTTP with OkHttp, and paid orders are written straight into the
 * server's store. The app's screens are then driven under Robolectric to check invitee rows,
 * commissions, withdrawal toasts, the QR code and the withdrawal records. The helpers chain in
 * order: accept posts a phone to the page, invitedAndPaid logs the invitee in and marks an order
 * paid, myInvitees opens the list from the Mine tab, and listed or withdraw wait on the main
 * looper or on toasts. Each test uses its own phone numbers because every test shares one server
 * and store.
 */
package com.valtavel.shunv.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.main.PersonPayYearFee;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

/** Invitees from the invite page, their commission, withdrawals, the QR code and the records. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    /**
     * Shared by all tests of the class and started before the first one; its store is read and
     * written directly to set up users and orders.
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

    /** Sends the invite page (h5/addp.php) of the link with a phone typed in, as the invited person does; answers the page. */
    private static String accept(String link, String mobile) throws Exception {
        // The link carries the public host, and swapping it for the server's base URL sends the
        // same path and query to the local server. With a null mobile the builder stays a GET and
        // fetches the empty form; a phone number turns it into a form POST.
        Request.Builder page = new Request.Builder().url(link.replace("https://www.app.example", server.base()));
        if (mobile != null) page.post(new FormBody.Builder().add("mobile", mobile).build());
        // The whole body is read as a string so that tests can look for markers in the returned
        // page.
        return new OkHttpClient().newCall(page.build()).execute().body().string();
    }

    private static String link(Store.User inviter) {
        return "https://www.app.example/shunv/h5/addp.php?a=" + inviter.id;
    }

    /** The invitee logs in and pays the SVIP fee (paid by test code: the stand-in takes no payment). */
    private static Store.User invitedAndPaid(Store.User inviter, String mobile, String nickname) throws Exception {
        // Fails early unless the page confirms acceptance, so the later commission checks never
        // run on an invitee who was refused.
        assertTrue(accept(link(inviter), mobile).contains("已接受邀请"));
        // The nickname is what the invitee rows show later. The fee is in hundredths, so 99900 is
        // the 999 yuan that the commission checks start from.
        return paid(server.store.loginUser(mobile, nickname, ""), "99900");
    }

    private static Store.User paid(Store.User user, String fee) {
        // The order starts with ispay 0 and is then turned paid by markPaid, using the id that the
        // insert returned.
        server.store.markPaid(server.store.orders.insert(Store.Row.of("userid", user.id, "feetype", "person",
                "level", "2", "fee", fee, "ispay", "0")).get("id"));
        return user;
    }

    /** Opens the Mine tab's "my invitees" row of the started app. */
    private static Activity myInvitees(Activity main) throws Exception {
        // Both clicks only record started intents under Robolectric; nextStarted takes the intent
        // and open builds the list screen from it.
        main.findViewById(R.id.rb_my).performClick();
        main.findViewById(R.id.rl_myinvite).performClick();
        return listed(AppTestSupport.open(AppTestSupport.nextStarted(main)));
    }

    /** Waits until the list screen has drawn its rows. */
    private static Activity listed(Activity list) throws Exception {
        AppTestSupport.waitFor(() -> {
            // Each poll advances the main looper by 20 ms, so posted work that fills the list gets
            // to run; the wait ends once the RecyclerView has at least one child.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return ((ViewGroup) list.findViewById(R.id.recyclerView)).getChildCount() > 0;
        });
        return list;
    }

    private static String title(Activity screen) {
        return AppTestSupport.text(screen, R.id.center_title);
    }

    /** Taps the first row's withdraw button and answers the toast. */
    private static String withdraw(Activity list) throws Exception {
        View button = list.findViewById(R.id.paybtn);
        // Checked first because performClick also works on a hidden view, so a list that hides the
        // button would otherwise pass unnoticed.
        assertEquals(View.VISIBLE, button.getVisibility());
        // The count is taken before the click so that the wait below ends on the new toast, not on
        // one left over from an earlier step.
        int toasts = ShadowToast.shownToastCount();
        button.performClick();
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theInvitePageAddsAnInviteeWhoseFeeIsMyCommission() throws Exception {
        // The signed-in user is the inviter. The page is then tried with no phone, a ten-digit
        // phone, the inviter's own phone, and a phone that already accepted; each must show its
        // form or its refusal.
        Store.User me = AppTestSupport.signIn(server, "13900000371", 2);
        assertTrue(accept(link(me), null).contains("name=\"mobile\""));
        assertTrue(accept(link(me), "1390000037").contains("手机号不正确"));
        assertTrue(accept(link(me), "13900000371").contains("不能邀请自己"));
        invitedAndPaid(me, "13900000372", "小李");
        assertTrue(accept(link(me), "13900000372").contains("该手机号已接受过邀请"));

        // The title ends with the number of invitees, here 1.
        Activity list = myInvitees(AppTestSupport.startApp());
        assertEquals("我邀请的客户1", title(list));
        String screen = AppTestSupport.screen(list);
        // 20% of the 999 yuan fee
        assertTrue(screen, screen.contains("小李\n  VIP\n  199.8\n"));
    }

    @Test
    public void myInviteesInviteesShowMySecondLevelCommissionToWithdraw() throws Exception {
        Store.User me = AppTestSupport.signIn(server, "13900000381", 2);
        // Two levels of invites: the signed-in user invites the second user, who invites a third,
        // so the third user's fee gives the signed-in user the second-level commission.
        Store.User he = invitedAndPaid(me, "13900000382", "小王");
        invitedAndPaid(he, "13900000383", "小张");
        // Paying a fee of the signed-in user's own and setting an openid meets both conditions
        // that withdraw is refused without in the last test.
        paid(me, "36500").wxopenid = "openid381"; // as a WeChat login gives

        Activity mine = myInvitees(AppTestSupport.startApp());
        // Tapping the commission amount of an invitee row opens that invitee's own invitees.
        mine.findViewById(R.id.userfanyongmoney).performClick();
        Activity his = listed(AppTestSupport.open(AppTestSupport.nextStarted(mine)));
        assertEquals("Ta邀请的客户1", title(his));
        String screen = AppTestSupport.screen(his);
        // 10% of the 999 yuan fee
        assertTrue(screen, screen.contains("小张\n  VIP\n  99.9\n"));
        assertEquals("请查阅微信零钱账单!", withdraw(his));
        // The recorded cash of 9990 is the 99.9 shown on screen, in hundredths.
        assertEquals("9990", server.store.withdrawals.first(w -> w.is("userid", me.id)).s("cash"));
    }

    @Test
    public void myQrCodeIsMyInviteLink() throws Exception {
        Store.User me = AppTestSupport.signIn(server, "13900000391", 2);
        invitedAndPaid(me, "13900000392", "");
        Activity invitees = myInvitees(AppTestSupport.startApp());
        AppTestSupport.menu(invitees, "我的邀请码");
        Activity qrcode = AppTestSupport.open(AppTestSupport.nextStarted(invitees));
        // The image in the QR view is decoded and must equal exactly the link that accept uses.
        assertEquals(link(me), AppTestSupport.qrCode(qrcode.findViewById(R.id.iv_mycoder)));
    }

    @Test
    public void aWithdrawalNeedsMyPaidFeeAndWeChatAndIsListed() throws Exception {
        Store.User me = AppTestSupport.signIn(server, "13900000401", 2);
        invitedAndPaid(me, "13900000402", "小赵");
        Activity main = AppTestSupport.startApp();

        Activity list = myInvitees(main);
        // With no paid fee the withdrawal is refused, and the app starts the fee payment screen,
        // which the next line checks.
        assertEquals("交费后,才可提现", withdraw(list));
        assertEquals(PersonPayYearFee.class, AppTestSupport.open(AppTestSupport.nextStarted(list)).getClass());

        paid(me, "36500");
        // myInvitees is reopened on the same main screen after each change, so the list loads the
        // current state from the server.
        assertEquals("没有openid没有对接微信", withdraw(myInvitees(main)));
        me.wxopenid = "openid401";
        assertEquals("请查阅微信零钱账单!", withdraw(myInvitees(main)));
        list = myInvitees(main);
        // After a successful withdrawal, the reopened row hides its button.
        assertEquals(View.GONE, list.findViewById(R.id.paybtn).getVisibility());

        AppTestSupport.menu(list, "提现记录");
        // The records list names the invitee and shows the 199.8 that was withdrawn.
        Activity records = listed(AppTestSupport.open(AppTestSupport.nextStarted(list)));
        assertEquals("我的提现记录1", title(records));
        String screen = AppTestSupport.screen(records);
        assertTrue(screen, screen.contains("小赵\n  ¥199.8\n"));
    }
}
