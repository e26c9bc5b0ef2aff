/*
 * Exercises ChatActivity between users made directly in the server store. user creates an account
 * of a given status, optionally with a paid person fee, and chat signs in and opens the chat on an
 * empty local database. The first test sends a text from a to b and a place from b to a, checking
 * the server rows, the list and b's local chatmsg.db. The other two check the VIP gate: it either
 * starts PersonPayYearFee and finishes the chat, or leaves the chat open. lastFrom reads the store
 * under its lock because the server thread writes it.
 */
package com.valtavel.shunv.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.lzy.okgo.OkGo;
import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.location.NearbyPlacesActivity;
import com.valtavel.shunv.main.PersonPayYearFee;

import java.util.List;

import okhttp3.Dispatcher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;
import standin.server.Store;

/** Two users chat through ChatActivity (text, a place), and the VIP gate the chat opens with. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** An approved user (or agent, status 4/5) whose person fee of level vip (0 = none) is paid. */
    private static Store.User user(String mobile, int status, int vip) {
        Store.User u = server.store.loginUser(mobile, "", "");
        server.store.setStatus(u, status);
        // An order is inserted unpaid and then marked paid, so the user ends with a paid person
        // fee of the given level.
        if (vip > 0) {
            server.store.markPaid(server.store.orders.insert(Store.Row.of("userid", u.id, "feetype", "person",
                    "level", String.valueOf(vip), "fee", "36500", "ispay", "0")).s("id"));
        }
        return u;
    }

    /** Signs in as me, on a phone of my own (no local history), and opens the chat with otherid. */
    private static ActivityController<ChatActivity> chat(Store.User me, String otherid) {
        AppTestSupport.signIn(me);
        // Deleting chatmsg.db gives each side an empty local history, so whatever the chat shows
        // must come from the server.
        RuntimeEnvironment.getApplication().deleteDatabase("chatmsg.db");
        return Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", otherid)).setup();
    }

    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        // Joins every row's texts. getView builds each row on demand, so rows outside the visible
        // area are included too.
        for (int i = 0; i < list.getCount(); i++) out.append(AppTestSupport.texts(list.getAdapter().getView(i, null, list)));
        return out.toString();
    }

    /** The newest message sent by the user, or null. */
    private static Store.Row lastFrom(Store.User u) {
        synchronized (server.store) {
            List<Store.Row> sent = server.store.chatMessages.where(m -> m.is("sendid", u.id));
            // Rows are kept in insertion order, so the last one is the newest.
            return sent.isEmpty() ? null : sent.get(sent.size() - 1);
        }
    }

    @Test
    public void aTextAndAPlaceGoFromOneUserToTheOther() throws Exception {
        // a holds a paid fee of level 2; b holds none.
        Store.User a = user("13700000001", 2, 2), b = user("13700000002", 2, 0);
        ActivityController<ChatActivity> c = chat(a, b.id);
        ((EditText) c.get().findViewById(R.id.edit_sendmessage)).setText("你好，周末有空吗");
        c.get().findViewById(R.id.id_btn_send).performClick();
        AppTestSupport.waitFor(() -> lastFrom(a) != null);
        // The server keeps the content URI-encoded.
        assertEquals(Uri.encode("你好，周末有空吗"), lastFrom(a).s("content"));
        // the sent message shows as a row of the list, above the input bar
        ListView sent = c.get().findViewById(R.id.chat_listview);
        // A positive height means the list has been laid out before its texts are read.
        AppTestSupport.waitFor(() -> sent.getHeight() > 0 && AppTestSupport.texts(sent).contains("你好，周末有空吗"));
        c.destroy();

        // b's chat polls the text, shows it and keeps it in chatmsg.db
        c = chat(b, a.id);
        ListView list = c.get().findViewById(R.id.chat_listview);
        AppTestSupport.waitFor(() -> rows(list).contains("你好，周末有空吗"));
        // b's database is opened with the app's own helper to read what was stored for messages
        // from a.
        Cursor kept = new MySqliteHelper(c.get(), "chatmsg.db", null, 1).getReadableDatabase()
                .rawQuery("select content from chatmsg where ctype='1' and userid=?", new String[]{a.id});
        assertTrue(kept.moveToFirst());
        assertEquals("你好，周末有空吗", kept.getString(0));

        // b sends the place where the phone is, picked on SubmitLocationActivity
        AppTestSupport.deviceAt(39.9087, 116.3975);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        c.get().findViewById(R.id.iv_jiahao).performClick();
        assertTrue(c.get().findViewById(R.id.dingwei).isShown());
        c.get().findViewById(R.id.dingwei).performClick();
        // The picker is started for a result, and its intent is kept so the answer can be
        // delivered back.
        Intent pick = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        ActivityController<SubmitLocationActivity> picker = Robolectric.buildActivity(SubmitLocationActivity.class, pick).setup();
        ListView places = picker.get().findViewById(R.id.nearby_location_list);
        AppTestSupport.waitFor(() -> places.getCount() > 0);
        String address = ((NearbyPlacesActivity.Place) places.getItemAtPosition(0)).address;
        // Picking the first nearby place ends the picker with result code 234, which is passed
        // back to the chat unchanged.
        places.performItemClick(null, 0, 0);
        assertEquals(234, shadowOf(picker.get()).getResultCode());
        shadowOf(c.get()).receiveResult(pick, 234, shadowOf(picker.get()).getResultIntent());
        picker.destroy();
        // The place goes out as b's row of ctype 8, with the picked address as its content.
        AppTestSupport.waitFor(() -> lastFrom(b) != null && lastFrom(b).is("ctype", "8"));
        assertEquals(address, lastFrom(b).s("content"));
        c.destroy();

        // a receives the place; tapping it opens the map
        c = chat(a, b.id);
        ListView list2 = c.get().findViewById(R.id.chat_listview);
        AppTestSupport.waitFor(() -> rows(list2).contains(address));
        // Walks the rows to the first one of ctype 9, the row whose map view is clicked next.
        int row = 0;
        while (!((ChatMessage) list2.getItemAtPosition(row)).getCtype().equals("9")) row++;
        list2.getAdapter().getView(row, null, list2).findViewById(R.id.item_receive_img_map).performClick();
        Intent map = shadowOf(c.get()).getNextStartedActivity();
        // The map opens at the latitude the device was placed at.
        assertEquals(39.9087, map.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(ShowLocationMapActivity.class, AppTestSupport.open(map).getClass());
        c.destroy();
    }

    @Test
    public void anUnpaidUserWritingToAVipOrUnpaidUserIsSentToTheFeeScreen() throws Exception {
        Store.User vip = user("13700000012", 2, 1);
        // an unpaid user, and an unpaid matchmaker not yet approved
        for (Store.User me : new Store.User[]{user("13700000011", 2, 0), user("13700000013", 5, 0)}) {
            ActivityController<ChatActivity> c = chat(me, vip.id);
            // The gate acts during setup, so the fee screen has already been started and the chat
            // is already finishing.
            assertEquals(PersonPayYearFee.class.getName(), AppTestSupport.nextStarted(c.get()).getComponent().getClassName());
            assertTrue(c.get().isFinishing());
            c.destroy();
        }
    }

    @Test
    public void paidUsersApprovedAgentsAndTheSupportUserPass() throws Exception {
        Store.User other = user("13700000022", 2, 0);
        // Each case gives the writer and the recipient: a paid user, an approved agent without a
        // fee, and an unpaid user writing to id 227.
        Object[][] cases = {{user("13700000021", 2, 1), other.id}, {user("13700000023", 4, 0), other.id},
                {user("13700000024", 2, 0), "227"}};
        for (Object[] k : cases) {
            ActivityController<ChatActivity> c = chat((Store.User) k[0], (String) k[1]);
            // every request answered and handled: the gate has decided
            Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
            // No OkGo call left and an idle main looper mean every answer has been handled, so a
            // missing redirect is final rather than merely late.
            AppTestSupport.waitFor(() -> http.runningCallsCount() + http.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle());
            Activity screen = c.get();
            assertFalse(screen.isFinishing());
            assertNull(shadowOf(screen).getNextStartedActivity());
            c.destroy();
        }
    }
}
