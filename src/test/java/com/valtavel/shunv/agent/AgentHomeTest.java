package com.valtavel.shunv.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import standin.server.StandInServer;
import standin.server.Store;

/** A client's agency block opens the agency page, whose clients button lists its online clients. */
@RunWith(RobolectricTestRunner.class)
public class AgentHomeTest {
    /**
     * The server is shared by the class and started and stopped once.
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
    public void theAgencyPageListsItsOnlineClients() throws Exception {
        AppTestSupport.signIn(server, "13300000022", 2);
        Store.User owner = server.store.loginUser("13300000023", "", "");
        server.store.setStatus(owner, 4);
        Store.Row agent = server.store.agentOf(owner);
        agent.putAll(Store.Row.of("title", "喜鹊婚介", "name", "陈红", "mobile", "13911112222", "images", ""));
        // This client is online, and her page is the one the test opens.
        Store.Row client = AppTestSupport.person(server, "13300000023", "name", "吴芳", "sex", "0", "agentid", agent.get("id"));
        // The second client is set off line, so the clients list must leave her out.
        AppTestSupport.person(server, "13300000023", "name", "郑云", "sex", "0", "agentid", agent.get("id"), "isonline", "0");

        // The person page is opened directly with the online client's id, skipping navigation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("personid", client.get("id"));
        Activity page = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        // The agency block gets its click listener only after the page has loaded, so tapping
        // earlier would do nothing.
        AppTestSupport.waitFor(() -> page.findViewById(R.id.ll_agent).hasOnClickListeners());
        page.findViewById(R.id.ll_agent).performClick();
        final Activity agency = AppTestSupport.open(AppTestSupport.nextStarted(page));
        AppTestSupport.waitFor(() -> "喜鹊婚介".equals(((TextView) agency.findViewById(R.id.tv_agenttitle)).getText().toString()));
        assertEquals("13911112222", ((TextView) agency.findViewById(R.id.tv_mobile)).getText().toString());
        agency.findViewById(R.id.agent_phone).performClick();
        // The phone button starts an activity whose data is a tel: URI built from the agency's
        // mobile.
        assertEquals("tel:13911112222", shadowOf(agency).getNextStartedActivity().getDataString());

        agency.findViewById(R.id.btn_submit).performClick();
        final Activity clients = AppTestSupport.open(AppTestSupport.nextStarted(agency));
        assertEquals(AgentPersonsListForUserActivity.class, clients.getClass());
        final RecyclerView list = clients.findViewById(R.id.recyclerView);
        // Exactly one row appears because the off-line client is not listed.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // The row shows a surname with 女士 (sex "0") rather than the full name.
        assertTrue(AppTestSupport.screen(clients).contains("吴女士"));
        list.getChildAt(0).performClick();
        // Tapping the row opens the page of that client.
        assertEquals(client.get("id"), AppTestSupport.nextStarted(clients).getStringExtra("personid"));
    }
}
