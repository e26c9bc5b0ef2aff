/*
 * Favourites and likes a person from her page, then opens each of Mine's three lists and checks
 * that her row appears in it. Finally it takes the favourite back and checks that the server keeps
 * no favourite for the user. The server is started once for the class and shared by its tests.
 * `listed` and `click` both poll through `AppTestSupport.waitFor`, so each step waits for the
 * asynchronous answer before the next one reads the screen or the store.
 */
package com.valtavel.shunv.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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

/** Favourite and like a person on its page; Mine's favourites, likes and viewed lists show it. */
@RunWith(RobolectricTestRunner.class)
public class MarkedPersonsTest {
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

    /** Opens the screen as Mine's rows do, with the user's id, and answers its visible texts once its title counts. */
    private static String listed(Class<? extends Activity> type, Store.User me, String title) throws Exception {
        // The lists take the user through the "userid" extra, so `me.id` decides whose favourites,
        // likes and views are loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("userid", me.id);
        final Activity list = Robolectric.buildActivity(type, intent).setup().get();
        // The title with its count is the readiness signal, because the rows load asynchronously;
        // reading the screen before "…:1条" appears could miss the row.
        AppTestSupport.waitFor(() -> ((TextView) list.findViewById(R.id.center_title)).getText().toString().equals(title));
        return AppTestSupport.screen(list);
    }

    private static void click(Activity screen, int id, String toast) throws Exception {
        screen.findViewById(id).performClick();
        // The toast marks the server's answer to the click, so waiting on it keeps the next click
        // from running against stale state.
        AppTestSupport.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouriteLikeAndViewShowInMinesLists() throws Exception {
        // Signs in the user with status 2, the same status the profile tests use for Main.
        Store.User me = AppTestSupport.signIn(server, "13700000017", 2);
        Store.Row her = AppTestSupport.person(server, "13700000018", "name", "李梅", "sex", "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("personid", her.get("id"));
        final Activity page = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        TextView favourite = page.findViewById(R.id.tv_favorite_btn);
        // The page shows the surname followed by 女士 rather than the stored full name, because sex
        // is "0". Waiting for it means her data has loaded before the buttons are pressed.
        AppTestSupport.waitFor(() -> "李女士".equals(((TextView) page.findViewById(R.id.tv_personname)).getText().toString()));

        // The toast text and the button's new label are both "已收藏".
        click(page, R.id.tv_favorite_btn, "已收藏");
        assertEquals("已收藏", favourite.getText().toString());
        click(page, R.id.iv_like, "喜欢");

        // Rows in all three lists are identified by her sn behind the "编号:" prefix.
        String row = "编号:" + her.get("sn");
        assertTrue(listed(MyFavoriteListActivity.class, me, "我收藏的资料:1条").contains(row));
        assertTrue(listed(MyLoveListActivity.class, me, "我喜欢的人:1条").contains(row));
        // Opening her page once counts as one view, so the viewed list shows "共1次" next to her
        // row.
        String viewed = listed(MyReadedListActivity.class, me, "我看过的人:1条");
        assertTrue(viewed, viewed.contains(row) && viewed.contains("共1次"));

        // The same button toggles the favourite: a second click removes it and restores the "+收藏"
        // label.
        click(page, R.id.tv_favorite_btn, "已取消收藏");
        assertEquals("+收藏", favourite.getText().toString());
        // Reads the store directly to prove the removal reached the server, not just the label.
        assertTrue(server.store.favorites.where(f -> f.is("userid", me.id)).isEmpty());
    }
}
