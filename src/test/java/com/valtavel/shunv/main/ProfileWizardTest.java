package com.valtavel.shunv.main;

import static com.valtavel.shunv.AppTestSupport.addPhotos;
import static com.valtavel.shunv.AppTestSupport.photos;
import static com.valtavel.shunv.AppTestSupport.tap;
import static com.valtavel.shunv.AppTestSupport.text;
import static com.valtavel.shunv.AppTestSupport.type;
import static com.valtavel.shunv.mine.ProfileTestSupport.openMineHome;
import static com.valtavel.shunv.mine.ProfileTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.utils.CacheUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

/** The three-step wizard from Mine makes the profile, which then waits for review. */
@RunWith(RobolectricTestRunner.class)
public class ProfileWizardTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theWizardStoresTheProfileAndEndsOnTheFeeScreen() throws Exception {
        // an approved matchmaker reaches Main without a profile of their own
        Activity main = startMain(server, "13700000020", 4);
        // Fetched now so that ownPerson can read the profile the wizard creates.
        Store.User user = server.store.userByMobile("13700000020");
        Activity home = openMineHome(main);
        // Opening Mine with no profile toasts a prompt to enter one.
        assertEquals("您还没有输入征友的基本信息,去输入信息!", ShadowToast.getTextOfLatestToast());
        // only the entry to fill one in shows: 姓名 and the other profile rows need the profile
        assertTrue(home.findViewById(R.id.rl_inputpersoninfor).isShown());
        assertFalse(home.findViewById(R.id.tv_myname).isShown() || home.findViewById(R.id.rl_mypersonpage).isShown());

        Activity base = tap(home, R.id.rl_inputpersoninfor);
        // The base screen stores the device place under longitude in CacheUtils, and the test
        // waits for that value to be non-empty before typing.
        AppTestSupport.waitFor(() -> !CacheUtils.getString(base, "longitude").isEmpty());
        type(base, R.id.et_height, "178");
        type(base, R.id.et_weight, "70");
        type(base, R.id.et_work, "工程师");
        type(base, R.id.et_family, "父母");
        type(base, R.id.et_car, "轿车");
        type(base, R.id.et_house, "有房");
        base.findViewById(R.id.btn_stepbaseinfor).performClick();

        Activity images = AppTestSupport.open(AppTestSupport.nextStarted(base));
        // Two photos are added; the stored images field is later split on the vertical bar and
        // expected to hold 2 paths.
        addPhotos(images, photos(2));
        type(images, R.id.et_introduce, "喜欢运动和读书");
        type(images, R.id.et_request, "温柔善良");
        images.findViewById(R.id.btn_step_userimg).performClick();

        Activity name = AppTestSupport.open(AppTestSupport.nextStarted(images));
        type(name, R.id.et_id_name, "赵刚");
        name.findViewById(R.id.btn_stepnamephone).performClick();
        Activity fee = AppTestSupport.open(AppTestSupport.nextStarted(name));
        assertEquals(PersonPayYearFee.class, fee.getClass());
        // the matchmaker's own person fee is the SVIP price
        AppTestSupport.waitFor(() -> text(fee, R.id.btn_callwxpay).contains("￥999/年"));

        Store.Row p = server.store.ownPerson(user);
        // The profile fields are joined with spaces so one comparison checks them all; the last
        // part is the count of image paths.
        assertEquals("赵刚 178 工程师 喜欢运动和读书 2", String.join(" ", p.s("name"), p.s("height"), p.s("work"),
                p.s("introduction"), String.valueOf(p.s("images").split("\\|").length)));
        Activity again = openMineHome(main);
        // Reopening Mine now shows the review state 待审核 and the entered name.
        assertEquals("待审核", text(again, R.id.tv_arrow));
        assertEquals("赵刚", text(again, R.id.tv_myname));
    }
}
