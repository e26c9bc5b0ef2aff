package com.valtavel.shunv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lzy.okgo.OkGo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import com.valtavel.shunv.login.db.LoginDBHelper;
import com.valtavel.shunv.utils.CacheUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import standin.server.Persons;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * Runs the app's screens under Robolectric against the stand-in server, and works them as a user does:
 * the device's place, taps, typing, menus, dialogs, pickers, the photo gallery, list rows, QR codes.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the stand-in server and points the app at it; call before the application starts. */
    public static StandInServer startServer() throws IOException {
        StandInServer server = StandInServer.start(0);
        System.setProperty("shunv.server", server.base());
        return server;
    }

    /** Stores the user's login as the login screen does (login.db, cached values, MyApp): the app starts signed in. */
    public static void signIn(Store.User user) {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new LoginDBHelper(app, "login.db", null, 1).getWritableDatabase();
        db.delete("login", null, null);
        ContentValues row = new ContentValues();
        row.put("userid", user.id);
        row.put("token", user.token);
        row.put("wxheadimgurl", user.wxheadimg);
        row.put("wxnickname", user.wxnickname);
        db.insert("login", null, row);
        db.close();
        for (String key : row.keySet()) {
            CacheUtils.putString(app, key, row.getAsString(key));
        }
        app.userid = user.id;
        app.token = user.token;
        app.wxheadimgurl = user.wxheadimg;
        app.wxnickname = user.wxnickname;
    }

    /** Signs in a user of the mobile whose splash status is the given one (see Store.status). */
    public static Store.User signIn(StandInServer server, String mobile, int status) {
        Store.User user = server.store.loginUser(mobile, "", "");
        server.store.setStatus(user, status);
        signIn(user);
        return user;
    }

    /**
     * Places the device (GPS) through Robolectric's location shadow: grants the fine, coarse and background
     * location permissions, enables the GPS provider, sets the last known fix and simulates it, which a
     * locating screen picks up whether it starts before or after.
     */
    public static void deviceAt(double latitude, double longitude) {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(manager).simulateLocation(fix);
        // a phone has a playable notification sound, which MainActivity plays for new unread messages
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Adds an approved, online profile of the user of the mobile (made if new, else logged in anew),
     * with the given column, value pairs over the blank ones.
     */
    public static Store.Row person(StandInServer server, String mobile, String... columns) {
        Store.Row p = Persons.blank(server.store, server.store.loginUser(mobile, "", ""));
        p.put("allow", "2");
        p.putAll(Store.Row.of(columns));
        return Persons.insert(server.store, p);
    }

    /** Starts the app from its launcher and answers the screen that the splash opens. */
    public static Activity startApp() throws Exception {
        Activity welcome = Robolectric.buildActivity(com.valtavel.shunv.main.WelcomeActivity.class).setup().get();
        return open(nextStarted(welcome));
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits for the activity to start another screen (not a system dialog), and returns that intent. */
    public static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            do {
                next[0] = shadowOf(activity).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        return next[0];
    }

    /** Opens the screen that the intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        assertNotNull(activity);
        return activity;
    }

    /** The screen as a person sees it: the activity's name and its visible texts and hints. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The visible texts of a view and its children, as screen() lists them (e.g. a list row from its adapter). */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
            return;
        }
        if (view instanceof EditText) {
            out.append("  [").append(((EditText) view).getHint()).append(": ")
                    .append(((EditText) view).getText()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append("\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the view and opens the screen it starts (toasts shown before the tap are forgotten). */
    public static Activity tap(Activity screen, int id) throws Exception {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        return open(nextStarted(screen));
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until every request sent so far was answered and its answer handled. */
    public static void settle() throws Exception {
        final okhttp3.Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> http.runningCallsCount() + http.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the pop-up menu of the screen's title bar (its right_text), taps the item of the title, which
     * must be there, and answers the item's position in the menu.
     */
    public static int menu(Activity screen, String title) throws Exception {
        screen.findViewById(R.id.right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView items = views(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class).get(0);
        int position = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.contentEquals(((MenuItem) items.getAdapter().getItem(i)).getTitle())) {
                items.performItemClick(null, i, items.getAdapter().getItemId(i));
                position = i;
            }
        }
        assertTrue("no menu item " + title, position >= 0);
        shadowOf(Looper.getMainLooper()).idle();
        return position;
    }

    /** Types into the open dialog's text field (when text isn't null) and taps the dialog's confirming button. */
    public static void confirm(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (text != null) {
            views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(text);
        }
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle(); // the button's listener runs from a message
    }

    /**
     * Turns the open picker's wheels to these indexes (-1 leaves one), as a user's scroll does, and taps 确定;
     * with no indexes, takes what the picker shows (the city picker: its first province, city and district).
     */
    public static void pick(int... indexes) {
        turnWheels("确定", indexes);
    }

    /** Turns the wheels as pick does, then taps 取消. */
    public static void cancelPick(int... indexes) {
        turnWheels("取消", indexes);
    }

    private static void turnWheels(String button, int... indexes) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = views(root, WheelView.class);
        for (int i = 0; i < indexes.length; i++) {
            WheelView wheel = wheels.get(i);
            if (indexes[i] >= 0) {
                int old = wheel.getValue();
                wheel.setValue(indexes[i]);
                if (shadowOf(wheel).getOnValueChangeListener() != null) {
                    shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, indexes[i]);
                }
            }
        }
        for (TextView v : views(root, TextView.class)) {
            if (button.contentEquals(v.getText())) {
                v.performClick();
            }
        }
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

    /** Waits for the image view's picture and answers the text of the QR code it shows. */
    public static String qrCode(final ImageView image) throws Exception {
        waitFor(() -> image.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** The list's row that shows the text (scrolled to), once the list shows it. */
    public static View row(final RecyclerView list, final String text) throws Exception {
        final View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && row[0] == null; i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && texts(holder.itemView).contains(text)) {
                    row[0] = holder.itemView;
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The views of the type among the view and its children, in their order. */
    public static <T> List<T> views(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        views(view, type, out);
        return out;
    }

    private static <T> void views(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
