package com.valtavel.shunv.main;

import static com.valtavel.shunv.AppTestSupport.addPhotos;
import static com.valtavel.shunv.AppTestSupport.photos;
import static com.valtavel.shunv.AppTestSupport.pick;
import static com.valtavel.shunv.AppTestSupport.settle;
import static com.valtavel.shunv.AppTestSupport.text;
import static com.valtavel.shunv.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.WaitAllowActivity;

import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.Persons;
import standin.server.StandInServer;
import standin.server.Store;

/** A user without an approved profile fills in the one-page form and waits for review. */
@RunWith(RobolectricTestRunner.class)
public class UserAddPersonTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Fills the eight text fields that no picker sets; the values it types are not asserted later,
     * apart from the height of 165.
     */
    private static void typeRequired(Activity form) {
        type(form, R.id.et_height, "165");
        type(form, R.id.et_weight, "52");
        type(form, R.id.et_work, "小学教师");
        type(form, R.id.et_family, "父母和弟弟");
        type(form, R.id.et_car, "电动车");
        type(form, R.id.et_house, "有房无贷");
        type(form, R.id.et_introduce, "性格开朗,喜欢旅行");
        type(form, R.id.et_request, "人品好,有上进心");
    }

    /** Picks 浙江省 杭州市 西湖区 in the city picker and waits for its coordinates. */
    private static void pickRegion(Activity form) throws Exception {
        form.findViewById(R.id.item_city_name_tv).performClick();
        // The three indices choose province, city and district in turn, giving the region named
        // above.
        pick(10, 0, 2);
        // settle lets the coordinate lookup for the chosen region finish before the caller
        // submits.
        settle();
    }

    @Test
    public void aNewUserFillsInTheFormWithPhotoAndWaitsForReview() throws Exception {
        // Status 0 means no profile yet, so startApp is expected to land on this form.
        Store.User user = AppTestSupport.signIn(server, "13700000009", 0);
        Activity form = AppTestSupport.startApp();
        assertEquals(UserAddPerson.class, form.getClass());
        type(form, R.id.et_id_name, "李小红");
        // One toggle of the sex switch is stored as sex 0.
        form.findViewById(R.id.switch_sex).performClick();
        form.findViewById(R.id.ll_birthday).performClick();
        // The year wheel index is 30, and the expected birth year is the current year minus 65
        // plus 30; so if the current year is Y, the stored year is Y minus 35.
        pick(30, 2, -1);
        form.findViewById(R.id.tv_nation).performClick();
        // Nation index 2 is stored as 回族, and marriage index 1 as marrystatus 1, as the assertion
        // below expects.
        pick(2);
        form.findViewById(R.id.tv_marry).performClick();
        pick(1);
        pickRegion(form);
        addPhotos(form, photos(1));
        typeRequired(form);
        form.findViewById(R.id.btn_stepbaseinfor).performClick();

        Activity waiting = AppTestSupport.open(AppTestSupport.nextStarted(form));
        assertEquals("填写基本信息成功", ShadowToast.getTextOfLatestToast());
        AppTestSupport.waitFor(() -> text(waiting, R.id.allowstatus).equals("审核状态:等待审核"));
        Store.Row p = server.store.ownPerson(user);
        // Matches the birthday pick above: a wheel starting 65 years back, at index 30.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 65 + 30;
        assertEquals("李小红 0 " + year + " 回族 1 165 浙江省杭州市西湖区 0",
                String.join(" ", p.s("name"), p.s("sex"), p.s("birthyear"), p.s("nation"), p.s("marrystatus"),
                        p.s("height"), p.s("province") + p.s("city") + p.s("district"), p.s("allow")));
        // The stored introduction ends with a sentence giving the home region.
        assertTrue(p.s("introduction").endsWith("户籍地在浙江省杭州市西湖区"));
        // The images field holds the key of the uploaded photo in the server's file map.
        assertTrue(server.store.files.containsKey(p.s("images")));
    }

    @Test
    public void aRejectedProfileIsPrefilledAndGoesBackToReview() throws Exception {
        Store.User user = server.store.loginUser("13700000010", "", "");
        // A profile with allow 1 is the rejected case; it is built from Persons.blank and inserted
        // before the user signs in.
        Store.Row old = Persons.blank(server.store, user);
        old.putAll(Store.Row.of("name", "王芳", "allow", "1", "height", "158", "work", "护士", "family", "父母",
                "car", "无", "house", "租房", "introduction", "爱笑", "requirement", "真诚"));
        Persons.insert(server.store, old);
        AppTestSupport.signIn(user);
        Activity form = AppTestSupport.startApp();
        // The form loads the old profile and prefills its fields, for example the name and the 158
        // height.
        AppTestSupport.waitFor(() -> text(form, R.id.et_id_name).equals("王芳"));
        assertEquals("158", text(form, R.id.et_height));

        // The region is still picked before submitting, since the form refuses a submission
        // without one.
        pickRegion(form);
        form.findViewById(R.id.btn_stepbaseinfor).performClick();
        assertEquals(WaitAllowActivity.class.getName(), AppTestSupport.nextStarted(form).getComponent().getClassName());
        Store.Row p = server.store.ownPerson(user);
        // The same id shows the existing row was updated and not replaced; allow goes from 1 back
        // to 0, under review.
        assertEquals(old.get("id") + " 王芳 护士 0", p.s("id") + " " + p.s("name") + " " + p.s("work") + " " + p.s("allow"));
    }

    @Test
    public void aBirthdayTurnedButCancelledIsNotSubmitted() throws Exception {
        Store.User user = AppTestSupport.signIn(server, "13700000012", 0);
        Activity form = AppTestSupport.startApp();
        type(form, R.id.et_id_name, "赵小梅");
        form.findViewById(R.id.ll_birthday).performClick();
        // Turns the birthday wheel and cancels, so the form keeps its default.
        AppTestSupport.cancelPick(5);
        pickRegion(form);
        addPhotos(form, photos(1));
        typeRequired(form);
        form.findViewById(R.id.btn_stepbaseinfor).performClick();
        AppTestSupport.nextStarted(form);
        // the form's default birthday, 30 years back
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 30), server.store.ownPerson(user).s("birthyear"));
    }

    @Test
    public void theFormRefusesWhatItChecksInOrder() throws Exception {
        Store.User user = AppTestSupport.signIn(server, "13700000011", 0);
        Activity form = AppTestSupport.startApp();
        // Each step types field=value, where the field is a view id name (an empty step types
        // nothing), then submits and expects the toast. The order tests an empty name, a
        // one-character name, a missing height, 250, 139, a missing weight and 30, and finally a
        // missing region once name, height and weight pass.
        String[][] steps = {{"", "姓名不能为空或太短太长"}, {"et_id_name=李", "姓名不能为空或太短太长"},
                {"et_id_name=李小红", "身高不正确"}, {"et_height=250", "身高不正确"}, {"et_height=139", "身高不正确"},
                {"et_height=165", "体重不正确"}, {"et_weight=30", "体重不正确"}, {"et_weight=52", "请选择户籍地"}};
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                String[] field = step[0].split("=");
                // Turns the id name in the step into the R.id value at run time.
                type(form, form.getResources().getIdentifier(field[0], "id", form.getPackageName()), field[1]);
            }
            form.findViewById(R.id.btn_stepbaseinfor).performClick();
            // The step text is the failure message, so a failing assertion names the step that
            // broke.
            assertEquals(step[0], step[1], ShadowToast.getTextOfLatestToast());
        }
        settle();
        // After pending replies are let through, the user still has no profile, so none of the
        // refused submits reached the server.
        assertNull(server.store.ownPerson(user));
    }
}
