/*
 * Checks that LocationClient hands each new device position to its callback. The device is first
 * placed at one point, updates are requested, and then a different GPS fix is simulated. The main
 * looper is then run so that queued deliveries happen before the positions are counted.
 */
package me.branevex.app.android.prod.ui.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.testing.StandInServerRule;

@RunWith(RobolectricTestRunner.class)
public class LocationClientTest {

    @Test
    public void eachNewPositionIsHandedOnOnce() {
        StandInServerRule.placeDeviceAt(-23.5610, -46.6560);
        Context app = RuntimeEnvironment.getApplication();
        List<LatLng> positions = new ArrayList<>();
        LocationClient client = new LocationClient(app);
        client.setLocationCallback(positions::add);
        client.requestLocationUpdates();

        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(-22.9711);
        moved.setLongitude(-43.1822);
        moved.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(moved);
        // Running the main looper delivers anything queued before the count is checked.
        ShadowLooper.idleMainLooper();

        // Exactly one position arrives, and it is the moved fix, not the starting point.
        assertEquals(1, positions.size());
        assertEquals(-22.9711, positions.get(0).latitude, 1e-6);
    }
}
