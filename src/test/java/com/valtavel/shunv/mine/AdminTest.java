/*
 * Robolectric tests for the admin screens reached from Mine's review row: reviewing persons,
 * reviewing agents, the payment list and the menu's person list, plus the empty list a non-admin
 * gets. startServer makes one mobile an admin through the server's admins setting. reviewList
 * signs that admin in, opens Mine, waits for the review row to be clickable and opens the list;
 * reviewMenu then picks a menu item from there. pending creates users whose profiles are under
 * review; since the server is shared by the class, rows from earlier tests stay, so the tests find
 * rows by serial number or text.
 */
package com.valtavel.shunv.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.WaitAllowActivityforAgent;
import com.valtavel.shunv.main.MainActivity;
import com.valtavel.shunv.main.UserAddPerson;
import com.valtavel.shunv.mine.admin.AgentsListActivity;
import com.valtavel.shunv.mine.admin.PayListActivity;
import com.valtavel.shunv.mine.admin.PersonListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

/** An admin reviews persons and agents and sees the payments; the admin menu's person list. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    private static final String ADMIN = "13600000048";
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // Set before any test runs, so signing in with ADMIN gives an admin in every test.
        server.store.settings.put("admins", ADMIN);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The admin starts the app and opens Mine's review row: the review list. */
    private static Activity reviewList() throws Exception {
        AppTestSupport.signIn(server, ADMIN, 2);
        Activity main = AppTestSupport.startApp();
        main.findViewById(R.id.rb_my).performClick();
        View row = main.findViewById(R.id.rl_allowenter);
        AppTestSupport.waitFor(row::hasOnClickListeners); // set when getAdmin answers above 0
        row.performClick();
        return AppTestSupport.open(AppTestSupport.nextStarted(main));
    }

    /** The admin picks the item of the review list's menu; answers the screen it opens. */
    private static Activity reviewMenu(String title) throws Exception {
        Activity list = reviewList();
        AppTestSupport.menu(list, title);
        return AppTestSupport.open(AppTestSupport.nextStarted(list));
    }

    /** The row of the screen's list that shows the text, once the list shows it. */
    private static View row(Activity screen, String text) throws Exception {
        // Delegates to AppTestSupport.row on the screen's recyclerView to find the row that shows
        // the text.
        return AppTestSupport.row(screen.findViewById(R.id.recyclerView), text);
    }

    private static void waitText(View view, String text) throws Exception {
        // Polls until the view's text equals the expected one; used for buttons whose label
        // changes once the server answers.
        AppTestSupport.waitFor(() -> text.equals(((TextView) view).getText().toString()));
    }

    /** Types the reason into the open deny-reason dialog and confirms it. */
    private static void giveReason(String reason) throws Exception {
        // The dialog is opened by the caller's tap; the helper waits for the 拒绝理由填写成功 toast before
        // returning.
        AppTestSupport.confirm(reason);
        AppTestSupport.waitFor(() -> "拒绝理由填写成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A user of the mobile with a profile under review, of the given name. */
    private static Store.User pending(String mobile, String name) {
        Store.User u = server.store.loginUser(mobile, "", "");
        // After setStatus(u, 3) the user has a person of their own, and the name is then set on
        // it.
        server.store.setStatus(u, 3);
        server.store.ownPerson(u).put("name", name);
        return u;
    }

    @Test
    public void anApprovedPersonsOwnerStartsOnTheMainScreen() throws Exception {
        Store.User owner = pending("13600000001", "王芳");
        Store.Row p = server.store.ownPerson(owner);
        Activity list = reviewList();
        row(list, "编号:" + p.get("sn")).performClick();
        Activity page = AppTestSupport.open(AppTestSupport.nextStarted(list));
        View allow = page.findViewById(R.id.allowperson), delete = page.findViewById(R.id.deleteperson);
        // The allow button starts at 待审 and reads 已通过 after one tap.
        waitText(allow, "待审");
        allow.performClick();
        waitText(allow, "已通过");
        delete.performClick();
        waitText(delete, "已删除");
        // p is read again after each tap, and the assertions expect it to show the changes:
        // isdelete 1 after deleting.
        assertEquals("1", p.get("isdelete"));
        delete.performClick();
        waitText(delete, "未删除");
        // A second delete tap shows 未删除, and approval survives the delete and undelete as allow 2.
        assertEquals("2", p.get("allow"));

        AppTestSupport.signIn(owner);
        // The owner of an approved profile starts on MainActivity.
        assertEquals(MainActivity.class, AppTestSupport.startApp().getClass());
    }

    @Test
    public void aRejectedPersonFoundByKeywordKeepsTheReasonAndItsOwnerGoesToTheForm() throws Exception {
        pending("13600000002", "赵敏");
        Store.User owner = pending("13600000003", "李娜");
        Activity list = reviewList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waiting for more than one row first means the drop to exactly one row proves the keyword
        // narrowed the list.
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        ((EditText) list.findViewById(R.id.tv_search)).setText("李娜");
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        row(list, "编号:" + server.store.ownPerson(owner).get("sn")).performClick();
        Activity page = AppTestSupport.open(AppTestSupport.nextStarted(list));
        View allow = page.findViewById(R.id.allowperson);
        waitText(allow, "待审");
        allow.performClick();
        waitText(allow, "已通过");
        // A further tap moves the button from 已通过 to 已拒绝 and opens the reason dialog.
        allow.performClick();
        waitText(allow, "已拒绝");
        giveReason("照片不清晰");
        Store.Row p = server.store.ownPerson(owner);
        // allow 1 is the rejected state, and the typed reason is stored as denyreason.
        assertTrue(p.is("allow", "1") && p.is("denyreason", "照片不清晰"));

        AppTestSupport.signIn(owner);
        // An owner whose profile was rejected starts on the UserAddPerson form.
        assertEquals(UserAddPerson.class, AppTestSupport.startApp().getClass());
    }

    @Test
    public void anAgentIsApprovedThenRejectedWithAReason() throws Exception {
        Store.User owner = server.store.loginUser("13600000049", "", "");
        // The agent row is inserted directly, under review with allow 0.
        Store.Row agent = server.store.agents.insert(Store.Row.of("userid", owner.id, "title", "幸福婚介",
                "name", "张红", "mobile", "13600000049", "address", "人民路1号", "summary", "十年老店", "images", "",
                "isvideo", "0", "headimg", "", "province", "山东省", "city", "济南市", "district", "历下区", "town", "",
                "longitude", "117.0", "latitude", "36.6", "allow", "0", "denyreason", "", "isdelete", "0",
                "lasttime", Store.now()));
        Activity agents = reviewMenu("婚介列表");
        assertEquals(AgentsListActivity.class, agents.getClass());
        // The title counts one agency, the only agent row in this class's store.
        waitText(agents.findViewById(R.id.center_title), "婚介列表:1家");
        View status = row(agents, "幸福婚介").findViewById(R.id.tv_agentstatusallow);
        assertEquals("状态:待审", ((TextView) status).getText().toString());
        // The status toggles from 待审 to 同意 (allow 2), and then to 拒绝 (allow 1), which asks for a
        // reason.
        status.performClick();
        waitText(status, "状态:同意");
        assertEquals("2", agent.get("allow"));
        status.performClick();
        waitText(status, "状态:拒绝");
        giveReason("地址不符");
        assertTrue(agent.is("allow", "1") && agent.is("denyreason", "地址不符"));

        AppTestSupport.signIn(owner); // still waiting for approval
        assertEquals(WaitAllowActivityforAgent.class, AppTestSupport.startApp().getClass());
    }

    /** A paid order of the payer's, made at the given time (Unix seconds). */
    private static void paid(Store.User payer, String fee, String addtime) {
        // The order is inserted unpaid and then marked paid; the fee is in cents, so 36500 shows
        // as 365.
        Store.Row o = server.store.orders.insert(Store.Row.of("userid", payer.id, "feetype", "person", "level", "1",
                "fee", fee, "ispay", "0", "paytime", "", "starttime", "", "endtime", "", "province", "山东省",
                "city", "济南市", "district", "历下区", "addtime", addtime));
        server.store.markPaid(o.get("id"));
    }

    @Test
    public void paymentsShowNewestFirstWithTheirDayMonthAndYearTotals() throws Exception {
        // Two payers, so rows also show who paid.
        Store.User a = server.store.loginUser("13600000050", "小周", ""), b = server.store.loginUser("13600000051", "小吴", "");
        paid(a, "36500", "1704024000"); // 2023-12-31 12:00 UTC
        paid(b, "99900", "1704448800"); // 2024-01-05 10:00
        paid(a, "36500", "1704459600"); // 2024-01-05 13:00
        paid(b, "36500", "1707566400"); // 2024-02-10 12:00
        Activity pays = reviewMenu("账单列表");
        assertEquals(PayListActivity.class, pays.getClass());
        // The title counts all four paid orders.
        waitText(pays.findViewById(R.id.center_title), "账单列表:4条");
        // The newest row opens its year, month and day, so it carries three totals: the year is
        // 365 + 999 + 365 = 1729.00, and the month and day are 365.00 each. After them come the
        // payer's name, mobile and amount.
        String newest = AppTestSupport.texts(row(pays, "10日汇总"));
        assertTrue(newest, newest.contains("2024年汇总\n  1729.00\n  2月汇总\n  365.00\n  10日汇总\n  365.00\n  小吴")
                && newest.contains("¥365.0") && newest.contains("13600000051"));
        String sameMonth = AppTestSupport.texts(row(pays, "5日汇总"));
        // The later of the two same-day January orders opens its month and day: 999 + 365 =
        // 1364.00 for both. It has no year header, because the newer February row already opened
        // the year.
        assertTrue(sameMonth, sameMonth.startsWith("  1月汇总\n  1364.00\n  5日汇总\n  1364.00\n  小周"));
        String sameDay = AppTestSupport.texts(row(pays, "¥999.0"));
        // The 999 row shares its day with the row above it, so it shows no total.
        assertFalse(sameDay, sameDay.contains("汇总"));
        // The only order in the earlier year opens its own year, month and day, each totalling
        // 365.00.
        assertTrue(AppTestSupport.texts(row(pays, "2023年汇总")).contains("365.00\n  12月汇总\n  365.00\n  31日汇总\n  365.00"));
    }

    @Test
    public void theMenusPersonListShowsThePersonsAndOpensOne() throws Exception {
        Store.Row p = AppTestSupport.person(server, "13600000004", "name", "孙丽", "sex", "0", "introduction", "爱好读书");
        Activity persons = reviewMenu("客户资料列表");
        assertEquals(PersonListActivity.class, persons.getClass());
        View row = row(persons, "编号:" + p.get("sn"));
        String texts = AppTestSupport.texts(row);
        // The row shows the surname with 女士 and the introduction under the 客户简介及征友要求 label.
        assertTrue(texts, texts.contains("孙女士") && texts.contains("客户简介及征友要求:爱好读书"));
        row.performClick();
        Activity page = AppTestSupport.open(AppTestSupport.nextStarted(persons));
        assertEquals(AdminAllowPersonActivity.class, page.getClass());
        // The test expects this person's allow button to read 已通过.
        waitText(page.findViewById(R.id.allowperson), "已通过");
    }

    @Test
    public void aNonAdminGetsAnEmptyReviewList() throws Exception {
        pending("13600000005", "周洁");
        AppTestSupport.signIn(server, "13600000006", 2);
        // Built directly rather than through Mine; although a profile is pending, a non-admin sees
        // no list and tv_nodata shows.
        Activity list = Robolectric.buildActivity(AdminAllowPersonsListActivity.class).setup().get();
        AppTestSupport.waitFor(() -> list.findViewById(R.id.recyclerView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_nodata).getVisibility());
    }
}
