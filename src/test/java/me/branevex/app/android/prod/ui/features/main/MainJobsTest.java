package me.branevex.app.android.prod.ui.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static me.branevex.app.android.prod.testing.StandInServerRule.card;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.roughike.bottombar.BottomBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.testing.StandInServerRule;
import me.branevex.app.android.prod.ui.features.AppReviewActivity;
import me.branevex.app.android.prod.ui.features.WebViewActivity;
import me.branevex.app.android.prod.ui.features.brand.SearchBrandCardsActivity;
import me.branevex.app.android.prod.ui.features.help.contact.ContactUsActivity;
import me.branevex.app.android.prod.ui.features.help.faq.CategoryFaqActivity;
import me.branevex.app.android.prod.ui.format.LayoutAdapter;
import me.branevex.app.android.prod.ui.features.main.profile.UserProfileActivity;
import me.branevex.app.android.prod.ui.features.user.validation.PhoneActivationActivity;

/**
 * Jobs against the stand-in server: the main screen as the launcher hands on to it with a
 * stored login (cards near the device, no-location state, paging, category filter, search, tabs,
 * drawer, unread badge, activation warning, location report) and the app-review prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Near Cafe Aurora Paulista (Sao Paulo). */
    private static final double LAT = -23.5615, LNG = -46.6560;

    @Test
    public void cardsNearTheDeviceAreListedNearestFirst() throws Exception {
        MainActivity main = startMain(true);
        RecyclerView cards = cards(main);
        // Waits for at least three cards before reading them, so the nearest-first order is
        // checked on a full list.
        List<String> names = waitForCardNames(cards, 3);
        assertEquals("Cafe Aurora", names.get(0));
        assertTrue(names.contains("Bella Pizza") && names.contains("Flor Cosmetics"));
        assertEquals("Aproveite as ofertas desta marca.", text(card(cards, "Cafe Aurora"), R.id.cards_message));
    }

    @Test
    public void cardsShowAgainWhenTheScreenIsRecreated() throws Exception {
        MainActivity main = startMain(true);
        waitForCardNames(cards(main), 3);

        // A new activity is built from the same intent and then recreated, so the cards must
        // reload or be restored after the destroy and re-create cycle.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().recreate().get();
        assertEquals("Cafe Aurora", waitForCardNames(cards(recreated), 3).get(0));
    }

    @Test
    public void withoutLocationTheLocationNotEnabledStateShows() throws Exception {
        MainActivity main = startMain(false);
        RecyclerView cards = cards(main);
        // With both providers off, the list shows a location-disabled row instead of cards.
        StandInServerRule.waitUntil(() -> cards.findViewById(R.id.row_location_not_enabled_button) != null);
        assertTrue(cards.findViewById(R.id.row_location_not_enabled_select_place_button).isShown());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // The brand list is the server's live data, so the copies added here are served by the
        // next request.
        JsonArray brands = server.server.data().list("brands");
        for (int i = 0; i < 22; i++) {
            // Each copy clones the first brand, keeping its position and category, and gets a new
            // id (1000 to 1021) and name, so there are more than a page of nearby brands.
            JsonObject copy = brands.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", 1000 + i);
            copy.addProperty("name", "Extra " + i);
            brands.add(copy);
        }
        MainActivity main = startMain(true);
        RecyclerView cards = cards(main);
        // Waits until at least 20 items exist, taken as the first page; its actual size is read on
        // the next line.
        StandInServerRule.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() >= 20);
        int firstPage = cards.getAdapter().getItemCount();

        cards.scrollToPosition(firstPage - 1);
        // Scrolling to the last item alone may not fire the end-of-list check, so a small scroll
        // follows.
        cards.scrollBy(0, 10);
        StandInServerRule.waitUntil(() -> {
            // The nudge repeats inside the wait, so a load that triggers late still happens; five
            // more items proves a second page arrived.
            cards.scrollBy(0, 10);
            return cards.getAdapter().getItemCount() >= firstPage + 5;
        });
    }

    @Test
    public void choosingACategoryReloadsTheCardsOfThatCategory() throws Exception {
        MainActivity main = startMain(true);
        RecyclerView cards = cards(main);
        waitForCardNames(cards, 3);
        RecyclerView categories = main.findViewById(R.id.main_brand_categories_recycler);
        // Three category rows must exist before the third one is read by its index.
        StandInServerRule.waitUntil(() -> categories.getChildCount() == 3);

        main.findViewById(R.id.main_filter_image).performClick();
        View beauty = categories.getChildAt(2);
        assertEquals("Beauty", text(beauty, R.id.row_brand_category_text));
        // The tap goes to the row's root view, which holds the click listener.
        beauty.findViewById(R.id.row_brand_category_root).performClick();

        // Only one nearby brand belongs to the chosen category, so a single remaining card proves
        // the reload was filtered.
        StandInServerRule.waitUntil(() -> cardNames(cards).size() == 1);
        assertEquals("Flor Cosmetics", cardNames(cards).get(0));
    }

    @Test
    public void searchFindsBrandsFromThreeLetters() throws Exception {
        MainActivity main = startMain(true);
        main.findViewById(R.id.main_search_image).performClick();
        Intent intent = nextStarted(main, SearchBrandCardsActivity.class);
        SearchBrandCardsActivity search = Robolectric.buildActivity(SearchBrandCardsActivity.class, intent).setup().get();
        EditText query = search.findViewById(R.id.search_brand_cards_edit);
        RecyclerView results = search.findViewById(R.id.search_brand_cards_recycler);

        // Three letters is enough to trigger a search, and only one brand matches.
        query.setText("bel");
        StandInServerRule.waitUntil(() -> cardNames(results).size() == 1);
        assertEquals("Bella Pizza", cardNames(results).get(0));

        query.setText("be");
        // With two letters the results switch to a LayoutAdapter, whose rows hold no brand names,
        // so the card list is empty.
        StandInServerRule.waitUntil(() -> results.getAdapter() instanceof LayoutAdapter);
        assertTrue(cardNames(results).isEmpty());
    }

    @Test
    public void aSearchWithoutMatchShowsTheQueryAsNotFound() throws Exception {
        // Called only to store the login and location, which the search screen needs; the main
        // screen itself is not used.
        startMain(true);
        SearchBrandCardsActivity search = Robolectric.buildActivity(SearchBrandCardsActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.search_brand_cards_recycler);

        ((EditText) search.findViewById(R.id.search_brand_cards_edit)).setText("sushi");
        StandInServerRule.waitUntil(() -> {
            // Called for its layout pass, which makes the no-result row a child view that
            // findViewById can reach.
            cardNames(results);
            return results.findViewById(R.id.brand_cards_search_no_result_text) != null;
        });
        assertEquals("Nenhum resultado para sushi. Tente outro nome.", text(results, R.id.brand_cards_search_no_result_text));
    }

    @Test
    public void bottomTabsSwitchPages() throws Exception {
        MainActivity main = startMain(true);
        BottomBar bar = main.findViewById(R.id.main_bottom_navigation);
        ViewPager pager = main.findViewById(R.id.main_content_viewpager);
        Toolbar toolbar = main.findViewById(R.id.main_toolbar);

        // Tab indexes match pager pages, and the toolbar title follows the page.
        bar.getTabAtPosition(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(main.getString(R.string.promotions), toolbar.getTitle().toString());
        bar.getTabAtPosition(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(main.getString(R.string.notifications), toolbar.getTitle().toString());
        bar.getTabAtPosition(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        // The filter icon shows only on the cards page, so it shows that page 0 is restored.
        assertTrue(main.findViewById(R.id.main_filter_image).isShown());
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity main = startMain(true);
        NavigationView drawer = main.findViewById(R.id.main_navigation);
        ViewPager pager = main.findViewById(R.id.main_content_viewpager);

        // The drawer's promotions item switches the pager instead of starting an activity.
        drawer.getMenu().performIdentifierAction(R.id.menu_promotions_button, 0);
        assertEquals(1, pager.getCurrentItem());
        // Goes through the click helper, because the later clicks would be ignored without the
        // looper run.
        click(drawer.getHeaderView(0).findViewById(R.id.main_menu_header_root));
        nextStarted(main, UserProfileActivity.class);
        click(main.findViewById(R.id.main_bottom_options_faq));
        nextStarted(main, CategoryFaqActivity.class);
        click(main.findViewById(R.id.main_bottom_options_contact_us));
        nextStarted(main, ContactUsActivity.class);
        click(main.findViewById(R.id.main_bottom_options_use_terms));
        nextStarted(main, WebViewActivity.class);
    }

    @Test
    public void unreadBadgeAndActivationWarningFollowTheServer() throws Exception {
        // Marking the phone unconfirmed in the server data makes the activation warning appear.
        server.server.data().userByEmail(StandInServerRule.EMAIL)
                .getAsJsonObject("activation_status").addProperty("phone", false);
        MainActivity main = startMain(true);
        TextView counter = main.findViewById(R.id.menu_notifications_counter);
        // The seeded data holds two unread notifications, so the counter must read 2.
        StandInServerRule.waitUntil(() -> "2".equals(counter.getText().toString()));
        assertTrue(counter.getVisibility() == View.VISIBLE);

        View warning = main.findViewById(R.id.card_activation_warning);
        StandInServerRule.waitUntil(() -> warning.getVisibility() == View.VISIBLE);
        // Advances the main looper clock by two seconds so delayed posts run, after which the
        // warning must have opened phone activation.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        nextStarted(main, PhoneActivationActivity.class);
    }

    /** The drawer shows at most "9+"; the bottom tab gets the whole count. */
    @Test
    public void moreThanNineUnreadShowAsNinePlusInTheDrawer() throws Exception {
        JsonArray notifications = server.server.data().list("notifications");
        // Eight copies with ids 950 to 957 of the first notification raise the unread count above
        // nine if they count as unread like the seeded two, which makes ten.
        for (int i = 0; i < 8; i++) {
            JsonObject copy = notifications.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", 950 + i);
            notifications.add(copy);
        }
        MainActivity main = startMain(true);
        TextView counter = main.findViewById(R.id.menu_notifications_counter);
        StandInServerRule.waitUntil(() -> "9+".equals(counter.getText().toString()));
    }

    @Test
    public void theDeviceLocationIsReportedToTheServer() throws Exception {
        startMain(true);
        JsonObject user = server.server.data().userByEmail(StandInServerRule.EMAIL);
        // The report arrives asynchronously, so the test waits for the location field to appear on
        // the stored user.
        StandInServerRule.waitUntil(() -> user.has("location"));
        // The 1e-6 tolerance absorbs double rounding on the way to the server and back.
        assertEquals(LAT, user.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-6);
        assertEquals(LNG, user.getAsJsonObject("location").get("longitude").getAsDouble(), 1e-6);
    }

    /** One approved receipt (a power of two) opens the prompt; accepting it stops further prompts. */
    @Test
    public void appReviewIsAskedOnceAndAcceptingEndsIt() throws Exception {
        MainActivity main = startMain(true);
        // Opening the main screen alone triggers the prompt, with no user action.
        Intent intent = nextStarted(main, AppReviewActivity.class);
        AppReviewActivity review = Robolectric.buildActivity(AppReviewActivity.class, intent).setup().get();
        review.findViewById(R.id.app_review_rate_button).performClick();
        assertTrue(review.isFinishing());

        // A second main screen from the same kind of intent checks that the prompt is not shown
        // again after it was accepted.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(main)).setup().get();
        // One second of looper time lets any delayed prompt start before the started intents are
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(startedClasses(again).contains(AppReviewActivity.class.getName()));
    }

    // ---- helpers

    /** A stored login, the location permission and a last known position. */
    private MainActivity startMain(boolean gpsEnabled) throws Exception {
        // Stores the login first; without it the main screen would have no user.
        server.logIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers follow the flag, so false leaves no usable location source and shows the
        // location-disabled state.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsEnabled);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, gpsEnabled);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LAT);
        location.setLongitude(LNG);
        // Stamped with the current time so the fix is as new as the test.
        location.setTime(System.currentTimeMillis());
        // The fix is set only as the GPS provider's last known location; the network provider has
        // none.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        // The intent the launcher (LoginEmailActivity) starts when a login is stored.
        return Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app)).setup().get();
    }

    private static RecyclerView cards(MainActivity main) {
        return main.findViewById(R.id.brands_cards_recycler);
    }

    private static List<String> waitForCardNames(RecyclerView cards, int count) throws Exception {
        StandInServerRule.waitUntil(() -> cardNames(cards).size() >= count);
        return cardNames(cards);
    }

    private static List<String> cardNames(RecyclerView list) {
        // Robolectric does not lay out views by itself, so an exact 1080 by 20000 pass makes the
        // loaded rows exist as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.cards_brand_name);
            // Rows without a brand name view, such as headers or empty states, are skipped.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** ButterKnife's click listeners take the next click only after the main looper ran. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next started activity of the given class (others started before it are skipped). */
    private static Intent nextStarted(Activity activity, Class<?> type) {
        Intent intent;
        // Each call removes the intent, so intents for other screens started earlier are lost to
        // later calls.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // Intents with no component, such as choosers or implicit actions, are skipped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    private static List<String> startedClasses(Activity activity) {
        List<String> classes = new ArrayList<>();
        Intent intent;
        // Drains the whole queue, so only the intents started since the last drain are listed.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                classes.add(intent.getComponent().getClassName());
            }
        }
        return classes;
    }
}
