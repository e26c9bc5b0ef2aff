package com.valtavel.shunv.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.WaitAllowActivityforAgent;
import com.valtavel.shunv.utils.CacheUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;
import standin.server.Store;

/** A user registers as a matchmaker, from the profile form's menu and from Mine. */
@RunWith(RobolectricTestRunner.class)
public class AgentRegisterTest {
    /**
     * One server is shared by every test and started and stopped once.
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

    /** Waits until the screen has located the device, then fills in the form. */
    private static void fill(Activity form, String title, String mobile) throws Exception {
        // The form's location must be cached before the fields are filled; until then the
        // longitude is empty and the loop keeps waiting.
        AppTestSupport.waitFor(() -> !CacheUtils.getString(RuntimeEnvironment.getApplication(), "longitude").isEmpty());
        AppTestSupport.type(form, R.id.et_title, title);
        AppTestSupport.type(form, R.id.et_address, "文三路100号");
        AppTestSupport.type(form, R.id.et_name, "王红");
        AppTestSupport.type(form, R.id.et_mobile, mobile);
        AppTestSupport.type(form, R.id.et_summary, "专注本地婚恋");
    }

    @Test
    public void aNewUserRegistersFromTheProfileFormsMenu() throws Exception {
        // This user is signed in with 0, and for this user startApp lands on the profile form,
        // whose menu offers registration.
        Store.User user = AppTestSupport.signIn(server, "13500000421", 0);
        AppTestSupport.deviceAt(30.28, 120.15);
        Activity profile = AppTestSupport.startApp();
        AppTestSupport.menu(profile, "注册婚介");
        Activity form = AppTestSupport.open(AppTestSupport.nextStarted(profile));
        assertEquals(RegAgentActivity.class, form.getClass());
        fill(form, "红娘之家", "13912345678");
        AppTestSupport.addPhotos(form, AppTestSupport.photos(1));
        form.findViewById(R.id.btn_submit).performClick();
        // A successful submit leads to the waiting screen.
        assertEquals(WaitAllowActivityforAgent.class, AppTestSupport.open(AppTestSupport.nextStarted(form)).getClass());

        Store.Row agent = server.store.agentOf(user);
        // The stored agency carries every typed field, and allow starts at "0".
        assertEquals("红娘之家 文三路100号 王红 13912345678 专注本地婚恋 0", agent.s("title") + " " + agent.s("address") + " "
                + agent.s("name") + " " + agent.s("mobile") + " " + agent.s("summary") + " " + agent.s("allow"));
        // The images field is the key of the uploaded photo; it is also the message if the assert
        // fails.
        assertTrue(agent.s("images"), server.store.files.containsKey(agent.s("images")));
    }

    @Test
    public void theFormRefusesAShortTitleAndAWrongMobileAndARegisteredUserIsSentToWait() throws Exception {
        Store.User user = AppTestSupport.signIn(server, "13500000422", 2);
        AppTestSupport.deviceAt(30.28, 120.15);
        Activity main = AppTestSupport.startApp();
        main.findViewById(R.id.rb_my).performClick();
        Activity mine = AppTestSupport.tap(main, R.id.rl_myagent);
        // Opening the office without an agency shows this toast and offers the register row.
        assertEquals("您还没有注册婚介信息,去输入信息!", AgentTestSupport.nextToast());
        Activity form = AppTestSupport.tap(mine, R.id.rl_regAgent);
        assertEquals(RegAgentActivityfromMine.class, form.getClass());

        // A one-character title is refused.
        fill(form, "红", "13912345678");
        assertEquals("商业字号不能为空或太短太长", AgentTestSupport.toastOf(form.findViewById(R.id.btn_submit)));
        // A ten-digit mobile is refused.
        fill(form, "鹊桥婚介", "1391234567");
        assertEquals("手机号码不正确", AgentTestSupport.toastOf(form.findViewById(R.id.btn_submit)));
        // Neither refusal stored an agency for the user.
        assertNull(server.store.agentOf(user));
        fill(form, "鹊桥婚介", "13912345678");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(WaitAllowActivityforAgent.class, AppTestSupport.open(AppTestSupport.nextStarted(form)).getClass());
        assertEquals("鹊桥婚介", server.store.agentOf(user).s("title"));

        // back on Mine while the registration waits: the register row leads to the waiting screen
        mine = AppTestSupport.tap(main, R.id.rl_myagent);
        // While the registration waits, the office still treats the user as having no agency.
        assertEquals("您还没有注册婚介信息,去输入信息!", AgentTestSupport.nextToast());
        form = AppTestSupport.tap(mine, R.id.rl_regAgent);
        // The register row now goes to the waiting screen instead of the form and says the
        // registration awaits review.
        assertEquals(WaitAllowActivityforAgent.class.getName(), AppTestSupport.nextStarted(form).getComponent().getClassName());
        assertEquals("您已经注册过中介了,请等待人工审核", AgentTestSupport.nextToast());
    }

    /**
     * Both location permissions are denied and granted together.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The next screen started for a result that is EasyPermissions' settings dialog, or null. */
    private static ShadowActivity.IntentForResult settingsDialog(Activity form) {
        ShadowActivity.IntentForResult started;
        // Drains the queue of screens started for a result and returns the first settings dialog;
        // any other entries taken before it are dropped.
        while ((started = shadowOf(form).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() != null
                    && started.intent.getComponent().getClassName().endsWith("AppSettingsDialogHolderActivity")) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void locationAllowedInThePromptStartsLocating() throws Exception {
        AppTestSupport.signIn(server, "13500000423", 0);
        AppTestSupport.deviceAt(30.28, 120.15);
        Activity profile = AppTestSupport.startApp();
        // Location is denied after the app starts but before the form opens, so the form's own
        // check fails.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        AppTestSupport.menu(profile, "注册婚介");
        RegAgentActivity form = (RegAgentActivity) AppTestSupport.open(AppTestSupport.nextStarted(profile));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The form's permission callback is called directly; each grant result is 0, which is
        // Android's PERMISSION_GRANTED.
        form.onRequestPermissionsResult(199, LOCATION, new int[] {0, 0});
        // Idling the main looper runs the work that the callback posted.
        shadowOf(Looper.getMainLooper()).idle();
        // A non-null location client shows that locating began.
        assertNotNull(form.mLocationClient);
    }

    @Test
    public void backFromTheSettingsDialogTheFormLocatesOnlyOnceAllowed() throws Exception {
        AppTestSupport.signIn(server, "13500000424", 2);
        AppTestSupport.deviceAt(30.28, 120.15);
        Activity main = AppTestSupport.startApp();
        main.findViewById(R.id.rb_my).performClick();
        Activity mine = AppTestSupport.tap(main, R.id.rl_myagent);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        // With location denied, opening the form starts the settings dialog for a result.
        RegAgentActivityfromMine form = (RegAgentActivityfromMine) AppTestSupport.tap(mine, R.id.rl_regAgent);
        ShadowActivity.IntentForResult dialog = settingsDialog(form);
        // Returning from the dialog while still denied must neither create a location client nor
        // open the dialog again.
        shadowOf(form).receiveResult(dialog.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settingsDialog(form)); // still refused: the dialog is not forced again
        assertNull(form.mLocationClient);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The same canceled result, now with location granted, makes the form start locating.
        shadowOf(form).receiveResult(dialog.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(form.mLocationClient);
    }
}
