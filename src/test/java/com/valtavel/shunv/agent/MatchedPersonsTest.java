package com.valtavel.shunv.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.mine.ProfileTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

/** The agent's list of the persons they matched, from the agent back office. */
@RunWith(RobolectricTestRunner.class)
public class MatchedPersonsTest {
    /**
     * The server is shared by both tests and started and stopped once.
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
    public void thePersonsTheAgentShortlistedForAreListedOnceEachAndOpenTheirPage() throws Exception {
        // The agent is signed in with status 4 and writes both matches.
        Store.User agent = AppTestSupport.signIn(server, "13700000051", 4);
        Store.Row her = AppTestSupport.person(server, "13700000052", "name", "孙丽", "sex", "0");
        // Two different men are each matched against the same woman, so the left side repeats.
        for (String mobile : new String[] {"13700000053", "13700000054"}) {
            Store.Row him = AppTestSupport.person(server, mobile, "name", "钱进", "sex", "1");
            // A match row ties the agent to a left and a right person.
            server.store.matches.insert(Store.Row.of("userid", agent.id, "personidleft", her.get("id"), "personidright", him.get("id")));
        }
        Activity main = ProfileTestSupport.startMain(server, "13700000051", 4);
        Activity office = AppTestSupport.tap(main, R.id.rl_myagent);
        final Activity matched = AppTestSupport.tap(office, R.id.rl_personsmatchedlist);
        // The title counts 1, not 2: the repeated left person is listed once.
        AppTestSupport.waitFor(() -> AppTestSupport.text(matched, R.id.center_title).equals("我匹配过的客户列表有:1条"));
        RecyclerView list = matched.findViewById(R.id.recyclerView);
        // She shows as a surname with 女士 (sex "0"), not her full name.
        assertTrue(AppTestSupport.texts(list).contains("孙女士"));
        // The first row is her, and tapping it opens her page with her id as the personid extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = AppTestSupport.nextStarted(matched);
        assertEquals(PersonActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(her.get("id"), page.getStringExtra("personid"));
    }

    @Test
    public void aUserWhoIsNoAgentHasNoMatchedList() throws Exception {
        AppTestSupport.signIn(server, "13700000055", 2);
        // The list is started directly for a signed-in user with status 2, skipping the back
        // office.
        Robolectric.buildActivity(AgentMatchedPersonsList.class).setup();
        // Such a user gets the no-data toast instead of a list.
        AppTestSupport.waitFor(() -> "我匹配过的客户列表中没有数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
