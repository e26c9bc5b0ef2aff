/*
 * Covers posts on the Find tab: publishing text with a picture or a video, reading a post with its
 * comments, commenting and deleting, and listing one user's posts from their page. Posts and
 * comments are cleared before each test because the store is shared by the class. Posts are either
 * sent through the publish form or inserted with PostScreens.post near the place findTab gives the
 * device. findList and openRow carry a test from the tab's list into AdvContentActivity, waiting
 * until the list has the expected count and the post shows its author.
 */
package com.valtavel.shunv.find;

import static com.valtavel.shunv.find.PostScreens.row;
import static com.valtavel.shunv.find.PostScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.FindFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

/** Publish a post, read it with its comments, comment on it, a user's posts. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {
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
        // Every test counts rows from zero, so posts and comments from earlier tests must be
        // removed.
        server.store.advs.removeIf(a -> true);
        server.store.advLogs.removeIf(l -> true);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The Find tab's list of a user who just started the app. */
    private static RecyclerView findList(String mobile, int count) throws Exception {
        FindFragment find = PostScreens.findTab(server, mobile);
        // rows waits for the count and lays the list out, so its view holders exist.
        return rows((RecyclerView) find.getView().findViewById(R.id.recyclerView), count);
    }

    /** Taps the list's row and opens the post it leads to, keeping its controller. */
    private static ActivityController<AdvContentActivity> openRow(RecyclerView list, int position) throws Exception {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The row's click starts an activity from the host activity; that activity is then built
        // here with the same intent.
        Intent intent = AppTestSupport.nextStarted((Activity) list.getContext());
        ActivityController<AdvContentActivity> post = Robolectric.buildActivity(AdvContentActivity.class, intent).setup();
        // The author's name, matching the pattern, arrives with the post detail and marks that
        // load as done.
        AppTestSupport.waitFor(() -> text(post.get().findViewById(R.id.tv_username)).matches("用户\\d+"));
        return post;
    }

    @Test
    public void publishAPostWithTextAndAPicture() throws Exception {
        FindFragment find = PostScreens.findTab(server, "13700000031");
        find.getView().findViewById(R.id.addadvlog).performClick();
        Activity form = AppTestSupport.open(AppTestSupport.nextStarted(find.getActivity()));
        assertEquals("发布信息", text(form.findViewById(R.id.title)));
        // publish fills in the text, picks the picture through the gallery callback and submits
        // the form.
        PostScreens.publish(form, "周末去爬山+野餐!", PostScreens.picture(form));
        AppTestSupport.waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        ((RefreshLayout) find.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView list = rows((RecyclerView) find.getView().findViewById(R.id.recyclerView), 1);
        assertEquals("周末去爬山+野餐!", text(row(list, 0, R.id.tv_advcontent)));
        assertEquals(View.VISIBLE, row(list, 0, R.id.gridview_log).getVisibility());
        Store.Row adv = server.store.advs.first(a -> true);
        // The post's images field is the stored path of the uploaded picture.
        assertTrue(server.store.files.containsKey(adv.s("images")));
    }

    @Test
    public void aVideoPostPlaysInTheList() throws Exception {
        FindFragment find = PostScreens.findTab(server, "13700000035");
        find.getView().findViewById(R.id.addadvlog).performClick();
        Activity form = AppTestSupport.open(AppTestSupport.nextStarted(find.getActivity()));
        ((Switch) form.findViewById(R.id.switch_selectimgorvideo)).setChecked(true);
        PostScreens.publish(form, "", PostScreens.video(form));
        AppTestSupport.waitFor(form::isFinishing);
        Store.Row adv = server.store.advs.first(a -> true);
        assertEquals("1", adv.get("isvideo"));
        // The uploaded video keeps all 2000 bytes.
        assertEquals(2000, server.store.files.get(adv.s("images")).length);

        ((RefreshLayout) find.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView list = rows((RecyclerView) find.getView().findViewById(R.id.recyclerView), 1);
        // A video row shows the player and hides the picture grid.
        assertEquals(View.VISIBLE, row(list, 0, R.id.detail_player).getVisibility());
        assertEquals(View.GONE, row(list, 0, R.id.gridview_log).getVisibility());
    }

    @Test
    public void readAPostWithItsCommentsAndDeleteIt() throws Exception {
        Store.User me = server.store.loginUser("13700000032", "", "");
        Store.User other = server.store.loginUser("13700000132", "", "");
        // Text is inserted URI-encoded, so the decoded form is what the screen must show.
        Store.Row adv = PostScreens.post(server, me, Uri.encode("征婚: 找个爱笑的人"), 116.41, 39.90);
        server.store.advLogs.insert(Store.Row.of("advid", adv.get("id"), "userid", other.id, "text", Uri.encode("祝福你"),
                "images", "", "isvideo", "0", "isdelete", "0"));

        AdvContentActivity post = openRow(findList(me.mobile, 1), 0).get();
        assertEquals("征婚: 找个爱笑的人", text(post.findViewById(R.id.tv_advcontent)));
        RecyclerView comments = rows((RecyclerView) post.findViewById(R.id.log_recyclerview), 1);
        assertEquals("祝福你", text(row(comments, 0, R.id.tv_advcontent)));
        // The comment belongs to another user, so its delete button stays hidden.
        assertEquals(View.GONE, row(comments, 0, R.id.iv_delete).getVisibility());

        // The post is the viewer's own, so it can be deleted; AppTestSupport.confirm accepts the
        // dialog.
        post.findViewById(R.id.iv_delete).performClick();
        AppTestSupport.confirm(null);
        AppTestSupport.waitFor(post::isFinishing);
        assertEquals("信息已删除成功", ShadowToast.getTextOfLatestToast());
        // Deletion marks the row as deleted rather than removing it.
        assertEquals("1", adv.get("isdelete"));
    }

    @Test
    public void commentOnAPostAndDeleteTheComment() throws Exception {
        Store.User author = server.store.loginUser("13700000133", "", "");
        PostScreens.post(server, author, Uri.encode("周六相亲会"), 116.41, 39.90);
        ActivityController<AdvContentActivity> post = openRow(findList("13700000033", 1), 0);
        // The viewer is not the author, so the post's delete button is hidden.
        assertEquals(View.GONE, post.get().findViewById(R.id.iv_delete).getVisibility());

        post.get().findViewById(R.id.tv_addlog).performClick();
        Activity form = AppTestSupport.open(AppTestSupport.nextStarted(post.get()));
        PostScreens.publish(form, "我报名", null);
        AppTestSupport.waitFor(form::isFinishing);
        // The post screen is paused and resumed before its comments are read again.
        post.pause().resume();
        RecyclerView comments = rows((RecyclerView) post.get().findViewById(R.id.log_recyclerview), 1);
        assertEquals("我报名", text(row(comments, 0, R.id.tv_advcontent)));

        // The commenter's own comment does show a delete button.
        row(comments, 0, R.id.iv_delete).performClick();
        AppTestSupport.confirm(null);
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 0);
        assertEquals("评论已删除成功", ShadowToast.getTextOfLatestToast());
        // As with posts, the comment is marked as deleted, not removed.
        assertEquals("1", server.store.advLogs.first(l -> true).get("isdelete"));
    }

    @Test
    public void aUsersPostsFromTheirPage() throws Exception {
        Store.User author = server.store.loginUser("13700000134", "", "");
        PostScreens.post(server, author, Uri.encode("第一条"), 116.41, 39.90);
        // Two posts at slightly different longitudes, both near the device.
        PostScreens.post(server, author, Uri.encode("第二条"), 116.42, 39.90);
        RecyclerView list = findList("13700000034", 2);
        row(list, 0, R.id.userheadimg).performClick();
        // Tapping the first row's avatar opens the author's page.
        Activity home = AppTestSupport.open(AppTestSupport.nextStarted((Activity) list.getContext()));
        home.findViewById(R.id.rl_hisfabuadv).performClick();
        Activity posts = AppTestSupport.open(AppTestSupport.nextStarted(home));
        // The title must count both of the author's posts.
        AppTestSupport.waitFor(() -> "信息列表:2条".equals(text(posts.findViewById(R.id.center_title))));
        // The second post inserted is the first row of the list.
        assertEquals("第二条", text(row(rows((RecyclerView) posts.findViewById(R.id.recyclerView), 2), 0, R.id.tv_advcontent)));
    }
}
