package com.valtavel.shunv.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.main.match.FilterPersonActivity;
import com.valtavel.shunv.search.SearchPersonsTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

/** An agent matches a person against candidates, shortlists them, and trims the shortlist. */
@RunWith(RobolectricTestRunner.class)
public class MatchPersonTest {
    private static StandInServer server;
    /**
     * Kept for their ids: her is the person whose page and candidates are opened, and him is the
     * man the shortlist test links to her.
     */
    private static Store.Row her, him;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // Her coordinates equal the place MatchTestSupport.firstPerson puts the device at, and the
        // first test expects her to be the person whose page it opens.
        her = AppTestSupport.person(server, "13700000031", "name", "孙丽", "sex", "0", "longitude", "121.47", "latitude", "31.23");
        him = AppTestSupport.person(server, "13700000032", "name", "钱进", "sex", "1", "work", "教师", "height", "182");
        // Of the three men seeded here, the tests expect two as her candidates: the teacher
        // (height 182) and the driver (height 172). The man with isonline 0 is never counted.
        AppTestSupport.person(server, "13700000033", "name", "周杰", "sex", "1", "work", "司机", "height", "172");
        AppTestSupport.person(server, "13700000034", "name", "吴刚", "sex", "1", "isonline", "0");
        AppTestSupport.person(server, "13700000035", "name", "郑秀", "sex", "0");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The poll needs the count to equal rows exactly, so after a search or filter it also waits
     * for the old count to be replaced; it returns the same RecyclerView so callers can read its
     * rows.
     */
    private static RecyclerView candidates(Activity screen, int rows) throws Exception {
        final RecyclerView list = screen.findViewById(R.id.rightpersons_recyclerview);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this only
     * serves rows already on screen.
     */
    private static TextView button(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.filterperson);
    }

    @Test
    public void anAgentShortlistsACandidateOfTheOtherSexAndFindsOneByKeyword() throws Exception {
        // A one-slot array receives the main screen from firstPerson; this test does not use it.
        ActivityController<PersonActivity> page = MatchTestSupport.firstPerson(server, "13700000036", 4, new Activity[1]);
        // This agent has no shortlist yet, and the test waits for the shortlist button to be gone
        // before it uses the match button.
        AppTestSupport.waitFor(() -> page.get().findViewById(R.id.filterperson).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.matchperson).getVisibility());
        Activity match = AppTestSupport.tap(page.get(), R.id.matchperson);
        // The match screen heads with her surname and 女士, which shows it has loaded her as the
        // person being matched.
        AppTestSupport.waitFor(() -> AppTestSupport.text(match, R.id.tv_personname).equals("孙女士"));
        RecyclerView list = candidates(match, 2); // the listed men
        // Before adding, the row's button reads 加入/筛选 on two lines; after the tap and the 已加入筛选
        // toast, the same row's button reads 取消/筛选.
        assertEquals("加入\n筛选", button(list, 0).getText().toString());
        button(list, 0).performClick();
        AppTestSupport.waitFor(() -> "已加入筛选".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消\n筛选", button(list, 0).getText().toString());

        ((EditText) match.findViewById(R.id.tv_search)).setText("司机");
        list = candidates(match, 1);
        assertTrue(AppTestSupport.texts(list).contains("周先生"));

        page.pause().resume(); // back on the page: the shortlist's button shows
        AppTestSupport.waitFor(() -> page.get().findViewById(R.id.filterperson).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theShortlistListsItsCandidatesAndRemovesOne() throws Exception {
        Store.User agent = AppTestSupport.signIn(server, "13700000037", 4);
        // The match row links this agent's shortlist to her as the left person and him as the
        // right person, without any taps.
        server.store.matches.insert(Store.Row.of("userid", agent.id, "personidleft", her.get("id"), "personidright", him.get("id")));
        Activity page = PersonPageTest.open(her.get("id"));
        AppTestSupport.waitFor(() -> page.findViewById(R.id.filterperson).getVisibility() == View.VISIBLE);
        Activity shortlist = AppTestSupport.tap(page, R.id.filterperson);
        // The shortlist shows exactly one row, the linked man, labelled by surname and 先生.
        RecyclerView list = candidates(shortlist, 1);
        assertTrue(AppTestSupport.texts(list).contains("钱先生"));
        // Tapping the row's button removes the entry: the test waits for the 已删除 toast and then
        // expects zero rows.
        button(list, 0).performClick();
        AppTestSupport.waitFor(() -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void closingTheShortlistBeforeItsRepliesArriveDoesNotCrash() throws Exception {
        AppTestSupport.signIn(server, "13700000039", 4);
        synchronized (server.store) { // the server answers nothing until the screen is gone
            // The activity runs through setup, pause, stop and destroy while the store is held, so
            // any replies can only arrive after it is destroyed.
            Robolectric.buildActivity(FilterPersonActivity.class, new Intent().putExtra("personid", her.get("id")))
                    .setup().pause().stop().destroy();
        }
        // settle lets those late replies be delivered; the test passes as long as nothing throws
        // while they are handled.
        AppTestSupport.settle();
    }

    @Test
    public void theFilterButtonsNarrowTheCandidates() throws Exception {
        AppTestSupport.signIn(server, "13700000038", 4);
        Activity match = AppTestSupport.tap(PersonPageTest.open(her.get("id")), R.id.matchperson);
        candidates(match, 2);
        match.findViewById(R.id.right_text).performClick();
        // Tapping right_text opens a popup, and Robolectric's shadow application returns the most
        // recent popup window, whose content holds the filter buttons.
        final View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Only the 182 cm man is over 180, so the list goes from two rows to one.
        SearchPersonsTest.tapFilter(popup, "身高", "180cm以上");
        assertTrue(AppTestSupport.texts(candidates(match, 1)).contains("钱先生"));
    }

    @Test
    public void theMatchToolsAreHiddenFromAUserAndAnAgentNotYetApproved() throws Exception {
        // Statuses 2 and 5 each get their own mobile, made by appending the status digit, and both
        // buttons must be gone in the same poll.
        for (int status : new int[] {2, 5}) {
            AppTestSupport.signIn(server, "1370000004" + status, status);
            final Activity page = PersonPageTest.open(her.get("id"));
            AppTestSupport.waitFor(() -> page.findViewById(R.id.matchperson).getVisibility() == View.GONE
                    && page.findViewById(R.id.filterperson).getVisibility() == View.GONE);
        }
    }
}
