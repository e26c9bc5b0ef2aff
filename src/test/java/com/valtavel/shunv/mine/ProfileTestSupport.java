package com.valtavel.shunv.mine;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lzy.okgo.OkGo;
import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/** The own-profile screens under test: the device's place, the pickers, the dialogs and the photo picker. */
public final class ProfileTestSupport {
    private ProfileTestSupport() {
    }

    /** Lets the app locate the device, at a fix in Hangzhou. */
    public static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.15);
        fix.setLatitude(30.28);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Signs in a user of the status (2 or 4: Main), lets the device be located, starts the app and shows Mine. */
    public static Activity startMain(StandInServer server, String mobile, int status) throws Exception {
        AppTestSupport.signIn(server, mobile, status);
        allowLocation();
        Activity main = AppTestSupport.startApp();
        main.findViewById(R.id.rb_my).performClick();
        return main;
    }

    /** Mine ▸ 我的征友资料, once its data is shown. */
    public static Activity openMineHome(Activity main) throws Exception {
        final Activity home = tap(main, R.id.rl_myperson);
        AppTestSupport.waitFor(() -> home.findViewById(R.id.ll_mypersoninfor).getVisibility() == View.GONE
                || text(home, R.id.tv_sn).startsWith("我的编号:"));
        return home;
    }

    /** Waits until every request sent so far was answered and its answer handled. */
    public static void settle() throws Exception {
        final okhttp3.Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        AppTestSupport.waitFor(() -> http.runningCallsCount() + http.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row, and opens the screen it starts. */
    public static Activity tap(Activity screen, int row) throws Exception {
        screen.findViewById(row).performClick();
        return AppTestSupport.open(AppTestSupport.nextStarted(screen));
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Turns the open picker's wheels to these indexes (-1 leaves one), as a user's scroll does, and taps 确定. */
    public static void pick(int... indexes) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = views(root, WheelView.class, new ArrayList<>());
        for (int i = 0; i < indexes.length; i++) {
            WheelView wheel = (WheelView) wheels.get(i);
            if (indexes[i] >= 0) {
                int old = wheel.getValue();
                wheel.setValue(indexes[i]);
                if (shadowOf(wheel).getOnValueChangeListener() != null) {
                    shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, indexes[i]);
                }
            }
        }
        for (View v : views(root, TextView.class, new ArrayList<>())) {
            if ("确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    /** Types into the open dialog's text field and confirms. */
    public static void answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) views(dialog.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0)).setText(text);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the button's listener runs from a message
    }

    private static List<View> views(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /** Pictures in the gallery: small PNG files. */
    public static ArrayList<LocalMedia> photos(int count) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", file);
            LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), "image/png");
            media.setWidth(40);
            media.setHeight(60);
            list.add(media);
        }
        return list;
    }

    /** Taps the grid's add cell and picks the photos in the gallery the screen opens (its result, or its callback). */
    public static void addPhotos(Activity screen, ArrayList<LocalMedia> picked) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        tapToPick(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView);
        pickInGallery(screen, picked);
    }

    /**
     * Taps a view that opens the gallery. The selector ignores a tap within 600 ms (by the test's
     * clock, which starts again in each test) of the last one it remembers (from any test).
     */
    public static void tapToPick(View view) {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Answers the gallery that the screen opened with the picked photos. */
    public static void pickInGallery(Activity screen, ArrayList<LocalMedia> picked) {
        ShadowActivity.IntentForResult gallery;
        do {
            gallery = shadowOf(screen).getNextStartedActivityForResult();
        } while (gallery.intent.getComponent() == null
                || !gallery.intent.getComponent().getClassName().contains("PictureSelector"));
        Intent started;
        do {
            started = shadowOf(screen).getNextStartedActivity(); // up to the gallery, all done with
        } while (started != null && started != gallery.intent);
        if (gallery.requestCode >= 0) {
            shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        } else {
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
