/*
 * Wraps each test in a running StandInServer. before() resets ButterKnife's static click flag,
 * starts the server and publishes its URL; after() clears the property, the cached login and the
 * server. The static helpers serve screen tests: placeDeviceAt primes the shadow LocationManager
 * and permissions, hasText and card search view trees, and waitUntil pumps the main looper until
 * asynchronous results arrive. logIn needs the server started by before(), since it asks the
 * server's data for a token.
 */
package me.branevex.app.android.prod.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.entity.LoginEntity;
import me.branevex.app.android.prod.domain.repository.local.LoginStore;
import restserver.StandInServer;

/**
 * Starts the stand-in REST server for a test and points the app at it (system property
 * branevex.server); logIn() stores the session of the server's known user as a login does.
 */
public final class StandInServerRule extends ExternalResource {
    /**
     * Public, so tests can use the same credentials that logIn looks up by email.
     */
    public static final String EMAIL = "ana@example.com";
    public static final String PASSWORD = "secret123";

    /**
     * Public, and null until before() runs.
     */
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        // ButterKnife's click listeners ignore clicks until a message they post runs; the flag is
        // static, so a test that ends before its looper runs that message would block the next's clicks.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        // A static field is set through reflection with a null receiver.
        clicksEnabled.setBoolean(null, true);
        server = new StandInServer().start();
        System.setProperty("branevex.server", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("branevex.server");
        // LoginStore caches the login in a static, which outlives the test's preferences.
        LoginStore.clearLogin(RuntimeEnvironment.getApplication());
        try {
            server.shutdown();
        } catch (Exception ignored) {
            // the next test starts its own server
        }
    }

    public void logIn() {
        Context context = RuntimeEnvironment.getApplication();
        // The token comes from the server's own data for the known user, so it is one that server
        // issued. The stored id is always "1".
        String token = server.data().newToken(server.data().userByEmail(EMAIL));
        LoginStore.saveLogin(new LoginEntity("1", token), context);
    }

    /**
     * Gives the app the location permission and the device a last known GPS position there.
     */
    public static void placeDeviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enabling GPS makes it one of the enabled providers that LocationClient.start() scans.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The current time makes this position the newest when start() compares last known
        // positions by time.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Whether the view or one of its descendants is a TextView showing exactly this text.
     */
    public static boolean hasText(View view, String text) {
        // Matches the whole text only: "Cafe" does not match a view showing "Cafe Sol".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The main screen's card row of the named brand among the rows laid out, or null.
     */
    public static View card(RecyclerView cards, String brand) {
        // Only rows currently laid out are children, so a brand scrolled off screen is not found.
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView name = cards.getChildAt(i).findViewById(R.id.cards_brand_name);
            // Rows without that id return null from findViewById and are skipped.
            if (name != null && brand.equals(name.getText().toString())) {
                return cards.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the condition holds (calls answered on other threads post their
     * results to it), failing after fifteen seconds (a busy machine answers slowly).
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 15_000_000_000L;
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Idling before sleeping handles results already posted without waiting; the sleep
            // gives other threads time to answer.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
