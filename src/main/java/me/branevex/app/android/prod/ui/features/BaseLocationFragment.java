/*
 * Drives a LocationClient from the fragment's start and stop and turns permission outcomes into
 * hooks a subclass overrides. At onStart, a granted permission leads to onLocationStarted and then
 * to updates. Otherwise the permission is requested only when isPermissionRequestNeeded returns
 * true, which by default it does not, and onPermissionDenied is called instead. Positions arrive
 * through onLocation and are passed on to onLocationReceived.
 */
package me.branevex.app.android.prod.ui.features;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

import me.branevex.app.android.prod.ui.format.PermissionUtils;
import me.branevex.app.android.prod.ui.location.LocationClient;

/**
 * Fragment that asks for the location permission when it starts, follows the device's location once
 * it is granted and hands on the positions it receives while updates are requested.
 */
public abstract class BaseLocationFragment extends Fragment implements LocationClient.LocationCallback {
    /**
     * Non-null exactly while updates are running; isLocationUpdatesActive reports this.
     */
    private LocationClient locationClient;

    @Override
    public void onStart() {
        super.onStart();
        if (PermissionUtils.hasLocationPermission(getContext())) {
            onLocationStarted();
            requestLocationUpdates();
        } else if (isPermissionRequestNeeded()) {
            requestLocationPermission();
        } else {
            onPermissionDenied();
        }
    }

    /**
     * Releases the client without calling stopLocationUpdates, which a subclass may extend; onStart
     * requests updates again.
     */
    @Override
    public void onStop() {
        releaseLocationClient();
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant here follows the same path as in onStart. A refusal for which
        // PermissionUtils.shouldShowLocationRationale is true goes to onPermissionRationale, and
        // any other refusal to onPermissionDenied.
        if (PermissionUtils.isLocationPermissionGranted(requestCode, permissions, grantResults)) {
            onLocationStarted();
            requestLocationUpdates();
        } else if (PermissionUtils.shouldShowLocationRationale(getActivity())) {
            onPermissionRationale();
        } else {
            onPermissionDenied();
        }
    }

    public void requestLocationPermission() {
        PermissionUtils.requestLocationPermission(getContext(), this);
    }

    public void requestLocationUpdates() {
        // A client is created only when none exists, so repeated calls, such as one from onStart
        // and one after a grant, leave a single running client.
        if (locationClient == null) {
            locationClient = new LocationClient(getContext());
            locationClient.setLocationCallback(this);
            locationClient.start();
            locationClient.requestLocationUpdates();
        }
    }

    public void stopLocationUpdates() {
        releaseLocationClient();
    }

    private void releaseLocationClient() {
        if (locationClient != null) {
            // Stopped before it is dropped, so the next requestLocationUpdates creates and starts
            // a fresh client.
            locationClient.stop();
            locationClient = null;
        }
    }

    public boolean isLocationUpdatesActive() {
        return locationClient != null;
    }

    @Override
    public void onLocation(LatLng location) {
        onLocationReceived(location);
    }

    protected boolean isPermissionRequestNeeded() {
        return false;
    }

    protected void onLocationStarted() {
    }

    protected void onPermissionDenied() {
    }

    protected void onPermissionRationale() {
    }

    protected void onLocationReceived(LatLng position) {
    }
}
