/*
 * Both paths end in deliver(), which converts an Android Location into a LatLng and passes it to
 * the single LocationCallback, or passes null when start() found no position. start() looks for
 * the newest last known position across enabled providers only when the location permission is
 * held. It posts the result to the main looper, so the callback must be set before that message
 * runs. requestLocationUpdates() registers this object itself as the listener, so stop() removes
 * exactly that registration.
 */
package me.branevex.app.android.prod.ui.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import me.branevex.app.android.prod.ui.format.PermissionUtils;

/**
 * Device location through Android's LocationManager: start() hands on the last known position
 * (null when there is none) from the main looper, requestLocationUpdates() follows new ones from the
 * best enabled provider until stop().
 */
public final class LocationClient implements LocationListener {
    /**
     * Minimum interval and distance handed to requestLocationUpdates: 10 seconds and 10 metres.
     */
    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 10;

    private final Context context;
    private final LocationManager locationManager;
    /**
     * Read at delivery time, so a callback set after start() but before the posted message runs
     * still receives the last position. When it is null, deliveries are dropped.
     */
    private LocationCallback callback;

    public LocationClient(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        Location best = null;
        if (PermissionUtils.hasLocationPermission(context)) {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // The newest wins by time, whatever its accuracy: a GPS position from 5 s ago
                // beats a network one from 2 min ago.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        // Handed on from the main looper, as a location service answers: the caller's start-up
        // (its presenter's subscription) runs first.
        final Location last = best;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(last);
            }
        });
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        // One provider, so that each position arrives once.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        // Without an enabled provider or the permission, nothing is registered and no updates ever
        // arrive.
        if (provider != null && PermissionUtils.hasLocationPermission(context)) {
            locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
        }
    }

    public void stop() {
        locationManager.removeUpdates(this);
    }

    private void deliver(Location location) {
        if (callback != null) {
            callback.onLocation(location == null ? null : new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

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

    public interface LocationCallback {
        void onLocation(LatLng location);
    }
}
