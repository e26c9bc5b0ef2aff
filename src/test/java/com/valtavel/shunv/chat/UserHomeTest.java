/*
 * Walks from a person page to the page of the user who owns it, and checks the counts and links
 * that page shows and the complaint it takes. The viewer signs in with status 2. The owner gets a
 * person record through AppTestSupport.person and one undeleted post inserted straight into the
 * store. The page is reached by tapping the person page's avatar, and the test waits for each
 * server-filled value before reading it.
 */
package com.valtavel.shunv.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.main.PersonActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

/** A person page's avatar opens its owner's user page, with the links its detail gives, where a complaint is taken. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {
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
    public void theAvatarOpensTheOwnersPageWhichTakesAComplaint() throws Exception {
        AppTestSupport.signIn(server, "13400000021", 2);
        Store.Row her = AppTestSupport.person(server, "13400000022", "name", "周洁", "sex", "0");
        // One undeleted post, so her page must count one.
        server.store.advs.insert(Store.Row.of("userid", her.get("userid"), "text", "hello", "images", "", "isvideo", "0", "isdelete", "0"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("personid", her.get("id"));
        Activity page = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        // The avatar is clicked only after it has a listener.
        AppTestSupport.waitFor(() -> page.findViewById(R.id.user_avatar).hasOnClickListeners());

        page.findViewById(R.id.user_avatar).performClick();
        Intent next = AppTestSupport.nextStarted(page);
        // The avatar's intent carries the owner's user id, not the person id.
        assertEquals(her.get("userid"), next.getStringExtra("userid"));
        Activity home = AppTestSupport.open(next);
        assertEquals(UserHomeActivity.class, home.getClass());
        // The post count comes from the server, so the test waits for it before reading the other
        // rows.
        AppTestSupport.waitFor(() -> AppTestSupport.text(home, R.id.id_his_fabu).equals("1条"));
        assertEquals("有", AppTestSupport.text(home, R.id.id_his_baseinfor)); // her profile
        assertEquals("无", AppTestSupport.text(home, R.id.id_his_agent));
        home.findViewById(R.id.rl_hisbaseinfor).performClick();
        // The profile row leads back to her person record.
        assertEquals(her.get("id"), AppTestSupport.nextStarted(home).getStringExtra("personid"));
        home.findViewById(R.id.rl_toushuuser).performClick();
        // The complaint is acknowledged with a toast.
        assertEquals("投诉成功,我们将迅速调查,谢谢.", ShadowToast.getTextOfLatestToast());
    }
}
