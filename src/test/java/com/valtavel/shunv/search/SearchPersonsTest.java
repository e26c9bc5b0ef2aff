/*
 * Starts one server for the class and seeds three persons, two women and one man. Each test signs
 * in and opens the search list, which must first show only the two women. Typing into `tv_search`
 * and tapping buttons in the filter popup each trigger a new query, and the tests poll for its row
 * count. In the popup a group is picked in the left menu, which brings that group's buttons into
 * view; `find` locates a view by its text and `row` climbs to the list row that takes the click.
 */
package com.valtavel.shunv.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;

import java.time.Duration;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Search persons from the title bar by keyword and by the filter popup's buttons. */
@RunWith(RobolectricTestRunner.class)
public class SearchPersonsTest {
    /**
     * Birth years are set relative to the current year, so the women stay 28 and 38 years old
     * whenever the tests run.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private static StandInServer server;
    private Activity search;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // the searching user's own profile is a man's: women are listed
        AppTestSupport.person(server, "13600000001", "name", "李娜", "sex", "0", "work", "护士",
                "education", "3", "birthyear", String.valueOf(YEAR - 28), "marrystatus", "0");
        // The second woman: education "2", 38 years old, marrystatus "1".
        AppTestSupport.person(server, "13600000002", "name", "赵敏", "sex", "0", "work", "教师",
                "education", "2", "birthyear", String.valueOf(YEAR - 38), "marrystatus", "1");
        // Although his work is 护士, he is never listed, because only women are searched.
        AppTestSupport.person(server, "13600000003", "name", "钱进", "sex", "1", "work", "护士");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openSearch() throws Exception {
        // Signs in before every test with the same mobile, then opens a new search screen.
        AppTestSupport.signIn(server, "13600000009", 2);
        search = Robolectric.buildActivity(SearchPersonsListActivity.class).setup().get();
        // Every test starts from the two women's rows.
        waitForRows(2);
    }

    private void waitForRows(int rows) throws Exception {
        final RecyclerView list = search.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    private void type(String keyword) {
        ((EditText) search.findViewById(R.id.tv_search)).setText(keyword);
    }

    /** Opens the filter popup and waits for its groups. */
    private ViewGroup openFilter() throws Exception {
        search.findViewById(R.id.right_text).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final RecyclerView groups = popup.getContentView().findViewById(R.id.roomList);
        // The popup is ready once its left menu holds four groups.
        AppTestSupport.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 4);
        // Returns the whole content view so that `tapFilter` can search both menus for texts.
        return (ViewGroup) popup.getContentView();
    }

    /** Picks the group in the filter popup's left menu, which brings its buttons into view, and taps the button of the text. */
    public static void tapFilter(final View popup, final String group, final String button) throws Exception {
        AppTestSupport.waitFor(() -> find(popup, group) != null);
        row(find(popup, group)).performClick();
        AppTestSupport.waitFor(() -> {
            // Runs the main looper for 100 ms on each poll, so the posted refresh of the buttons
            // panel gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return find(popup, button) != null;
        });
        row(find(popup, button)).performClick();
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        // Climbs parents until it reaches a direct child of a RecyclerView, so the click goes to
        // the list item and not to an inner text view.
        return view.getParent() instanceof RecyclerView ? view : row((View) view.getParent());
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given text exactly, or null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void searchByKeywordThenByFilterButtons() throws Exception {
        type("护士");
        waitForRows(1);
        assertTrue(AppTestSupport.screen(search).contains("李女士"));
        // Emptying the keyword restores the full list of two.
        type("");
        waitForRows(2);

        ViewGroup popup = openFilter();
        tapFilter(popup, "学历", "本科");
        waitForRows(1);
        // Reset clears the education choice, so only the age filter applies next; 36-40岁 keeps the
        // 38-year-old.
        popup.findViewById(R.id.tv_reset).performClick();
        tapFilter(popup, "年龄", "36-40岁");
        // Waits for her name first: the list already had one row from the education filter, so
        // waiting only for one row could pass on the old result.
        AppTestSupport.waitFor(() -> AppTestSupport.screen(search).contains("赵女士"));
        waitForRows(1);
        popup.findViewById(R.id.tv_sure).performClick();
        // The confirm button closes the popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aKeywordOfNoTextIsRefusedAndOneOf15CharactersIsNotSent() throws Exception {
        type(" ");
        // A keyword of only a space is refused at once with a toast.
        assertEquals("搜索关键词不能太短或太长", ShadowToast.getTextOfLatestToast());
        type("护士");
        waitForRows(1);
        // Fifteen characters (seven times 护士 plus one 护). After the wait and the idle, the list
        // must still be visible, showing that the earlier rows were not replaced by a search for
        // it.
        type("护士护士护士护士护士护士护士护");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void filterButtonsAreOredWithinAGroupAndAndedAcrossGroups() throws Exception {
        ViewGroup popup = openFilter();
        tapFilter(popup, "学历", "本科");
        waitForRows(1);
        tapFilter(popup, "学历", "大专");
        // A second button in the same group widens the result: one row becomes two.
        waitForRows(2);
        tapFilter(popup, "年龄", "26-30岁");
        // A button in another group narrows it again: only the 28-year-old falls in 26-30岁.
        waitForRows(1);
        assertTrue(AppTestSupport.screen(search).contains("李女士"));
    }
}
