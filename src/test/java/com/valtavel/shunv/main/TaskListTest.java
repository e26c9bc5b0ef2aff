/*
 * One Robolectric test puts a person on the task list from her page and takes her off again, using
 * a status 2 user. It opens the list from the main screen's menu after adding the person and from
 * the page's menu after removing her. The list's title counts one entry, and the empty list is
 * reported by a toast.
 */
package com.valtavel.shunv.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** A person page's task list toggle, and the user's task list. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {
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
    public void aPersonAddedToTheTaskListIsListedAndTakenOffAgain() throws Exception {
        // Her coordinates match the device place set by firstPerson, so she is the person whose
        // page the test expects to open.
        AppTestSupport.person(server, "13700000011", "name", "孙丽", "sex", "0", "longitude", "121.47", "latitude", "31.23");
        Activity[] main = new Activity[1];
        // main[0] receives the main screen so its menu can open the task list later.
        ActivityController<PersonActivity> page = MatchTestSupport.firstPerson(server, "13700000012", 2, main);
        // The same button toggles: 加任务单 before adding and 退任务单 after the 已加入任务单 toast.
        assertEquals("加任务单", AppTestSupport.text(page.get(), R.id.tv_addcanceltaskbtn));
        page.get().findViewById(R.id.ll_addpersontask).performClick();
        AppTestSupport.waitFor(() -> "已加入任务单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退任务单", AppTestSupport.text(page.get(), R.id.tv_addcanceltaskbtn));

        AppTestSupport.menu(main[0], "我的任务单");
        final Activity tasks = AppTestSupport.open(AppTestSupport.nextStarted(main[0]));
        // The task screen's title carries the entry count, 1 here.
        AppTestSupport.waitFor(() -> AppTestSupport.text(tasks, R.id.center_title).equals("我的任务单有:1条"));
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        assertTrue(AppTestSupport.texts(list).contains("孙女士"));

        // A second tap on the same page removes her, and the label goes back to 加任务单.
        page.get().findViewById(R.id.ll_addpersontask).performClick();
        AppTestSupport.waitFor(() -> "已退出任务单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加任务单", AppTestSupport.text(page.get(), R.id.tv_addcanceltaskbtn));
        AppTestSupport.menu(page.get(), "我的任务单");
        AppTestSupport.open(AppTestSupport.nextStarted(page.get()));
        // With nothing left on the list, the task screen shows the 任务单没有数据 toast.
        AppTestSupport.waitFor(() -> "任务单没有数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
