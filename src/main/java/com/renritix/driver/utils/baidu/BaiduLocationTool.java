/*
 * startLocation first reports the freshest cached fix from the GPS and network providers. Only
 * when neither has one does it ask an enabled provider, GPS before network, for a single update.
 * Either way resolve wraps the fix in a BDLocation with latitude, longitude and city and posts it
 * to the listener. So a call reports once at most. The tool keeps no listener or request state
 * between calls.
 */
package com.renritix.driver.utils.baidu;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.baidu.location.BDLocation;

import java.util.List;
import java.util.Locale;

/**
 * One location fix for the home and journey screens, taken from Android's own location service
 * (Baidu's location SDK is a device service that is not here). The city comes from Geocoder when
 * the device has one, else it is empty. The listener is called on the main thread; without a
 * location permission or an enabled provider it is not called.
 */
public class BaiduLocationTool {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface LocationListener {
        void onReceiveLocation(BDLocation location);
    }

    private BaiduLocationTool(Context context) {
        // Holds the application context when there is one, so the tool does not keep an activity
        // alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static BaiduLocationTool newInstance(Context context) {
        return new BaiduLocationTool(context);
    }

    public void startLocation(final LocationListener listener) {
        // A null listener or a missing permission ends here with no callback at all.
        if (listener == null || !hasPermission()) {
            return;
        }
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a location service nothing is reported.
        if (manager == null) {
            return;
        }
        try {
            Location last = lastKnown(manager);
            // A cached fix, however old, is used in place of a fresh request.
            if (last != null) {
                resolve(last, listener);
                return;
            }
            String provider = null;
            // GPS is chosen when both are enabled; with neither enabled the call ends without a
            // callback.
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            }
            if (provider == null) {
                return;
            }
            // The update arrives on the main looper because of the last argument; resolve then
            // moves the city lookup off it.
            manager.requestSingleUpdate(provider, new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    resolve(location, listener);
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
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // Permission withdrawn or provider missing: no fix.
        }
    }

    private boolean hasPermission() {
        // Either the fine or the coarse permission is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The newer of the GPS and network last known fixes. */
    private Location lastKnown(LocationManager manager) {
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = null;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                // not allowed or not on this device
            }
            // The newer time wins and a tie keeps GPS. For example, GPS at time 1000 and network
            // at 2000 picks network.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /** Looks up the city off the main thread (Geocoder may use the network), then reports. */
    private void resolve(final Location location, final LocationListener listener) {
        // One new thread per fix, so the Geocoder call never runs on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation bdLocation = new BDLocation();
                bdLocation.setLatitude(location.getLatitude());
                bdLocation.setLongitude(location.getLongitude());
                // city() never returns null, so a failed lookup leaves an empty city rather than
                // none.
                bdLocation.setCity(city(location));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onReceiveLocation(bdLocation);
                    }
                });
            }
        }).start();
    }

    private String city(Location location) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            // Locality comes first, then the sub-admin area, else empty; any exception from the
            // lookup also yields empty.
            if (address.getLocality() != null) {
                return address.getLocality();
            }
            return address.getSubAdminArea() != null ? address.getSubAdminArea() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
