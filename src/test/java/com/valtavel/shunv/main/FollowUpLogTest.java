/*
 * Tests follow-up logs on a person's page under Robolectric with a local test server. The first
 * test writes a log with text and one photo through the add screen, then resumes the page so its
 * logs reload. It next checks the logged-persons list reached from the main screen, and finally
 * deletes the log from its row on the page. The second test inserts two logs straight into the
 * store and checks which row shows a delete button.
 */
package com.valtavel.shunv.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

/** A follow-up log on a person, shown on the person's page and in "persons I logged", deleted by its writer. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpLogTest {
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
    public void aLogWithTextAndAPictureShowsOnThePageAndInTheLoggedListAndItsWriterDeletesIt() throws Exception {
        AppTestSupport.person(server, "13700000001", "name", "孙丽", "sex", "0", "longitude", "121.47", "latitude", "31.23");
        // main[0] is used later as the main screen for its menu, so firstPerson has to fill it.
        Activity[] main = new Activity[1];
        // Signs in a user of status 4 and opens the first person on the Home list.
        ActivityController<PersonActivity> page = MatchTestSupport.firstPerson(server, "13700000002", 4, main);
        Activity add = AppTestSupport.tap(page.get(), R.id.addpersonlog);
        ((EditText) add.findViewById(R.id.qun_comment)).setText("初次见面很顺利");
        AppTestSupport.addPhotos(add, AppTestSupport.photos(1));
        add.findViewById(R.id.submit_right).performClick();
        // The add screen finishes itself after posting, so its finishing marks the upload as done.
        AppTestSupport.waitFor(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        page.pause().resume(); // back on the page: its logs reload
        final RecyclerView logs = page.get().findViewById(R.id.log_recyclerview);
        // The new log is the only row, so the first child is that log.
        AppTestSupport.waitFor(() -> logs.getChildCount() == 1);
        View row = logs.getChildAt(0);
        assertTrue(AppTestSupport.texts(row).contains("初次见面很顺利"));
        // The single photo shows as one child of the log's picture grid.
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.gridview_log)).getChildCount());

        AppTestSupport.menu(main[0], "我跟进的客户");
        Activity logged = AppTestSupport.open(AppTestSupport.nextStarted(main[0]));
        final RecyclerView persons = logged.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> persons.getAdapter() != null && persons.getAdapter().getItemCount() == 1);
        assertTrue(AppTestSupport.screen(logged).contains("孙女士"));

        // row still belongs to the person's page opened earlier, so the delete is done from that
        // page, not from the logged list.
        row.findViewById(R.id.tiemasterdeleteping).performClick();
        AppTestSupport.confirm(null);
        AppTestSupport.waitFor(() -> "记录已删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the delete is confirmed, the page's adapter holds no logs.
        assertEquals(0, logs.getAdapter().getItemCount());
    }

    @Test
    public void onlyTheWriterSeesTheDeleteButtonOfALog() throws Exception {
        Store.User me = AppTestSupport.signIn(server, "13700000003", 4);
        Store.User other = server.store.loginUser("13700000004", "", "");
        Store.Row her = AppTestSupport.person(server, "13700000005", "name", "赵敏", "sex", "0");
        // One log by the signed-in user and one by another user, so exactly one row belongs to the
        // viewer.
        for (Store.User writer : new Store.User[] {me, other}) {
            server.store.personLogs.insert(Store.Row.of("personid", her.get("id"), "userid", writer.id, "text", writer == me ? "我写的" : "别人写的",
                    "images", "", "isvideo", "0", "isdelete", "0"));
        }
        final RecyclerView logs = PersonPageTest.open(her.get("id")).findViewById(R.id.log_recyclerview);
        AppTestSupport.waitFor(() -> logs.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = logs.getChildAt(i);
            boolean mine = AppTestSupport.texts(row).contains("我写的");
            // The delete button shows only on the row that the viewer wrote.
            assertEquals(mine ? View.VISIBLE : View.GONE, row.findViewById(R.id.tiemasterdeleteping).getVisibility());
        }
    }
}
