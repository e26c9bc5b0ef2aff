package com.valtavel.shunv.main;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** The matchmaking tools' screens under test: a person's page from the Home list. */
public final class MatchTestSupport {
    private MatchTestSupport() {
    }

    /**
     * Starts the app as a signed-in user of the status (see Store.status) at the device's place, opens
     * the first person of the Home list and answers its page once shown (main[0]: the main screen).
     */
    public static ActivityController<PersonActivity> firstPerson(StandInServer server, String mobile, int status, Activity[] main) throws Exception {
        AppTestSupport.deviceAt(31.23, 121.47);
        AppTestSupport.signIn(server, mobile, status);
        main[0] = AppTestSupport.startApp();
        final RecyclerView home = main[0].findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        home.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = AppTestSupport.nextStarted(main[0]);
        final ActivityController<PersonActivity> c = Robolectric.buildActivity(PersonActivity.class, page).setup();
        AppTestSupport.waitFor(() -> !AppTestSupport.text(c.get(), R.id.tv_personname).equals("称谓"));
        return c;
    }
}
