package com.valtavel.shunv.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.main.WelcomeActivity;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Persons;
import standin.server.StandInServer;
import standin.server.Store;

/** The Home tab lists the persons nearest the device, 20 a page, and opens a person's page. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    /**
     * The server is shared by both tests and started and stopped once.
     */
    private static StandInServer server;
    /**
     * Holds the profile ids in order of distance, so nearest[0] is the profile at the device's own
     * place.
     */
    private static final String[] nearest = new String[25];

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // 25 approved profiles westwards from the device's place: the first is the nearest to it,
        // the last the nearest to (0, 0)
        Store.User owner = server.store.loginUser("13600000000", "", "");
        for (int i = 0; i < 25; i++) {
            // The profiles all belong to one owner who is never signed in.
            Store.Row p = Persons.blank(server.store, owner);
            p.put("name", "王芳");
            p.put("allow", "2");
            // Profile i lies at longitude 121.47 - i × 0.01, so i=0 is at 121.47 and i=24 at
            // 121.23, all on latitude 31.23.
            p.put("longitude", String.valueOf(121.47 - i * 0.01));
            p.put("latitude", "31.23");
            // The id of the inserted profile is kept at its distance rank.
            nearest[i] = Persons.insert(server.store, p).get("id");
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Activity main(String mobile) throws Exception {
        // The place is given as latitude, then longitude, which puts the device on profile 0.
        AppTestSupport.deviceAt(31.23, 121.47);
        AppTestSupport.signIn(server, mobile, 2);
        return AppTestSupport.startApp();
    }

    @Test
    public void theNearestPersonsShowPageByPageAndARowOpensThePerson() throws Exception {
        Activity main = main("13600000001");
        final RecyclerView list = main.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // The first page holds 20 of the 25 profiles.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        refresh.autoLoadMore();
        // the second page: the other 5 and the user's own profile, which has no place
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 26);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the loading footer closes
        // A refresh drops the loaded pages and reloads only the first 20.
        refresh.autoRefresh();
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 20);

        // The first row is the nearest profile, so its page opens with nearest[0].
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent person = AppTestSupport.nextStarted(main);
        assertEquals(PersonActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(nearest[0], person.getStringExtra("personid"));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsGoesBackToTheStart() throws Exception {
        Activity main = main("13600000002");
        final RecyclerView list = main.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getAdapter() != null);
        server.store.loginUser("13600000002", "", ""); // signed in elsewhere: a new token
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh fails because the old token is no longer known, so the app starts the
        // welcome screen and finishes the main screen.
        assertEquals(WelcomeActivity.class.getName(), AppTestSupport.nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
