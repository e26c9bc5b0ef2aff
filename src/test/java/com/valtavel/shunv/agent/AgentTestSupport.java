package com.valtavel.shunv.agent;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.valtavel.shunv.AppTestSupport;

import org.robolectric.shadows.ShadowToast;

/** The agent screens under test: the toasts that answer a tap or a request. */
public final class AgentTestSupport {
    private AgentTestSupport() {
    }

    /** Taps the view and answers the toast it shows. */
    public static String toastOf(View view) {
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String toast = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return toast;
    }

    /** Waits for a toast (an answer from the server) and answers it. */
    public static String nextToast() throws Exception {
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return toast;
    }
}
