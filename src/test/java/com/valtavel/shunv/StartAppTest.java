/*
 * Starts the server once for the class, launches the app's splash with no user signed in, and
 * follows the first screen it starts. The test then checks that this screen is the phone login.
 * The server address and the reached screen's texts are printed for whoever runs it.
 */
package com.valtavel.shunv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.valtavel.shunv.login.LoginByPhoneActivity;
import com.valtavel.shunv.main.WelcomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The README's start command: the app from its launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    private static StandInServer server;

    /**
     * Static set-up, so one server serves every test here and is stopped once after all of them.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aFreshInstallReachesPhoneLogin() throws Exception {
        System.out.println("Stand-in server at " + server.base());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // nextStarted idles the main looper for up to ten seconds until the splash starts a
        // screen; open then builds that screen through setup.
        Activity reached = AppTestSupport.open(AppTestSupport.nextStarted(welcome));
        System.out.println(AppTestSupport.screen(reached));
        // No signIn call is made, so no login is stored; the assertion holds the splash to opening
        // phone login in that case.
        assertEquals(LoginByPhoneActivity.class, reached.getClass());
    }
}
