/*
 * Checks, through the server AppTestSupport starts once for the class, that a message sent to a
 * user reaches that user's Message tab. A ChatActivity sends the text, and the test waits until
 * the server store holds it. Then it signs in as the receiver, starts the app and checks three
 * things: the tab's unread badge, the list's two rows, and the chat that a row opens. The store is
 * shared with the server's thread, so it is read under its own lock.
 */
package com.valtavel.shunv.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.chat.ChatActivity;
import com.valtavel.shunv.view.BadgeView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;
import standin.server.Store;

/** The Message tab lists the support row and the user's conversations; a row opens the chat; the tab shows the unread count. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    /**
     * Shared by the class: started before the first test and stopped after the last.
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
    public void aConversationIsListedAfterTheSupportRowAndOpensTheChat() throws Exception {
        Store.User me = AppTestSupport.signIn(server, "13600000001", 2);
        // an approved matchmaker (no pay gate) writes to me
        Store.User agent = AppTestSupport.signIn(server, "13600000002", 4);
        // The chat is opened while the agent is the latest signed-in user, and it is aimed at me,
        // so the message goes from the agent to me.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", me.id)).setup();
        ((EditText) chat.get().findViewById(R.id.edit_sendmessage)).setText("您好，想认识一下");
        chat.get().findViewById(R.id.id_btn_send).performClick();
        // Sending is asynchronous. The server thread writes the store, so it is polled under its
        // lock until a message to me exists.
        AppTestSupport.waitFor(() -> {
            synchronized (server.store) {
                return server.store.chatMessages.first(m -> m.is("touserid", me.id)) != null;
            }
        });
        // The chat is destroyed before the app is started again as the receiver.
        chat.destroy();

        // on a located phone, the unread count shows on the Message tab
        AppTestSupport.signIn(me);
        AppTestSupport.deviceAt(39.9087, 116.3975);
        Activity main = AppTestSupport.startApp();
        // The badge is searched among all views under the tab's root view and must show the count
        // 1 for the single message sent.
        AppTestSupport.waitFor(() -> AppTestSupport.views(main.findViewById(R.id.btn_msg).getRootView(), BadgeView.class)
                .stream().anyMatch(b -> b.isShown() && "1".contentEquals(b.getText())));
        main.findViewById(R.id.rb_message).performClick();
        ListView list = main.findViewById(R.id.listviewmessage);
        // Two rows are expected: the support row first, then the one conversation.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getCount() == 2);
        assertTrue(AppTestSupport.texts(list.getAdapter().getView(0, null, list)).contains("在线客服"));
        String row = AppTestSupport.texts(list.getAdapter().getView(1, null, list));
        // The conversation row must name the sender and preview the last text with a count of one.
        assertTrue(row, row.contains(agent.wxnickname) && row.contains("[1条]您好，想认识一下"));

        list.getAdapter().getView(1, null, list).performClick();
        // Tapping the row starts ChatActivity with the other party's id, so the chat opens with
        // the agent.
        Intent next = AppTestSupport.nextStarted(main);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(agent.id, next.getStringExtra("userid"));
    }
}
