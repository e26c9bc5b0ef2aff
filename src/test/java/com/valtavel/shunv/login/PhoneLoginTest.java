/*
 * Tests phone login under Robolectric against a local test server. The login screen is built
 * directly and its terms box is checked, and askForCode types the captcha and the phone before
 * tapping the code button. The captcha comes from CodeUtils' current code and the SMS code from
 * the server's lastSmsCode, so the test logs in with exactly what was sent. A wrong SMS code must
 * leave no user in the store.
 */
package com.valtavel.shunv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.main.UserAddPerson;
import com.valtavel.shunv.main.WelcomeActivity;
import com.valtavel.shunv.utils.CodeUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Phone login with the captcha and the SMS code, then the splash routes the stored login. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    private static final String MOBILE = "13812345678";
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
     * Sets the text directly on the field, without key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types the captcha and the phone number, and asks for the SMS code. */
    private static void askForCode(Activity screen, String captcha, String mobile) {
        type(screen, R.id.et_imgcode, captcha);
        type(screen, R.id.et_user_mobile, mobile);
        screen.findViewById(R.id.get_phonecode).performClick();
    }

    @Test
    public void loginWithTheSmsCodeReachesTheProfileForm() throws Exception {
        // setup takes the activity through create, start and resume, so its views are ready to
        // fill.
        Activity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.rb_agreerule)).setChecked(true);

        // Two refusals come first, a wrong captcha and then a ten-digit phone; the null
        // lastSmsCode afterwards shows that no code was sent for that phone.
        askForCode(login, "wrong", MOBILE);
        assertEquals("图形验证码不正确", ShadowToast.getTextOfLatestToast());
        askForCode(login, CodeUtils.getInstance().getcode(), "1381234567");
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.lastSmsCode("1381234567"));

        askForCode(login, CodeUtils.getInstance().getcode(), MOBILE);
        // The code request is asynchronous, so the test polls until the server has recorded a
        // code.
        AppTestSupport.waitFor(() -> StandInServer.lastSmsCode(MOBILE) != null);
        type(login, R.id.et_phonecode, StandInServer.lastSmsCode(MOBILE));
        login.findViewById(R.id.btn_send_msg).performClick();

        Activity welcome = AppTestSupport.open(AppTestSupport.nextStarted(login));
        assertEquals(WelcomeActivity.class, welcome.getClass());
        // The app keeps the same token that the server gave the new user.
        assertEquals(server.store.userByMobile(MOBILE).token, ((MyApp) login.getApplication()).token);
        // a new user has no profile yet: the stored login goes on to the profile form
        assertEquals(UserAddPerson.class, AppTestSupport.open(AppTestSupport.nextStarted(welcome)).getClass());
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        Activity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.rb_agreerule)).setChecked(true);
        askForCode(login, CodeUtils.getInstance().getcode(), "13900001111");
        AppTestSupport.waitFor(() -> StandInServer.lastSmsCode("13900001111") != null);
        // Picks whichever of two fixed codes differs from the one sent, so the typed code is
        // always wrong.
        String wrong = StandInServer.lastSmsCode("13900001111").equals("111111") ? "222222" : "111111";
        type(login, R.id.et_phonecode, wrong);
        login.findViewById(R.id.btn_send_msg).performClick();
        AppTestSupport.waitFor(() -> "手机号或验证码不正确,请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.userByMobile("13900001111"));
    }
}
