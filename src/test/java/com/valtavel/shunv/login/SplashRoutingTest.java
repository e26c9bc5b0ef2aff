/*
 * Checks where the splash screen sends a stored login. splashWith stores the user's login as the
 * login screen would, then starts the app, and each test compares the class of the screen that
 * opens. Statuses are set in the store before the start, and an unknown token must be cleared from
 * the cache.
 */
package com.valtavel.shunv.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.main.MainActivity;
import com.valtavel.shunv.main.UserAddPerson;
import com.valtavel.shunv.utils.CacheUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.Store;

/** The splash screen routes a stored login by the status that the server gives its token. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Stores a login as the login screen does, then opens the splash and the screen it routes to. */
    private static Activity splashWith(Store.User user) throws Exception {
        AppTestSupport.signIn(user);
        return AppTestSupport.startApp();
    }

    @Test
    public void eachStatusOpensItsScreen() throws Exception {
        // Pairs each status with the screen it opens; statuses 2 and 4 both reach the main screen.
        Object[][] routes = {
                {0, UserAddPerson.class}, {3, WaitAllowActivity.class}, {2, MainActivity.class},
                {5, WaitAllowActivityforAgent.class}, {4, MainActivity.class}};
        for (Object[] route : routes) {
            // The status becomes the last digit of the phone, so each route gets its own user.
            Store.User user = server.store.loginUser("1390000000" + route[0], "", "");
            server.store.setStatus(user, (Integer) route[0]);
            assertEquals("status " + route[0], route[1], splashWith(user).getClass());
        }
    }

    @Test
    public void anUnknownTokenIsForgottenAndGoesToLogin() throws Exception {
        Store.User unknown = new Store.User();
        unknown.id = "1";
        unknown.token = "no-such-token";
        assertEquals(LoginByPhoneActivity.class, splashWith(unknown).getClass());
        // The cached token is emptied, so the next start does not try it again.
        assertEquals("", CacheUtils.getString(RuntimeEnvironment.getApplication(), "token"));
    }
}
