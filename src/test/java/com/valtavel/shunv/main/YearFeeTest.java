package com.valtavel.shunv.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.AgentPayYearFee;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

/** The yearly fee screens show the prices, order through WeChat pay and check the order. */
@RunWith(RobolectricTestRunner.class)
public class YearFeeTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** From the app's start: the Mine tab, then its row, then the row on the screen that opens. */
    static Activity mineRow(int row, int next) throws Exception {
        // A fresh app start, then the Mine tab, the given row, and the row on the screen that
        // opens; each following screen is opened from the intent captured from the one before.
        Activity main = AppTestSupport.startApp();
        main.findViewById(R.id.rb_my).performClick();
        main.findViewById(row).performClick();
        Activity screen = AppTestSupport.open(AppTestSupport.nextStarted(main));
        screen.findViewById(next).performClick();
        return AppTestSupport.open(AppTestSupport.nextStarted(screen));
    }

    /** Waits for the price, pays, and answers the check button that replaces the pay button. */
    private static Button pay(Activity fee, String price) throws Exception {
        Button pay = fee.findViewById(R.id.btn_callwxpay);
        // The pay button's text carries the price in the form ￥365/年; the wait ends once the
        // expected amount is shown.
        AppTestSupport.waitFor(() -> pay.getText().toString().contains("￥" + price + "/年"));
        pay.performClick();
        Button check = fee.findViewById(R.id.btn_selectpaysuccess);
        AppTestSupport.waitFor(() -> check.getVisibility() == View.VISIBLE);
        // WXAppStartPay read the pay data and handed it to the WeChat SDK, which has no WeChat app here
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // The pay button is hidden once the check button is shown.
        assertEquals(View.GONE, pay.getVisibility());
        return check;
    }

    private static void check(Activity fee, Button check, String toast) throws Exception {
        check.performClick();
        // The check finishes the screen whether or not the order is paid; only the toast tells the
        // outcomes apart.
        AppTestSupport.waitFor(fee::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVipOrderStaysUnpaid() throws Exception {
        Store.User user = AppTestSupport.signIn(server, "13900000351", 2);
        Activity fee = mineRow(R.id.rl_myperson, R.id.rl_myyearfee);
        Button pay = fee.findViewById(R.id.btn_callwxpay);
        // The person screen first shows the 999 price; tapping vipuser switches to the 365 level.
        AppTestSupport.waitFor(() -> pay.getText().toString().contains("￥999/年"));
        fee.findViewById(R.id.vipuser).performClick();
        Button check = pay(fee, "365");
        Store.Row order = server.store.orders.first(o -> o.is("userid", user.id));
        // Level 1 person order of 365, stored as 36500 cents and still unpaid (ispay 0).
        assertEquals("person 1 36500 0", order.s("feetype") + " " + order.s("level") + " " + order.s("fee") + " " + order.s("ispay"));
        check(fee, check, "没有支付成功,请退出后稍后重试");
    }

    @Test
    public void aPaidOrderIsConfirmedAndListed() throws Exception {
        Store.User user = AppTestSupport.signIn(server, "13900000352", 2);
        Activity fee = mineRow(R.id.rl_myperson, R.id.rl_myyearfee);
        Button check = pay(fee, "999");
        // Marking the order paid on the server before the check is what turns the result into the
        // success toast.
        server.store.markPaid(server.store.orders.first(o -> o.is("userid", user.id)).get("id"));
        check(fee, check, "您已支付成功了,谢谢,请开启您的相亲之旅吧!");

        fee = mineRow(R.id.rl_myperson, R.id.rl_myyearfee);
        ListView history = fee.findViewById(R.id.yearfeelog);
        AppTestSupport.waitFor(() -> history.getAdapter() != null);
        // Reads the first history row by asking the adapter for its view directly; the order of
        // 99900 cents shows as SVIP and 999.0元.
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("SVIP金额 999.0元", ((TextView) row.findViewById(R.id.level)).getText() + " "
                + ((TextView) row.findViewById(R.id.money)).getText());
    }

    @Test
    public void anAgentOrderStaysUnpaid() throws Exception {
        Store.User user = AppTestSupport.signIn(server, "13900000361", 4);
        Activity fee = mineRow(R.id.rl_myagent, R.id.rl_agentyearfee);
        assertEquals(AgentPayYearFee.class, fee.getClass());
        Button check = pay(fee, "1999");
        Store.Row order = server.store.orders.first(o -> o.is("userid", user.id));
        // An agent order of 1999 is stored as 199900 cents; this assertion does not read a level.
        assertEquals("agent 199900 0", order.s("feetype") + " " + order.s("fee") + " " + order.s("ispay"));
        check(fee, check, "没有支付成功,请退出后稍后重试");
    }
}
