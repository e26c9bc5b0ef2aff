/*
 * Writes logs on three persons, two by the signed-in user and one by another user. It then checks
 * that the logged list shows only the user's two. A keyword narrows them by work, and a keyword
 * that matches only the other user's person leaves the list hidden with the no-data text.
 */
package com.valtavel.shunv.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;

/** The "persons I logged" list: only the persons the user wrote logs on, found by keyword. */
@RunWith(RobolectricTestRunner.class)
public class AddedPersonsTest {
    /**
     * Shared by the class's tests: started before the first and stopped after the last.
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

    private static void log(Store.User writer, Store.Row person) {
        // Inserts the log row directly, with isdelete "0" so the log counts as present.
        server.store.personLogs.insert(Store.Row.of("personid", person.get("id"), "userid", writer.id, "text", "见面",
                "images", "", "isvideo", "0", "isdelete", "0"));
    }

    @Test
    public void theKeywordFindsTheLoggedPersonsOfItsNameOrWorkOnly() throws Exception {
        Store.User me = AppTestSupport.signIn(server, "13700000021", 4);
        log(me, AppTestSupport.person(server, "13700000022", "name", "孙丽", "sex", "0", "work", "护士"));
        log(me, AppTestSupport.person(server, "13700000023", "name", "钱进", "sex", "1", "work", "教师"));
        // Logged by another writer, with work 护士 and a name containing 红, so it would match both
        // keywords below if the list were not limited to the user's own logs.
        log(server.store.loginUser("13700000024", "", ""), AppTestSupport.person(server, "13700000025", "name", "孙红", "work", "护士"));

        final Activity logged = Robolectric.buildActivity(AddedPersonsListActivity.class).setup().get();
        final RecyclerView list = logged.findViewById(R.id.recyclerView);
        // The adapter stays null until the first answer; two rows means both of the user's persons
        // and not the other writer's.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        EditText search = logged.findViewById(R.id.tv_search);
        search.setText("护士");
        // Among the user's own persons only the first has work 护士, so one row is left.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // She is shown by surname followed by 女士, not by her stored name.
        assertTrue(AppTestSupport.screen(logged).contains("孙女士"));
        search.setText("红");
        // "红" matches only the other writer's person, so the user's list is empty and is hidden.
        AppTestSupport.waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals("没有搜索到近似的结果", ((TextView) logged.findViewById(R.id.tv_nodata)).getText().toString());
    }
}
