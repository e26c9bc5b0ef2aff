// Stand-in for Baidu location SDK's com.baidu.location.LocationClient: gets fixes from Android's
// LocationManager (GPS and network: the last known one at start, then one fix or one every scan
// span) and hands each to the registered listeners on the main thread as a BDLocation, with the
// address from the framework Geocoder when asked for.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static boolean agreePrivacy;

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /** Like the SDK, refuses to be made before the user's consent was given with setAgreePrivacy(true). */
    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("LocationClient.setAgreePrivacy(true) must be called first");
        }
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        Location last = null;
        for (String provider : PROVIDERS) {
            // A provider that throws gives no fix and no callback here, while the Baidu SDK calls
            // the listener with a BDLocation carrying an error type.
            try {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
                if (!manager.isProviderEnabled(provider)) {
                    continue;
                }
                if (option.scanSpan >= 1000) {
                    manager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
                } else {
                    manager.requestSingleUpdate(provider, updates, Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no location permission or no such provider on this device: no fixes from it
            }
        }
        if (last != null) {
            final Location first = last;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (started) {
                        deliver(first);
                    }
                }
            });
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    private void deliver(Location location) {
        // Coordinates go out as the device reports them, whatever setCoorType was given; the Baidu
        // SDK converts them to the coordinate type asked for.
        BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude());
        if (option.needAddress) {
            try {
                // The address comes from Android's Geocoder here, while the Baidu SDK
                // reverse-geocodes on its own service; the town is never filled in, so getTown()
                // stays empty.
                List<Address> found = new Geocoder(context, Locale.SIMPLIFIED_CHINESE)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    fix.province = text(a.getAdminArea());
                    fix.city = text(a.getLocality() != null ? a.getLocality()
                            : a.getSubAdminArea() != null ? a.getSubAdminArea() : a.getAdminArea());
                    fix.district = text(a.getSubLocality());
                    fix.street = text(a.getThoroughfare());
                    fix.addrStr = text(a.getAddressLine(0));
                }
            } catch (IOException e) {
                // no geocoding service reachable: the fix goes out without an address
            }
        }
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(fix);
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
