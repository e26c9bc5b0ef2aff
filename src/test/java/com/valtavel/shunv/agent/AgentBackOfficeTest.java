/*
 * Signs in a matchmaker with splash status 4 and fills the agent record on the server's store. The
 * tests then reach the back office from Main as a user would. One test edits the title, name and
 * mobile through dialogs, checks each toast, and opens the app anew to see the server kept the
 * values. The other decodes the QR code screen. The server is shared by both tests, so each uses
 * its own mobile to get its own user.
 */
package com.valtavel.shunv.agent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.invite.AgentAddPersonfromWx;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;

/** An approved matchmaker's back office (its data edited in place) and the clients' self-fill QR code. */
@RunWith(RobolectricTestRunner.class)
public class AgentBackOfficeTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signs in an approved matchmaker, 红娘之家. */
    private static Store.User agent(String mobile) {
        Store.User user = AppTestSupport.signIn(server, mobile, 4);
        // The record is changed directly in the store before the app starts, so the back office's
        // first request already loads these values.
        server.store.agentOf(user).putAll(Store.Row.of("title", "红娘之家", "name", "王红", "mobile", "13912345678"));
        return user;
    }

    /** The back office from the app's start (Main ▸ Mine ▸ 我的婚介), once it shows the title. */
    static Activity backOffice(String title) throws Exception {
        Activity main = AppTestSupport.startApp();
        // Clicking the radio button only switches Main to its Mine tab; tap() is used for the next
        // step because that one starts a screen.
        main.findViewById(R.id.rb_my).performClick();
        Activity office = AppTestSupport.tap(main, R.id.rl_myagent);
        // The title arrives by HTTP after the screen opens, so waitFor runs the main looper until
        // it matches. Passing the expected title lets the second opening wait for the edited value
        // rather than the old one.
        AppTestSupport.waitFor(() -> title.equals(AppTestSupport.text(office, R.id.tv_agenttitle)));
        return office;
    }

    @Test
    public void theTitleNameAndMobileAreEditedAndKept() throws Exception {
        agent("13700000441");
        Activity office = backOffice("红娘之家");
        assertEquals(View.GONE, office.findViewById(R.id.rl_regAgent).getVisibility());
        assertEquals("王红 13912345678", AppTestSupport.text(office, R.id.tv_agentname) + " "
                + AppTestSupport.text(office, R.id.tv_myagentphone));

        office.findViewById(R.id.tv_agenttitle).performClick();
        AppTestSupport.confirm("鹊桥婚介");
        assertEquals("您的中介名称成功更新!", AgentTestSupport.nextToast());
        office.findViewById(R.id.tv_agentname).performClick();
        AppTestSupport.confirm("李梅");
        assertEquals("您的姓名成功更新!", AgentTestSupport.nextToast());
        // The mobile is edited by long click, unlike the title and name.
        office.findViewById(R.id.tv_myagentphone).performLongClick();
        AppTestSupport.confirm("12345678901");
        // This 11-digit number fails the screen's check and is not saved: the final assertion sees
        // only 13811112222.
        assertEquals("不是手机号", AgentTestSupport.nextToast());
        office.findViewById(R.id.tv_myagentphone).performLongClick();
        AppTestSupport.confirm("13811112222");
        assertEquals("您的中介手机号成功更新!", AgentTestSupport.nextToast());

        // The app starts again from its launcher, so the values below come back from the server
        // rather than from the old screen's views.
        office = backOffice("鹊桥婚介");
        assertEquals("李梅 13811112222", AppTestSupport.text(office, R.id.tv_agentname) + " "
                + AppTestSupport.text(office, R.id.tv_myagentphone));
    }

    @Test
    public void theSelfFillQrCodeIsMyClientsLink() throws Exception {
        Store.User user = agent("13700000461");
        Activity office = backOffice("红娘之家");
        Activity qrcode = AppTestSupport.tap(office, R.id.rl_addpersonfromwx);
        assertEquals(AgentAddPersonfromWx.class, qrcode.getClass());
        // The link ends in the signed-in agent's user id; qrCode waits for the image and decodes
        // it with ZXing.
        assertEquals("https://www.app.example/shunv/h5/addpwx.php?a=" + user.id,
                AppTestSupport.qrCode(qrcode.findViewById(R.id.iv_mycoder)));
    }
}
