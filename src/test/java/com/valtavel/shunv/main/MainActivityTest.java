/*
 * Tests two parts of the main screen under Robolectric with a local test server. The update check
 * compares the version set in the server's settings with the app's. The district picker works with
 * a Geocoder shadow that returns two fixed addresses, and the picked district changes which person
 * heads the Home list. The district test adds one approved person near each address, picks the
 * second address on the location screen, hands its result back to main by hand, and refreshes the
 * list.
 */
package com.valtavel.shunv.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.location.NearbyPlacesActivity;
import com.valtavel.shunv.location.SetLocationActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Persons;
import standin.server.StandInServer;
import standin.server.Store;

/** The app update and the district the app works from, on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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
    public void aNewerPublishedVersionOffersTheUpdateAndTheSameOneIsTheNewest() throws Exception {
        // With 4.7 published, starting main opens the update dialog; with 4.6 published below, the
        // update button must give the newest-version toast instead.
        server.store.settings.put("version", "4.7");
        AppTestSupport.signIn(server, "13500000006", 2);
        Activity main = AppTestSupport.startApp();
        // The dialog appears only after the version request answers, so the test polls for it.
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到4.7版本？", shadowOf(update).getTitle().toString());
        update.dismiss();

        server.store.settings.put("version", "4.6");
        main.findViewById(R.id.updateapp).performClick();
        AppTestSupport.waitFor(() -> "您已是最新版本了！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The addresses around any point: the device's district in Beijing, then one in Shanghai. */
    @Implements(Geocoder.class)
    public static class TwoDistricts {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so the app can ask it for addresses.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Both addresses are returned whatever point is asked; maxResults only cuts the list,
            // so a request for 1 gets only the Beijing address.
            List<Address> all = Arrays.asList(address("北京市", "东城区", 39.91, 116.40), address("上海市", "浦东新区", 31.22, 121.54));
            return all.subList(0, Math.min(maxResults, all.size()));
        }

        private static Address address(String city, String district, double latitude, double longitude) {
            Address a = new Address(Locale.SIMPLIFIED_CHINESE);
            a.setAdminArea(city);
            a.setLocality(city);
            a.setSubLocality(district);
            // The address line joins city and district, and the places list shows it as a row's
            // address.
            a.setAddressLine(0, city + district);
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            return a;
        }
    }

    @Test
    @Config(shadows = TwoDistricts.class)
    public void thePickedDistrictIsShownAndTheHomeListIsNearIt() throws Exception {
        Store.User owner = server.store.loginUser("13500000000", "", "");
        String[] near = new String[2];
        for (int i = 0; i < 2; i++) {
            Store.Row p = Persons.blank(server.store, owner);
            // Each person gets allow 2 and coordinates near one address: index 0 near the Beijing
            // point, index 1 near the Shanghai point.
            p.put("allow", "2");
            p.put("longitude", i == 0 ? "116.41" : "121.55");
            p.put("latitude", i == 0 ? "39.92" : "31.23");
            near[i] = Persons.insert(server.store, p).get("id");
        }
        // The device reports the Beijing point, so the first Home row must be the person at index
        // 0.
        AppTestSupport.deviceAt(39.91, 116.40);
        AppTestSupport.signIn(server, "13500000016", 2);
        Activity main = AppTestSupport.startApp();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(near[0], firstPersonId(main, list));

        main.findViewById(R.id.tv_quxianlocation).performClick();
        Intent pick = AppTestSupport.nextStarted(main);
        Activity places = AppTestSupport.open(pick);
        assertEquals(SetLocationActivity.class, places.getClass());
        ListView nearby = places.findViewById(R.id.nearby_location_list);
        AppTestSupport.waitFor(() -> nearby.getCount() == 2);
        assertEquals("上海市浦东新区", ((NearbyPlacesActivity.Place) nearby.getItemAtPosition(1)).address);
        // Clicks the second row, the Shanghai address, after which the places screen finishes with
        // its result.
        nearby.performItemClick(null, 1, 1);
        assertTrue(places.isFinishing());
        // Robolectric does not deliver the result by itself, so it is passed to main with the
        // places screen's result code.
        shadowOf(main).receiveResult(pick, shadowOf(places).getResultCode(), null);
        assertEquals("浦东新区", ((TextView) main.findViewById(R.id.tv_quxianlocation)).getText().toString());

        // Lets two seconds of posted work run on the main looper before the refresh starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView.Adapter<?> before = list.getAdapter();
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh installs a new adapter, so the wait ends when the adapter object changes.
        AppTestSupport.waitFor(() -> list.getAdapter() != before);
        assertEquals(near[1], firstPersonId(main, list));
    }

    /** The person that the first row of the Home list opens. */
    private static String firstPersonId(Activity main, RecyclerView list) throws Exception {
        // The row is laid out asynchronously. Clicking it starts the person page, whose personid
        // extra names the person.
        AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return AppTestSupport.nextStarted(main).getStringExtra("personid");
    }
}
