/*
 * Runs a LocationClient between onStart and onStop and remembers the latest non-null position it
 * reported. onStart resumes updates when the permission is held, or asks for it when
 * shouldRequestPermission allows, which it does by default. A result without the permission calls
 * onLocationPermissionDenied. stopLocationUpdates and resumeLocationUpdates may be called at any
 * time and do nothing when there is nothing to change.
 */
package me.branevex.app.android.prod.ui.features;

import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import me.branevex.app.android.prod.ui.format.PermissionUtils;
import me.branevex.app.android.prod.ui.location.LocationClient;

/**
 * Activity that follows the device's location while it is started, asking for the permission
 * when the screen wants it.
 */
public abstract class LocationBaseActivity extends BaseAppActivity implements LocationClient.LocationCallback {
    private LocationClient locationClient;
    private LatLng lastLocation;

    @Override
    protected void onStart() {
        super.onStart();
        if (PermissionUtils.hasLocationPermission(this)) {
            resumeLocationUpdates();
        } else if (shouldRequestPermission()) {
            PermissionUtils.requestLocationPermission(this);
        }
    }

    @Override
    protected void onStop() {
        stopLocationUpdates();
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A fragment's request comes back here under its own code: the permission held counts.
        if (PermissionUtils.hasLocationPermission(this)) {
            resumeLocationUpdates();
        } else {
            onLocationPermissionDenied();
        }
    }

    @Override
    public void onLocation(LatLng location) {
        onLocationChanged(location);
    }

    /**
     * Called with the last known position when updates start (null when there is none), then with
     * each new one.
     */
    protected void onLocationChanged(LatLng location) {
        // A null position leaves the stored one in place, so a subclass overriding this must call
        // super to keep getLastLocation current.
        if (location != null) {
            lastLocation = location;
        }
    }

    protected void onLocationPermissionDenied() {
    }

    protected boolean shouldRequestPermission() {
        return true;
    }

    public LatLng getLastLocation() {
        // Null until the first position arrives. Stopping updates does not clear it, so it can
        // come from an earlier start.
        return lastLocation;
    }

    public void stopLocationUpdates() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    public void resumeLocationUpdates() {
        // The permission is checked again here because callers outside onStart may resume without
        // it; a client that is already running is left as is.
        if (locationClient == null && PermissionUtils.hasLocationPermission(this)) {
            locationClient = new LocationClient(this);
            locationClient.setLocationCallback(this);
            locationClient.start();
            locationClient.requestLocationUpdates();
        }
    }
}
