package com.valtavel.shunv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.Callable;

import com.valtavel.shunv.login.db.LoginDBHelper;
import com.valtavel.shunv.utils.CacheUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.Persons;
import standin.server.StandInServer;
import standin.server.Store;

/** Runs the app's screens under Robolectric against the stand-in server. */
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

    /** The device's location (GPS), with the location permissions granted, through Robolectric's location shadow. */
    public static void deviceAt(double latitude, double longitude) {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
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
}
