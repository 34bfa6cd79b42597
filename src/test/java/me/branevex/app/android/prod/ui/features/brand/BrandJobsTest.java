/*
 * Robolectric tests that walk a signed-in user through the brand screens against
 * StandInServerRule: details, rules, seal summary, stores by city with a map, and an unknown
 * brand. Robolectric never opens a started screen itself, so each test builds the next activity
 * from the intent the previous one recorded, and uses started to skip unrelated records. Screens
 * load asynchronously, so every check on loaded content goes through waitShown, which moves the
 * main looper clock between polls. The @Before method logs in and fixes the device position before
 * any screen is built; @After drains the main looper.
 */
package me.branevex.app.android.prod.ui.features.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static me.branevex.app.android.prod.testing.StandInServerRule.card;
import static me.branevex.app.android.prod.testing.StandInServerRule.hasText;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.testing.StandInServerRule;
import me.branevex.app.android.prod.ui.features.StoreLocationActivity;
import me.branevex.app.android.prod.ui.features.main.MainActivity;
import me.branevex.app.android.prod.ui.features.redeemable.RedeemableDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class BrandJobsTest {

    @Rule public StandInServerRule server = new StandInServerRule();

    /**
     * The application context builds intents, and its shadow grants or denies permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logInNearPaulista() {
        // Login comes before any screen is built, because the main screen opens straight from
        // setup in every test.
        server.logIn();
        // The stores test expects the city at this position to be selected, and its marker sits
        // slightly south of here, at -23.5614.
        StandInServerRule.placeDeviceAt(-23.5610, -46.6560);
    }

    @Test
    public void detailsShowTheCardAndItemsNearMe() throws Exception {
        BrandDetailsActivity details = openFromMainCard("Cafe Aurora");

        assertEquals("Cafe Aurora", text(details, R.id.brand_details_name));
        assertEquals("120 pontos", text(details, R.id.brand_details_points));
        final RecyclerView items = details.findViewById(R.id.rewards_recycler_view);
        // Waiting for bound rows and an adapter count of exactly 3 keeps the test from passing on
        // a list that is only partly loaded.
        waitShown(() -> items.getChildCount() > 0 && items.getAdapter().getItemCount() == 3);
        assertTrue(hasText(items, "Birthday cake"));

        items.getChildAt(0).findViewById(R.id.row_brand_details_item_root).performClick();
        // started skips any other screen recorded before the redeemable detail; it returns null if
        // none matches.
        assertNotNull(started(details, RedeemableDetailActivity.class));
    }

    @Test
    public void rulesListTheBrandsRules() throws Exception {
        BrandDetailsActivity details = openFromMainCard("Cafe Aurora");

        details.findViewById(R.id.brand_details_rules_button).performClick();
        // The rules screen is built from the recorded intent, so it gets the same extras the
        // details screen put in it.
        Activity rules = Robolectric.buildActivity(BrandRulesActivity.class, started(details, BrandRulesActivity.class)).setup().get();

        ViewGroup rows = rules.findViewById(R.id.rules_list_layout);
        assertTrue(hasText(rows, "Collect"));
        assertTrue(hasText(rows, "Seals last 90 days"));
    }

    @Test
    public void mySealsShowThePointsSummaryRows() throws Exception {
        BrandDetailsActivity details = openFromMainCard("Cafe Aurora");

        details.findViewById(R.id.brand_details_my_seals_button).performClick();
        final Activity summary = Robolectric.buildActivity(PointsSummaryActivity.class, started(details, PointsSummaryActivity.class)).setup().get();

        // The summary loads asynchronously, and the purchases row only turns visible once data has
        // arrived.
        waitShown(() -> summary.findViewById(R.id.points_summary_purchase_include).getVisibility() == View.VISIBLE);
        View purchases = summary.findViewById(R.id.points_summary_purchase_include);
        assertEquals("120 pontos ativos", ((TextView) purchases.findViewById(R.id.row_points_summary_points_text)).getText().toString());
        View promotions = summary.findViewById(R.id.points_summary_promotions_include);
        assertEquals("0 pontos de promoção", ((TextView) promotions.findViewById(R.id.row_points_summary_points_text)).getText().toString());
        // Only the fixed prefix of the expiry text is asserted; the rest is not checked.
        assertTrue(((TextView) promotions.findViewById(R.id.row_points_summary_expires_text)).getText().toString().startsWith("Expira"));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.points_summary_bonuses_include).getVisibility());
        // A hidden progress view confirms that loading has finished, not just that rows exist.
        assertEquals(View.GONE, summary.findViewById(R.id.points_summary_progress).getVisibility());
    }

    @Test
    public void noSealsShowAMessageInsteadOfTheSummary() throws Exception {
        final BrandDetailsActivity details = openFromMainCard("Flor Cosmetics");

        details.findViewById(R.id.brand_details_my_seals_button).performClick();

        // This brand has no seals, so no summary screen is started; started drains every record
        // and returns null.
        assertNull(started(details, PointsSummaryActivity.class));
        // The whole decor view is searched because the message is not tied to a known view id.
        waitShown(() -> hasText(details.getWindow().getDecorView(), "Você ainda não tem selos nesta marca."));
    }

    @Test
    public void storesByCityThenOneStoreOnTheMap() throws Exception {
        BrandDetailsActivity details = openFromMainCard("Cafe Aurora");

        details.findViewById(R.id.brand_details_stores_button).performClick();
        Activity stores = Robolectric.buildActivity(BrandStoresActivity.class, started(details, BrandStoresActivity.class)).setup().get();

        final Spinner cities = stores.findViewById(R.id.stores_list_spinner);
        final RecyclerView list = stores.findViewById(R.id.stores_list_recycler);
        // The list is filled asynchronously; one row is expected for the selected city.
        waitShown(() -> list.getChildCount() == 1);
        assertEquals(2, cities.getAdapter().getCount());
        assertEquals("Sao Paulo, SP", cities.getSelectedItem().toString());
        assertTrue(hasText(list, "Cafe Aurora Paulista"));

        list.getChildAt(0).findViewById(R.id.row_store_root).performClick();
        StoreLocationActivity location = Robolectric.buildActivity(StoreLocationActivity.class, started(stores, StoreLocationActivity.class)).setup().get();

        assertEquals("Av. Paulista 1000", text(location, R.id.store_location_address));
        // The map arrives through a callback, so map waits for it.
        final GoogleMap map = map(location);
        waitShown(() -> map.getMarkers().size() == 1);
        Marker marker = map.getMarkers().get(0);
        assertEquals("Cafe Aurora Paulista", marker.getTitle());
        // The marker is at the store's position, not the device's, compared to within 1e-6
        // degrees.
        assertEquals(-23.5614, marker.getPosition().latitude, 1e-6);
        // Zoom must be exactly 13, with zero tolerance.
        assertEquals(13f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void locationAllowedFromTheStoresListListsTheStores() throws Exception {
        // Location starts denied, so the screen offers its enable-location button instead of the
        // list.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The screen is opened directly with a long brand id, not through the details screen.
        Intent intent = new Intent(app, BrandStoresActivity.class).putExtra("BRAND_ID_EXTRA", 1L);
        BrandStoresActivity stores = Robolectric.buildActivity(BrandStoresActivity.class, intent).setup().get();
        final RecyclerView list = stores.findViewById(R.id.stores_list_recycler);

        stores.findViewById(R.id.stores_list_enable_location_button).performClick();
        // Robolectric records the permission request but never answers it.
        ShadowActivity.PermissionsRequest request = shadowOf(stores).getLastRequestedPermission();
        // Permissions are granted before the result is delivered, so any permission check in the
        // callback sees them granted.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        stores.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        waitShown(() -> list.getChildCount() == 1);
        assertEquals(2, ((Spinner) stores.findViewById(R.id.stores_list_spinner)).getAdapter().getCount());
        assertTrue(hasText(list, "Cafe Aurora Paulista"));
    }

    @Test
    public void unknownBrandClosesTheDetails() {
        // Brand id 99 is not in the server data; building the screen should make it finish itself.
        Intent intent = BrandDetailsActivity.createIntent(Robolectric.buildActivity(Activity.class).get(), 99);

        BrandDetailsActivity details = Robolectric.buildActivity(BrandDetailsActivity.class, intent).setup().get();

        assertTrue(details.isFinishing());
    }

    @After
    public void letClicksThrough() {
        // ButterKnife's click debouncing is shared by all screens and comes back on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen's cards, then a tap on the named brand's card. */
    private BrandDetailsActivity openFromMainCard(final String brand) throws Exception {
        // A new main screen is built for each call, so its cards are loaded afresh.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView cards = main.findViewById(R.id.brands_cards_recycler);
        waitShown(() -> {
            if (card(cards, brand) == null) {
                // It scrolls only while the card is missing, so a card already found is not moved
                // away before the click.
                cards.scrollBy(0, 100);
            }
            return card(cards, brand) != null;
        });
        card(cards, brand).findViewById(R.id.cards_root).performClick();
        // started skips the review screen the main screen may also open.
        return Robolectric.buildActivity(BrandDetailsActivity.class, started(main, BrandDetailsActivity.class)).setup().get();
    }


    private static GoogleMap map(StoreLocationActivity location) throws Exception {
        Fragment mapHost = location.getSupportFragmentManager().findFragmentById(R.id.store_location_map_container);
        // A one-element array lets the callback lambda hand out the map, since a lambda cannot
        // assign a local variable.
        final GoogleMap[] map = new GoogleMap[1];
        waitShown(() -> {
            List<Fragment> children = mapHost.getChildFragmentManager().getFragments();
            // The map fragment is a child of the host and appears only once attached; getMapAsync
            // is asked again on each poll until a callback has stored a map.
            if (!children.isEmpty()) {
                ((SupportMapFragment) children.get(0)).getMapAsync(m -> map[0] = m);
            }
            return map[0] != null;
        });
        return map[0];
    }

    private static Intent nextStarted(Activity activity) {
        // Pops the oldest recorded start; returns null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The main screen also opens the app review screen; this skips to the given one. */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent intent = nextStarted(activity);
        // Every record that does not match the requested screen is thrown away, so those starts
        // can no longer be checked afterwards.
        while (intent != null && !intent.getComponent().getClassName().equals(screen.getName())) {
            intent = nextStarted(activity);
        }
        return intent;
    }

    /** Waits as StandInServerRule does, letting frames pass so lists lay out their rows. */
    private static void waitShown(Callable<Boolean> condition) throws Exception {
        StandInServerRule.waitUntil(() -> {
            // Each poll advances the main looper clock by 20 ms before checking, so posted layout
            // and delayed work can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not in the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
