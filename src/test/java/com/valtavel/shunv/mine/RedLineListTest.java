/*
 * Seeds three users with statuses 2, 4 and 5 and gives the status-4 user an agent row with name,
 * mobile and title. It then checks that the red-line list counts and shows only that user. Tapping
 * the row must start `UserHomeActivity` for the same user's id.
 */
package com.valtavel.shunv.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.chat.UserHomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;

/** Mine's red-line list shows the certified matchmakers; a row opens the matchmaker's user page. */
@RunWith(RobolectricTestRunner.class)
public class RedLineListTest {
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

    @Test
    public void listsTheCertifiedMatchmakers() throws Exception {
        AppTestSupport.signIn(server, "13200000041", 2);
        Store.User certified = server.store.loginUser("13200000042", "", "");
        server.store.setStatus(certified, 4);
        server.store.agentOf(certified).putAll(Store.Row.of("name", "林芳", "mobile", "13988887777", "title", "红娘之家"));
        // A user of status 5 is not counted, so the title must still read "1位".
        server.store.setStatus(server.store.loginUser("13200000043", "", ""), 5);

        final Activity list = Robolectric.buildActivity(RedLineWomenListActivity.class).setup().get();
        // The title with its count is the readiness signal for the asynchronously loaded rows.
        AppTestSupport.waitFor(() -> "红线女:1位".equals(((TextView) list.findViewById(R.id.center_title)).getText().toString()));
        String screen = AppTestSupport.screen(list);
        assertTrue(screen, screen.contains("尊称：林芳") && screen.contains("手机号码：13988887777") && screen.contains("红娘之家"));

        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The row click only records a start intent; `nextStarted` takes it and `open` builds the
        // screen from it.
        Activity home = AppTestSupport.open(AppTestSupport.nextStarted(list));
        assertEquals(UserHomeActivity.class, home.getClass());
        // The page is opened with the user's own id, not with an id from the agent row.
        assertEquals(certified.id, home.getIntent().getStringExtra("userid"));
    }
}
