/*
 * Tests the signed-in user's own profile screens reached from Mine. Each test uses its own mobile
 * number so that its rows in the shared server stay apart. A test opens the profile home through
 * `ProfileTestSupport` and acts on the screen. It then waits for the success toast that marks the
 * server's answer and reads the stored person row from `server.store` to check what was saved.
 * Refusals are checked straight after the confirm, with no wait.
 */
package com.valtavel.shunv.mine;

import static com.valtavel.shunv.AppTestSupport.addPhotos;
import static com.valtavel.shunv.AppTestSupport.confirm;
import static com.valtavel.shunv.AppTestSupport.photos;
import static com.valtavel.shunv.AppTestSupport.pick;
import static com.valtavel.shunv.AppTestSupport.pickInGallery;
import static com.valtavel.shunv.AppTestSupport.settle;
import static com.valtavel.shunv.AppTestSupport.tap;
import static com.valtavel.shunv.AppTestSupport.tapToPick;
import static com.valtavel.shunv.AppTestSupport.text;
import static com.valtavel.shunv.AppTestSupport.type;
import static com.valtavel.shunv.mine.ProfileTestSupport.openMineHome;
import static com.valtavel.shunv.mine.ProfileTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

/** An approved user's own profile from Mine ▸ 我的征友资料: view, switches, edits, photos, real name. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {
    /**
     * Shared by every test in the class: started before the first and stopped after the last.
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

    /**
     * Polls until the latest toast has exactly this text; an earlier toast with other text keeps
     * it waiting.
     */
    private static void waitForToast(String text) throws Exception {
        AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Main ▸ Mine ▸ 我的征友资料 of an approved user, whose profile is answered. */
    private static Activity mineHome(String mobile) throws Exception {
        // Status 2 is passed to `startMain`, which lands on Main's Mine tab.
        return openMineHome(startMain(server, mobile, 2));
    }

    private static Store.Row profile(String mobile) {
        // The profile row is looked up by mobile, so it is found even after the user is created
        // inside `mineHome`.
        return server.store.ownPerson(server.store.userByMobile(mobile));
    }

    @Test
    public void showsTheProfileAndChangesOnlineNameAndMobile() throws Exception {
        Activity home = mineHome("13700000031");
        Store.Row p = profile("13700000031");
        // The shown number must be the stored sn behind the "我的编号:" prefix.
        assertEquals("我的编号:" + p.s("sn"), text(home, R.id.tv_sn));
        assertEquals("审核通过", text(home, R.id.tv_arrow));
        // Turning the online switch off is confirmed by the offline toast, and the stored isonline
        // is expected to become "0".
        home.findViewById(R.id.switch_online).performClick();
        waitForToast("您的资料已下线,不被推荐!");
        home.findViewById(R.id.tv_myname).performClick();
        confirm("周杰");
        waitForToast("您的姓名成功更新!");
        home.findViewById(R.id.tv_mymobilephone).performClick();
        confirm("13912345678");
        waitForToast("您的手机号成功更新!");
        // Checks three stored fields in one compare, e.g. "0 周杰 13912345678" for isonline, name
        // and mobile.
        assertEquals("0 周杰 13912345678", p.s("isonline") + " " + p.s("name") + " " + p.s("mobile"));
    }

    @Test
    public void editsTheBaseDataOnceTheRegionIsPickedAgain() throws Exception {
        Activity home = mineHome("13700000032");
        Store.Row p = profile("13700000032");
        // Fields are seeded straight into the row before the edit screen opens, so the screen must
        // show them pre-filled.
        p.putAll(Store.Row.of("marrystatus", "1", "work", "会计", "family", "父母", "car", "无", "house", "有房",
                "introduction", "爱好音乐", "requirement", "孝顺"));
        Activity edit = tap(home, R.id.rl_updatebaseinfor);
        // Waits for both the pre-filled work and a known longitude in `MyApp`, so the submit does
        // not run before the device's location is set.
        AppTestSupport.waitFor(() -> text(edit, R.id.et_work).equals("会计") && ((MyApp) edit.getApplication()).longitude != null);
        type(edit, R.id.et_work, "审计师");
        edit.findViewById(R.id.btn_stepbaseinfor).performClick();
        // The first submit is refused at once because no region has been picked yet, even though
        // the row has data.
        assertEquals("请选择户籍地", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.item_city_name_tv).performClick();
        // The three indices choose the region that the introduction check below expects.
        pick(10, 1, 0);
        settle();
        edit.findViewById(R.id.btn_stepbaseinfor).performClick();
        waitForToast("更新信息成功");
        // Height and allow were not seeded above, yet they are expected as 170 and 2 after the
        // save, alongside the edited work and the kept marrystatus.
        assertEquals("审计师 1 170 2", p.s("work") + " " + p.s("marrystatus") + " " + p.s("height") + " " + p.s("allow"));
        // The picked region is stored appended to the introduction after a space, as "户籍地在"
        // followed by the region name.
        assertEquals("爱好音乐 户籍地在浙江省宁波市海曙区", p.s("introduction"));
    }

    @Test
    public void replacesThePhotos() throws Exception {
        Activity home = mineHome("13700000033");
        Activity photos = tap(home, R.id.rl_updateinfor);
        // "现有照片0张" shows the user starts with no photos, so exactly the two added ones are
        // expected afterwards.
        AppTestSupport.waitFor(() -> text(photos, R.id.tv_tips_nineimgs).startsWith("现有照片0张"));
        addPhotos(photos, photos(2));
        photos.findViewById(R.id.btn_step_userimg).performClick();
        waitForToast("照片更新成功");
        // The stored images field holds the file names joined by '|'; each one must also exist in
        // the store's files.
        String[] images = profile("13700000033").s("images").split("\\|");
        assertEquals(2, images.length);
        assertTrue(server.store.files.containsKey(images[0]) && server.store.files.containsKey(images[1]));
    }

    @Test
    public void storesAndShowsTheRealNameIdNumberAndIdCard() throws Exception {
        Activity home = mineHome("13700000034");
        Activity real = tap(home, R.id.rl_shimingrenzhen);
        // The placeholder shows no name is stored yet, which means the screen's data has loaded.
        AppTestSupport.waitFor(() -> text(real, R.id.tv_nameupdate).equals("请输入姓名"));
        real.findViewById(R.id.tv_nameupdate).performClick();
        confirm("李娜");
        waitForToast("您的姓名成功更新!");
        real.findViewById(R.id.tv_idsnupdate).performClick();
        confirm("11010519491231002X");
        waitForToast("您的身份证号成功更新!");
        tapToPick(real.findViewById(R.id.id_idcardimg));
        pickInGallery(real, photos(1));
        // `settle` lets the id card upload finish before the stored idcardimg is checked.
        settle();
        Store.Row p = profile("13700000034");
        assertTrue(server.store.files.containsKey(p.s("idcardimg")));

        // Reopening from home shows the saved values again, proving they are loaded back from the
        // server and not kept from the first screen.
        Activity again = tap(home, R.id.rl_shimingrenzhen);
        AppTestSupport.waitFor(() -> text(again, R.id.tv_nameupdate).equals("李娜"));
        assertEquals("11010519491231002X", text(again, R.id.tv_idsnupdate));
    }

    @Test
    public void aMobileThatIsNotOneAndAnInvalidIdNumberAreRefused() throws Exception {
        Activity home = mineHome("13700000035");
        home.findViewById(R.id.tv_mymobilephone).performClick();
        // The refusal toast is checked at once, without waiting for any answer.
        confirm("12345678901");
        assertEquals("不是手机号", ShadowToast.getTextOfLatestToast());
        Activity real = tap(home, R.id.rl_shimingrenzhen);
        AppTestSupport.waitFor(() -> text(real, R.id.tv_idsnupdate).equals("请输入身份证号"));
        real.findViewById(R.id.tv_idsnupdate).performClick();
        // This number has 18 digits like the accepted one, so the check is more than a length
        // test.
        confirm("330106199001011234");
        assertEquals("不是身份证号", ShadowToast.getTextOfLatestToast());
        // Lets pending work finish, so that a late write of either refused value would show in the
        // row.
        settle();
        Store.Row p = profile("13700000035");
        // Expects the mobile unchanged and idcardsn empty, which leaves the trailing space in
        // "13700000035 ".
        assertEquals("13700000035 ", p.s("mobile") + " " + p.s("idcardsn"));
    }
}
