package com.valtavel.shunv.agent;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lzy.okgo.OkGo;
import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The agent screens under test: the device's place, typing, menus, dialogs, the photo picker. */
public final class AgentTestSupport {
    private AgentTestSupport() {
    }

    /** Lets the app locate the device (location permissions and a GPS fix in Hangzhou). */
    public static void located() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.15);
        fix.setLatitude(30.28);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Taps the view and opens the screen it starts (toasts shown before the tap are forgotten). */
    public static Activity tap(Activity screen, int id) throws Exception {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        return AppTestSupport.open(AppTestSupport.nextStarted(screen));
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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

    /** Waits until every request sent so far was answered and its answer handled. */
    public static void settle() throws Exception {
        final okhttp3.Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        AppTestSupport.waitFor(() -> http.runningCallsCount() + http.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row that shows the text (scrolled to), once the list shows it. */
    public static View row(final RecyclerView list, final String text) throws Exception {
        final View[] row = new View[1];
        AppTestSupport.waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && row[0] == null; i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && AppTestSupport.texts(holder.itemView).contains(text)) {
                    row[0] = holder.itemView;
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Taps the item of the open pop-up menu. */
    public static void menu(String title) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(null, i, 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the open dialog's text field (when text isn't null) and taps the dialog's confirming button. */
    public static void confirm(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (text != null) {
            find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        }
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle(); // the button's listener runs from a message
    }

    /** Taps 确定 on the open picker (the city picker: its first province, city and district). */
    public static void pickFirst() {
        shadowOf(Looper.getMainLooper()).idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (TextView v : all(root, TextView.class, new ArrayList<TextView>())) {
            if ("确定".contentEquals(v.getText())) {
                v.performClick();
            }
        }
    }

    /** Taps the photo grid's add cell and picks a photo in the gallery that opens. */
    public static void addPhoto(Activity screen) throws Exception {
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", file);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(file.getPath(), "image/png"));
        picked.get(0).setWidth(40);
        picked.get(0).setHeight(60);
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        // the selector ignores a tap within 600 ms of the last one it remembers (from any test)
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        ShadowActivity.IntentForResult gallery;
        do {
            gallery = shadowOf(screen).getNextStartedActivityForResult();
        } while (gallery.intent.getComponent() == null
                || !gallery.intent.getComponent().getClassName().contains("PictureSelector"));
        Intent started;
        do {
            started = shadowOf(screen).getNextStartedActivity(); // up to the gallery, all done with
        } while (started != null && started != gallery.intent);
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T find(View view, Class<T> type) {
        return all(view, type, new ArrayList<T>()).get(0);
    }

    private static <T> ArrayList<T> all(View view, Class<T> type, ArrayList<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }
}
