/*
 * Gives subclasses a map over a list of nearby places for picking one. A subclass sets its layout,
 * then calls showNearby, which wires the back button, the list and the map listener, centres the
 * map on MyApp's stored coordinates and starts a LocationClient. Each fix is stored in lastFix,
 * passed to onFix and then moves the map. Each finished map move runs loadNearby, which geocodes
 * the centre on a worker thread and swaps the rows in on the UI thread. lookupSeq lets only the
 * newest lookup publish its rows.
 */
package com.valtavel.shunv.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The map over a list of the places around its centre, shared by SetLocationActivity and
 * chat.SubmitLocationActivity (their layouts hold back_btn_my_location, bmapView, location_pin
 * and nearby_location_list). The map starts at the last known place and follows the location
 * fixes; each time it stops moving, the list is refilled with what lies around its centre.
 */
public abstract class NearbyPlacesActivity extends AppCompatActivity {

    protected MyApp application;
    /**
     * Null until the first fix arrives; loadNearby compares it with the map centre to decide
     * whether the fix itself heads the list.
     */
    protected BDLocation lastFix;
    private MapView mapView;
    private BaiduMap baiduMap;
    /**
     * The same list instance is handed to PlaceAdapter, so it is replaced only on the UI thread
     * and followed by notifyDataSetChanged.
     */
    private final List<Place> places = new ArrayList<>();
    private PlaceAdapter adapter;
    private LocationClient locationClient;
    /**
     * Numbers each lookup; a result is applied only if no later lookup has started. For example,
     * if lookups 3 and 4 overlap and 3 finishes last, its rows are dropped.
     */
    private int lookupSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity theme must provide an action bar, since the call is made on it without a
        // null check.
        getSupportActionBar().hide();
        application = (MyApp) getApplication();
    }

    /** A tap on a row of the list. */
    protected abstract void onPlaceClick(Place place);

    /** A new location fix, before the map moves to it. */
    protected void onFix(BDLocation location) {
    }

    /** Sets up the map and the list of the layout just set, and starts locating. */
    protected void showNearby() {
        // Must run after the subclass's setContentView, because every view below is looked up in
        // that layout.
        ImageButton back = (ImageButton) findViewById(R.id.back_btn_my_location);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ImageView) findViewById(R.id.location_pin)).setImageResource(android.R.drawable.ic_menu_mylocation);

        ListView listView = (ListView) findViewById(R.id.nearby_location_list);
        // The adapter keeps this list, not a copy, so later refills only need
        // notifyDataSetChanged.
        adapter = new PlaceAdapter(this, places);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes places directly, since the list adds no header rows.
                onPlaceClick(places.get(position));
            }
        });

        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // Only the end of a move starts a lookup, so one drag or zoom gives one geocode,
                // not one per frame.
                loadNearby(status.target);
            }
        });

        // Starts from the cached place so the map is useful before the first fix. Null or empty
        // strings skip this step.
        String lat = application.getLatitude();
        String lng = application.getLongitude();
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                    new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), 16f));
        }
        startLocation();
    }

    /**
     * Any exception while building or starting the client ends in the toast. locationClient may
     * then stay null, which onDestroy checks.
     */
    private void startLocation() {
        try {
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            // Fixes carry province, city, district and street names, which loadNearby copies into
            // the current-place row.
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Set before the map moves, so the lookup that the move starts can match the
                    // centre against this fix.
                    lastFix = location;
                    onFix(location);
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                            new LatLng(location.getLatitude(), location.getLongitude()), 16f));
                }
            });
            locationClient.start();
        } catch (Exception e) {
            Toast.makeText(this, "位置服务不可用,请在设置中授予位置权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the lifecycle forwarded. mapView is set only in showNearby, so a
        // subclass must call it in onCreate.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when startLocation failed before the client was built.
        if (locationClient != null) {
            locationClient.stop();
        }
        mapView.onDestroy();
    }

    /** One place of the nearby list. */
    public static class Place {
        /**
         * Text fields start empty so the adapter and joinParts never see null.
         */
        public String name = "";
        public String address = "";
        public String province = "";
        public String city = "";
        public String district = "";
        public String town = "";
        public String street = "";
        public double latitude;
        public double longitude;
        /**
         * True only for the row built from the last fix; PlaceAdapter shows the location mark just
         * for it.
         */
        boolean current;
    }

    /**
     * Refills the list with what lies around centre: the framework Geocoder's addresses (looked up
     * off the main thread), after the last fix itself when it is at the centre.
     */
    private void loadNearby(final LatLng centre) {
        // Takes lastFix once on the calling thread, so later fixes cannot change what this lookup
        // compares against.
        final BDLocation fix = lastFix;
        final int seq = ++lookupSeq;
        final Context appContext = getApplicationContext();
        new Thread() {
            @Override
            public void run() {
                final List<Place> found = new ArrayList<>();
                // The fix counts as the centre only when both coordinates lie within 1e-6 degrees
                // of it. For example, fix latitude 30.000000 and centre 30.0000004 match; a
                // dragged map normally does not.
                if (fix != null && Math.abs(fix.getLatitude() - centre.latitude) < 1e-6
                        && Math.abs(fix.getLongitude() - centre.longitude) < 1e-6) {
                    Place p = new Place();
                    p.province = nz(fix.getProvince());
                    p.city = nz(fix.getCity());
                    p.district = nz(fix.getDistrict());
                    p.town = nz(fix.getTown());
                    p.street = nz(fix.getStreet());
                    // Without an address string, the names are joined with no separator.
                    p.address = TextUtils.isEmpty(fix.getAddrStr()) ? joinParts(p.province, p.city, p.district, p.street) : fix.getAddrStr();
                    p.latitude = fix.getLatitude();
                    p.longitude = fix.getLongitude();
                    p.current = true;
                    found.add(p);
                }
                try {
                    // getFromLocation blocks on the lookup, hence the worker thread. It asks for
                    // at most 10 addresses in Simplified Chinese.
                    List<Address> list = new Geocoder(appContext, Locale.SIMPLIFIED_CHINESE)
                            .getFromLocation(centre.latitude, centre.longitude, 10);
                    if (list != null) {
                        for (Address a : list) {
                            found.add(fromAddress(a, centre));
                        }
                    }
                } catch (IOException e) {
                    // no geocoding service reachable: only the centre itself is listed
                }
                // With neither a fix row nor geocoder rows, one bare row holds the centre's
                // coordinates, so a finished lookup never shows an empty list.
                if (found.isEmpty()) {
                    Place p = new Place();
                    p.latitude = centre.latitude;
                    p.longitude = centre.longitude;
                    found.add(p);
                }
                // Drops rows whose address text was already seen and keeps the first. Because the
                // fix row is added first, it wins over a geocoder row with the same address.
                final List<Place> distinct = new ArrayList<>();
                List<String> seen = new ArrayList<>();
                for (Place p : found) {
                    if (TextUtils.isEmpty(p.address)) {
                        // For example, 30.5, 114.25 becomes "30.500000, 114.250000". Locale.US
                        // keeps the decimal mark a dot.
                        p.address = String.format(Locale.US, "%.6f, %.6f", p.latitude, p.longitude);
                    }
                    if (TextUtils.isEmpty(p.name)) {
                        p.name = !TextUtils.isEmpty(p.street) ? p.street
                                : !TextUtils.isEmpty(p.district) ? p.district : "当前位置";
                    }
                    if (!seen.contains(p.address)) {
                        seen.add(p.address);
                        distinct.add(p);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A newer lookup has started and will fill the list, so this stale result
                        // is dropped.
                        if (seq != lookupSeq) {
                            return;
                        }
                        places.clear();
                        places.addAll(distinct);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }

    private static Place fromAddress(Address a, LatLng centre) {
        Place p = new Place();
        p.province = nz(a.getAdminArea());
        // City falls back to the sub-admin area when there is no locality.
        p.city = nz(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
        p.district = nz(a.getSubLocality());
        p.street = nz(a.getThoroughfare());
        p.name = nz(a.getFeatureName());
        // getMaxAddressLineIndex is -1 when the address has no lines; the joined names are used
        // then.
        p.address = a.getMaxAddressLineIndex() >= 0 ? nz(a.getAddressLine(0)) : joinParts(p.province, p.city, p.district, p.street);
        // Missing coordinates fall back to the map centre the lookup was made for.
        p.latitude = a.hasLatitude() ? a.getLatitude() : centre.latitude;
        p.longitude = a.hasLongitude() ? a.getLongitude() : centre.longitude;
        return p;
    }

    /**
     * Maps null to the empty string; Place fields and the cached place strings go through it.
     */
    static String nz(String s) {
        return s == null ? "" : s;
    }

    /**
     * Joins the non-empty parts with no separator. For example, ("A", "", null, "B") gives "AB",
     * and all-empty input gives "".
     */
    static String joinParts(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String s : parts) {
            if (!TextUtils.isEmpty(s)) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /** Rows of the nearby list (recy_location_item). */
    private static class PlaceAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final List<Place> places;

        PlaceAdapter(Context context, List<Place> places) {
            this.inflater = LayoutInflater.from(context);
            this.places = places;
        }

        @Override
        public int getCount() {
            return places.size();
        }

        @Override
        public Object getItem(int position) {
            return places.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are fine, because name, address and the mark's visibility are all set
            // again below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.recy_location_item, parent, false);
            }
            Place place = places.get(position);
            ((TextView) convertView.findViewById(R.id.location_name)).setText(place.name);
            ((TextView) convertView.findViewById(R.id.location_local)).setText(place.address);
            // the place of the current fix (first row, when known) carries the location mark
            ImageView mark = (ImageView) convertView.findViewById(R.id.place_select);
            mark.setImageResource(android.R.drawable.ic_menu_mylocation);
            mark.setVisibility(place.current ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
