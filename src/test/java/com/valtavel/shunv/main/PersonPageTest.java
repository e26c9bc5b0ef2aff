package com.valtavel.shunv.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

/** A person's page shows the person, photos, logs and the owner's VIP badge; copy and dial. */
@RunWith(RobolectricTestRunner.class)
public class PersonPageTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the person's page as the person rows do. */
    static Activity open(String personid) {
        // Only the personid extra is set; setup() then runs the activity through create, start and
        // resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("personid", personid);
        return Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheClientWithPhotosLogsAndBadge() throws Exception {
        // The viewer signs in with status 2; the client's owner is a separate agent made directly
        // in the store.
        AppTestSupport.signIn(server, "13500000019", 2);
        // A user made straight through the store and set to status 4, whose agent record then gets
        // a title, a contact mobile and an address.
        Store.User agent = server.store.loginUser("13500000020", "", "");
        server.store.setStatus(agent, 4);
        server.store.agentOf(agent).putAll(Store.Row.of("title", "百合婚介", "mobile", "13912345678", "address", "人民路1号"));
        // Two image paths joined by a vertical bar; the photo viewer is expected to receive them
        // as a list of two URLs.
        Store.Row her = AppTestSupport.person(server, "13500000020", "name", "孙丽", "sex", "0", "height", "165",
                "agentid", server.store.agentOf(agent).get("id"), "images", "uploads/img/a.jpg|uploads/img/b.jpg");
        server.store.personLogs.insert(Store.Row.of("personid", her.get("id"), "userid", agent.id, "text", "初次见面很顺利",
                "images", "", "isvideo", "0", "isdelete", "0"));
        // A level 1 person order by the agent, marked paid, goes with the vipicon the wait below
        // expects to be visible.
        Store.Row order = server.store.orders.insert(Store.Row.of("userid", agent.id, "feetype", "person", "level", "1", "ispay", "0"));
        server.store.markPaid(order.get("id"));

        final Activity page = open(her.get("id"));
        // One wait covers the name, the badge and the single log row, so the assertions after it
        // run only once all of them have loaded.
        AppTestSupport.waitFor(() -> AppTestSupport.text(page, R.id.tv_personname).equals("孙女士")
                && page.findViewById(R.id.vipicon).getVisibility() == View.VISIBLE
                && ((RecyclerView) page.findViewById(R.id.log_recyclerview)).getChildCount() == 1);
        // Height is stored in centimetres and shown in metres: 165 shows as 1.65米.
        assertTrue(AppTestSupport.text(page, R.id.tv_personinfor).contains("身高：1.65米"));
        assertEquals("婚姻中介", AppTestSupport.text(page, R.id.tv_isAgent));
        assertEquals("百合婚介", AppTestSupport.text(page, R.id.tv_agenttitle));
        assertTrue(AppTestSupport.screen(page).contains("初次见面很顺利"));

        // The banner's first child is its pager, and tapping the pager's first page starts
        // ImagePagerActivity with both photo URLs.
        ViewGroup pager = (ViewGroup) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent photos = shadowOf(page).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(2, photos.getStringArrayListExtra("image_urls").size());

        assertEquals(0, AppTestSupport.menu(page, "复制详细信息"));
        assertEquals("已将Ta的信息复制到剪切板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text includes the client's serial number after 编号：.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("编号：" + her.get("sn")));

        page.findViewById(R.id.agent_phone).performClick();
        // The dial tap starts an activity whose data is a tel: URI built from the agent's mobile.
        assertEquals("tel:13912345678", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void anUnknownOrDeletedPersonToastsAndCloses() throws Exception {
        AppTestSupport.signIn(server, "13500000021", 2);
        Store.Row gone = AppTestSupport.person(server, "13500000022", "isdelete", "1");
        // A numeric id with no matching row and a person marked isdelete 1 must both toast 此用户不存在
        // and finish the page.
        for (String id : new String[] {"99999", gone.get("id")}) {
            final Activity page = open(id);
            AppTestSupport.waitFor(page::isFinishing);
            assertEquals("此用户不存在", ShadowToast.getTextOfLatestToast());
        }
    }
}
