/*
 * Covers a matchmaker's wait for approval under Robolectric, with a local test server shared by
 * the class. registered writes a user of status 5 and an agent record straight into the store.
 * waiting starts the app and polls the waiting screen until its status line begins with the
 * expected text. The tests then change the record's allow and denyreason fields in the store and
 * open the screen again to see each state, or drive its buttons and menu and check the started
 * intents and the store.
 */
package com.valtavel.shunv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.RegAgentActivity;
import com.valtavel.shunv.agent.UpdateAgentActivity;
import com.valtavel.shunv.main.MainActivity;
import com.valtavel.shunv.main.WelcomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.Store;

/** A registered matchmaker waits for approval, re-enters a rejected registration, withdraws it, calls support. */
@RunWith(RobolectricTestRunner.class)
public class AgentWaitTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A user whose registration (a title) waits for approval. */
    private static Store.User registered(String mobile) {
        // Status 5 is the one the splash routes to WaitAllowActivityforAgent, as SplashRoutingTest
        // checks.
        Store.User user = AppTestSupport.signIn(server, mobile, 5);
        // No allow field is set here, and the waiting screen shows that as waiting; summary and
        // images are left empty.
        server.store.agentOf(user).putAll(Store.Row.of("title", "红娘之家", "address", "文三路100号", "name", "王红",
                "mobile", "13912345678", "summary", "", "images", ""));
        return user;
    }

    /** Starts the app, which opens the waiting screen, and waits for its status. */
    private static Activity waiting(String status) throws Exception {
        Activity wait = AppTestSupport.startApp();
        // startsWith lets the status line carry more text after the expected prefix, and waitFor
        // keeps polling until the screen's request has answered.
        AppTestSupport.waitFor(() -> AppTestSupport.text(wait, R.id.allowstatus).startsWith(status));
        return wait;
    }

    @Test
    public void aRejectedRegistrationIsReenteredAndOnceApprovedOpensMain() throws Exception {
        Store.User user = registered("13600000431");
        Activity wait = waiting("审核状态:等待审核");
        assertEquals("等待审核", AppTestSupport.text(wait, R.id.btn_waitallow));

        // allow 1 together with a reason is the rejected state, and the reason is shown after the
        // status prefix.
        server.store.agentOf(user).putAll(Store.Row.of("allow", "1", "denyreason", "照片不清晰"));
        wait = waiting("审核状态:审核不通过,审核不通过的原因:照片不清晰");
        Activity edit = AppTestSupport.tap(wait, R.id.btn_waitallow);
        assertEquals(UpdateAgentActivity.class, edit.getClass());
        // The edit form loads the record over the network, so the title is typed only after the
        // loaded one appears; typed earlier, it could be overwritten by the load.
        AppTestSupport.waitFor(() -> "红娘之家".equals(AppTestSupport.text(edit, R.id.et_title)));
        AppTestSupport.type(edit, R.id.et_title, "红娘之家婚介所");
        Activity back = AppTestSupport.tap(edit, R.id.btn_submit);
        assertEquals(WaitAllowActivityforAgent.class, back.getClass());
        // Submitting saves the edited title, keeps the mobile and sets allow back to 0, so the
        // registration waits again.
        assertEquals("红娘之家婚介所 0 13912345678", server.store.agentOf(user).s("title") + " "
                + server.store.agentOf(user).s("allow") + " " + server.store.agentOf(user).s("mobile"));

        // approved: the waiting screen hands over to the splash, which opens Main (status 4)
        server.store.agentOf(user).put("allow", "2");
        // A fresh waiting screen is built so that it reads allow 2; the earlier screen is not
        // reused.
        wait = AppTestSupport.open(new Intent(back, WaitAllowActivityforAgent.class));
        Activity welcome = AppTestSupport.open(AppTestSupport.nextStarted(wait));
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertEquals(MainActivity.class, AppTestSupport.open(AppTestSupport.nextStarted(welcome)).getClass());
    }

    @Test
    public void theWaitingScreenCallsSupportWithdrawsTheRegistrationAndSignsOut() throws Exception {
        Store.User user = registered("13600000432");
        Activity wait = waiting("审核状态:等待审核");
        // The support number comes from the server, so the test waits for the button text before
        // tapping.
        AppTestSupport.waitFor(() -> AppTestSupport.text(wait, R.id.btn_telkefu).equals("给客服打电话:13800000000"));
        // The permission is granted before the tap, and the tap must then start an ACTION_DIAL
        // intent for the support number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        wait.findViewById(R.id.btn_telkefu).performClick();
        Intent dial = shadowOf(wait).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13800000000", dial.getAction() + " " + dial.getDataString());

        AppTestSupport.menu(wait, "删除资料,撤销审核");
        // Accepts the confirmation dialog; after that the agent record is gone and the
        // registration screen is started.
        AppTestSupport.confirm(null);
        assertEquals(RegAgentActivity.class.getName(), AppTestSupport.nextStarted(wait).getComponent().getClassName());
        assertNull(server.store.agentOf(user));

        // Registers the same phone again, so the sign-out path also starts from a waiting screen.
        registered("13600000432");
        Activity again = waiting("审核状态:等待审核");
        AppTestSupport.menu(again, "退出登录");
        assertEquals(LoginByPhoneActivity.class.getName(), AppTestSupport.nextStarted(again).getComponent().getClassName());
        // A fresh start also lands on login, which shows that signing out cleared the stored
        // login.
        assertEquals(LoginByPhoneActivity.class, AppTestSupport.startApp().getClass());
    }
}
