package com.valtavel.shunv.base;

import static com.valtavel.shunv.find.PostScreens.row;
import static com.valtavel.shunv.find.PostScreens.rows;
import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.find.PostScreens;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

/** The Find tab lists the posts near the user, page by page; the author deletes their own. */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {
    /**
     * One server is shared by both tests and started and stopped once.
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

    @Before
    public void noPosts() {
        // Posts from an earlier test would change the counts and the order, so every post is
        // removed first.
        server.store.advs.removeIf(a -> true);
    }

    private static String text(RecyclerView list, int position) {
        // Reads the text of the post shown at the given position.
        return ((TextView) row(list, position, R.id.tv_advcontent)).getText().toString();
    }

    @Test
    public void theNearestPostsComeFirstAndOnlyTheAuthorDeletes() throws Exception {
        Store.User me = server.store.loginUser("13700000030", "", "");
        Store.User other = server.store.loginUser("13700000130", "", "");
        // The text is URI-encoded when stored; the list is expected to show it decoded.
        PostScreens.post(server, other, Uri.encode("上海的朋友"), 121.47, 31.23);
        Store.Row mine = PostScreens.post(server, me, Uri.encode("北京 东城 周末见"), 116.41, 39.90);

        FindFragment find = PostScreens.findTab(server, me.mobile);
        RecyclerView list = rows((RecyclerView) find.getView().findViewById(R.id.recyclerView), 2);
        // The assertions expect this user's own post, placed in Beijing, to come before the
        // Shanghai one.
        assertEquals("北京 东城 周末见", text(list, 0));
        assertEquals("上海的朋友", text(list, 1));
        // The delete button is hidden on another user's post.
        assertEquals(View.GONE, row(list, 1, R.id.tiemasterdeleteping).getVisibility());

        row(list, 0, R.id.tiemasterdeleteping).performClick();
        AppTestSupport.confirm(null);
        // rows waits until the list has shrunk to one row.
        rows(list, 1);
        assertEquals("信息已删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("上海的朋友", text(list, 0));
        // Deleting only sets isdelete to "1" on the stored post.
        assertEquals("1", mine.get("isdelete"));
    }

    @Test
    public void postsComeTwentyToAPage() throws Exception {
        Store.User other = server.store.loginUser("13700000131", "", "");
        for (int i = 0; i < 21; i++) {
            // Each post lies 0.01 degrees further east than the one before, from 116.40 to 116.60.
            PostScreens.post(server, other, "post" + i, 116.40 + i * 0.01, 39.90);
        }
        FindFragment find = PostScreens.findTab(server, "13700000031");
        // The first page stops at 20 rows, and post0 comes first.
        RecyclerView list = rows((RecyclerView) find.getView().findViewById(R.id.recyclerView), 20);
        assertEquals("post0", text(list, 0));

        RefreshLayout refresh = find.getView().findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Loading more adds the 21st post, post20, at position 20.
        assertEquals("post20", text(rows(list, 21), 20));
    }
}
