package com.valtavel.shunv.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.main.AddPersonLog;
import com.valtavel.shunv.main.PersonActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Persons;
import standin.server.StandInServer;
import standin.server.Store;

/** A matchmaker adds clients, and edits, puts off line, deletes and transfers them from the client list. */
@RunWith(RobolectricTestRunner.class)
public class AgentClientsTest {
    /**
     * One server serves every test in the class; it is started before the first test and stopped
     * after the last.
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

    /** Signs in an approved matchmaker on a located device and opens the back office's row (Main ▸ Mine ▸ 我的婚介 ▸ row). */
    private static Activity backOfficeRow(Store.User user, int row) throws Exception {
        // The sign-in and the device's place are set before startApp, so the app starts as this
        // user and already located.
        AppTestSupport.signIn(user);
        AppTestSupport.deviceAt(30.28, 120.15);
        Activity main = AppTestSupport.startApp();
        main.findViewById(R.id.rb_my).performClick();
        Activity office = AppTestSupport.tap(main, R.id.rl_myagent);
        // The register row is hidden once the office knows the user is a matchmaker, so waiting
        // for it keeps the row tap from racing the office's own request.
        AppTestSupport.waitFor(() -> office.findViewById(R.id.rl_regAgent).getVisibility() == View.GONE);
        return AppTestSupport.tap(office, row);
    }

    /**
     * Creates or signs in the user, sets status 4 and fills the agency row that agentOf returns;
     * the agency has no images.
     */
    private static Store.User agent(String mobile, String title) {
        Store.User user = server.store.loginUser(mobile, "", "");
        server.store.setStatus(user, 4);
        server.store.agentOf(user).putAll(Store.Row.of("title", title, "name", "王红", "mobile", mobile, "images", ""));
        return user;
    }

    /** A client of the user's agency. */
    private static Store.Row client(Store.User user, String name) {
        // A blank person owned by the user becomes a client only once its agentid is set to the
        // user's agency id.
        Store.Row p = Persons.blank(server.store, user);
        p.putAll(Store.Row.of("agentid", server.store.agentOf(user).s("id"), "name", name, "work", "教师", "family", "父母",
                "car", "无", "house", "有房", "province", "浙江省", "city", "杭州市", "district", "西湖区"));
        // The tests keep the returned row and read its fields after UI actions, which is how they
        // see the server's changes.
        return Persons.insert(server.store, p);
    }

    /** Fills the client form but for the photos and the region. */
    private static void fill(Activity form, String name, String height) {
        AppTestSupport.type(form, R.id.et_id_name, name);
        // The mobile is always the same, which lets the second test look for a stored client by
        // name and mobile.
        AppTestSupport.type(form, R.id.et_user_mobile, "13911110001");
        AppTestSupport.type(form, R.id.et_height, height);
        AppTestSupport.type(form, R.id.et_weight, "52");
        AppTestSupport.type(form, R.id.et_work, "教师");
        AppTestSupport.type(form, R.id.et_family, "父母健在");
        AppTestSupport.type(form, R.id.et_car, "无");
        AppTestSupport.type(form, R.id.et_house, "有房");
    }

    /** Picks the region (the city picker's first) and waits for its place. */
    private static void pickRegion(Activity form) throws Exception {
        form.findViewById(R.id.item_city_name_tv).performClick();
        // Takes the picker's first entry; settle lets the chosen place arrive before the form is
        // submitted.
        AppTestSupport.pick();
        AppTestSupport.settle();
    }

    @Test
    public void aClientIsAddedWithAPhotoAndHerPageOpens() throws Exception {
        Store.User me = agent("13800000451", "红娘之家");
        Activity form = backOfficeRow(me, R.id.rl_addperson);
        assertEquals(AgentAddPerson.class, form.getClass());
        fill(form, "张丽", "165");
        AppTestSupport.addPhotos(form, AppTestSupport.photos(1));
        pickRegion(form);
        // Submitting a valid form opens the new client's page, and its personid extra is the key
        // of the stored person.
        form.findViewById(R.id.btn_stepbaseinfor).performClick();
        Intent page = AppTestSupport.nextStarted(form);
        assertEquals(PersonActivity.class.getName(), page.getComponent().getClassName());

        Store.Row p = server.store.persons.get(page.getStringExtra("personid"));
        // All the fields are joined into one string, so a single failed assert shows every
        // mismatch at once.
        assertEquals(server.store.agentOf(me).s("id") + " 张丽 13911110001 165 52 教师", p.s("agentid") + " " + p.s("name")
                + " " + p.s("mobile") + " " + p.s("height") + " " + p.s("weight") + " " + p.s("work"));
        // The client's images field holds the key of the uploaded photo in the server's file
        // store.
        assertTrue(server.store.files.containsKey(p.s("images")));
    }

    @Test
    public void theClientFormRefusesAShortNameNoPhotoAWrongHeightAndNoRegion() throws Exception {
        Activity form = backOfficeRow(agent("13800000452", "红娘之家"), R.id.rl_addperson);
        // The same button is tapped after each fix; the checks fire in order (name, photo, height,
        // region), so each step repairs only the previous refusal.
        View submit = form.findViewById(R.id.btn_stepbaseinfor);
        // A one-character name is refused before anything else is looked at.
        fill(form, "张", "165");
        assertEquals("姓名不能为空或太短太长", AgentTestSupport.toastOf(submit));
        fill(form, "张丽", "165");
        assertEquals("没有照片，上传照片,提升信任度,有助于快速脱单", AgentTestSupport.toastOf(submit));
        AppTestSupport.addPhotos(form, AppTestSupport.photos(1));
        // A height of 130 is refused even though the name and the photo now pass.
        fill(form, "张丽", "130");
        assertEquals("身高不正确", AgentTestSupport.toastOf(submit));
        fill(form, "张丽", "165");
        assertEquals("请选择户籍地", AgentTestSupport.toastOf(submit));
        // None of the four refusals stored a client with this name and mobile.
        assertEquals(0, server.store.persons.where(p -> p.is("name", "张丽") && p.is("mobile", "13911110001")).size());
    }

    @Test
    public void theListsClientsAreEditedPutOffLineAndDeleted() throws Exception {
        Store.User me = agent("13800000471", "红娘之家");
        // Both clients are created before the list opens, so the title counts 2.
        Store.Row zhang = client(me, "张丽"), li = client(me, "李娜");
        Activity list = backOfficeRow(me, R.id.rl_personslist);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> "我的客户:2人".equals(AppTestSupport.text(list, R.id.center_title)));

        AppTestSupport.row(rows, "张丽").findViewById(R.id.onoffline).performClick();
        // confirm(null) accepts the confirmation dialog that the off-line and delete buttons
        // raise.
        AppTestSupport.confirm(null);
        assertEquals("此客户已下线", AgentTestSupport.nextToast());
        // Putting the client off line only sets isonline to "0"; the row stays in the store.
        assertEquals("0", zhang.s("isonline"));
        AppTestSupport.row(rows, "李娜").findViewById(R.id.deleteperson).performClick();
        AppTestSupport.confirm(null);
        assertEquals("此客户已删除", AgentTestSupport.nextToast());
        // Deleting only sets isdelete to "1".
        assertEquals("1", li.s("isdelete"));
        // The deleted client leaves the list but the off-line one stays, so one row remains.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);

        AppTestSupport.row(rows, "张丽").findViewById(R.id.addpersonlog).performClick();
        Intent log = AppTestSupport.nextStarted(list);
        // The log button opens AddPersonLog, passing the client's id as the "id" extra.
        assertEquals(AddPersonLog.class.getName() + " " + zhang.s("id"), log.getComponent().getClassName() + " " + log.getStringExtra("id"));

        AppTestSupport.row(rows, "张丽").findViewById(R.id.updateperson).performClick();
        Activity edit = AppTestSupport.open(AppTestSupport.nextStarted(list));
        assertEquals(AgentUpdatePerson.class, edit.getClass());
        // The edit form fills in from the server asynchronously, so the test waits for the name
        // before typing.
        AppTestSupport.waitFor(() -> "张丽".equals(AppTestSupport.text(edit, R.id.et_id_name)));
        AppTestSupport.type(edit, R.id.et_work, "医生");
        View save = edit.findViewById(R.id.btn_stepbaseinfor);
        // Even though the stored client has a region, the edit form refuses to save until one is
        // picked again.
        assertEquals("请选择户籍地", AgentTestSupport.toastOf(save));
        pickRegion(edit);
        save.performClick();
        Intent page = AppTestSupport.nextStarted(edit);
        // Saving opens the same client's page, and the store's work field changes to the new
        // value.
        assertEquals(PersonActivity.class.getName() + " " + zhang.s("id"), page.getComponent().getClassName() + " " + page.getStringExtra("personid"));
        assertEquals("医生", zhang.s("work"));
    }

    @Test
    public void aClientGoesWithHerLogsToAnAgencyIChattedWithAndLeavesTheList() throws Exception {
        Store.User me = agent("13800000472", "红娘之家");
        // The only agencies this user has chatted with are these two.
        Store.User magpie = agent("13800000473", "鹊桥婚介"), star = agent("13800000474", "星月婚恋");
        // This agency exists but has no chat line, so the selection screen must leave it out.
        agent("13800000475", "月老婚介"); // never chatted with
        for (Store.User other : new Store.User[]{magpie, star}) {
            // Each chat line runs from this user to the other agency's user.
            server.store.chatLines.insert(Store.Row.of("userid", me.id, "otherid", other.id, "lastmsgid", "0", "many", "0", "hidden", "0"));
        }
        Store.Row zhang = client(me, "张丽");
        // The log is written by this user; after the transfer it must belong to the receiving
        // agency's user.
        Store.Row log = server.store.personLogs.insert(Store.Row.of("personid", zhang.s("id"), "userid", me.id, "text", "见面一次"));

        Activity list = backOfficeRow(me, R.id.rl_personslist);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        View row = AppTestSupport.row(rows, "张丽");
        // The transfer button asks for confirmation, then opens the agency selection screen.
        row.findViewById(R.id.transferenceperson).performClick();
        AppTestSupport.confirm(null);
        Activity select = AppTestSupport.open(AppTestSupport.nextStarted(list));
        assertEquals(SelectAgentListforTranActivity.class, select.getClass());
        RecyclerView agencies = select.findViewById(R.id.recyclerView);
        // Finding the row waits for the list to load before the count is checked.
        AppTestSupport.row(agencies, "星月婚恋");
        // There are only 2 agencies, the chatted ones, out of the 3 other agencies in the store.
        assertEquals(2, agencies.getAdapter().getItemCount());
        // Confirming before choosing an agency is refused.
        assertEquals("请选择转让给谁", AgentTestSupport.toastOf(select.findViewById(R.id.right_text)));

        AppTestSupport.type(select, R.id.tv_search, "月老");
        // Searching for the agency that was never chatted with finds nothing, even though it
        // exists in the store.
        AppTestSupport.waitFor(() -> "没有搜索到近似的结果".equals(AppTestSupport.text(select, R.id.tv_nodata)));
        AppTestSupport.type(select, R.id.tv_search, "鹊桥");
        AppTestSupport.settle();
        assertEquals(1, agencies.getAdapter().getItemCount());
        // Tapping a row selects that agency and says so.
        assertEquals("选中Ta了", AgentTestSupport.toastOf(AppTestSupport.row(agencies, "鹊桥婚介")));
        select.findViewById(R.id.right_text).performClick();
        assertEquals("客户转让成功,请查询结果", AgentTestSupport.nextToast());
        // The transfer moves both the client's agentid to the receiving agency and the log's
        // userid to that agency's user.
        assertEquals(server.store.agentOf(magpie).s("id") + " " + magpie.id, zhang.s("agentid") + " " + log.s("userid"));

        // back on the list, the client's row now offers the transfer's result
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        // A pause followed by a resume makes the list reload its clients.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        AppTestSupport.settle();
        row = AppTestSupport.row(rows, "张丽");
        // A transferred client no longer offers the transfer button; it offers the result button
        // instead.
        assertEquals(View.GONE, row.findViewById(R.id.transferenceperson).getVisibility());
        row.findViewById(R.id.transferencepersonresult).performClick();
        assertEquals("此客户已转让成功", AgentTestSupport.nextToast());
        AppTestSupport.settle();
        // Once the result is acknowledged, the client leaves the list, which is then empty.
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
