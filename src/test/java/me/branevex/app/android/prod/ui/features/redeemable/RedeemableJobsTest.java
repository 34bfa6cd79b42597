/*
 * Robolectric tests that walk the offer, reward, redeem, promo-code and nearby-offer flows from
 * the main screen while checking both the screens and the server data held by StandInServerRule.
 * Before each test the user is logged in and the device is placed at a fixed position, which the
 * store-city and nearest-first checks depend on. The navigation helpers chain activities by
 * building each next screen from the intent the previous one recorded with started. They treat an
 * enabled redeem button as the sign that a detail screen has finished loading. Point balances are
 * read back from the server after redeeming or using a promo code to confirm the change was
 * stored.
 */
package me.branevex.app.android.prod.ui.features.redeemable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.testing.StandInServerRule;
import me.branevex.app.android.prod.ui.features.brand.BrandDetailsActivity;
import me.branevex.app.android.prod.ui.features.main.MainActivity;

/**
 * Jobs from the main screen against the stand-in server: offer and reward details with
 * their stores, redeeming with a store code, not enough points, promo codes, nearby offers.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemableJobsTest {

    @Rule public StandInServerRule server = new StandInServerRule();

    /**
     * Supplies the shadow application used to deny location permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logInNearPaulista() {
        // Runs before each test, so every flow starts logged in and at the same device position.
        server.logIn();
        StandInServerRule.placeDeviceAt(-23.5610, -46.6560);
    }

    @Test
    public void offerDetailFromTheCardShowsItsStores() throws Exception {
        RedeemableDetailActivity detail = offerFromMainCard();

        assertEquals("Birthday cake", text(detail, R.id.redeemable_detail_name));
        assertEquals("OFERTA", text(detail, R.id.redeemable_detail_badge));
        // An offer has no seal price, so the seals view is hidden; a reward shows "100 selos"
        // instead.
        assertEquals(View.GONE, detail.findViewById(R.id.redeemable_detail_seals).getVisibility());
        assertTrue(hasText(detail.findViewById(R.id.redeemable_detail_items), "In the month of your birthday"));
        assertEquals("2 lojas", text(detail, R.id.redeemable_detail_stores_count));
        // Both the offer and the reward list one store in the device's city.
        assertStoresNearMe(detail, "Cafe Aurora Paulista");
    }

    @Test
    public void rewardDetailFromTheBrandShowsItsStores() throws Exception {
        RedeemableDetailActivity detail = rewardFromBrand("Free espresso");

        assertEquals("RECOMPENSA", text(detail, R.id.redeemable_detail_badge));
        assertEquals("100 selos", text(detail, R.id.redeemable_detail_seals));
        assertTrue(hasText(detail.findViewById(R.id.redeemable_detail_items), "Spends 100 seals"));
        assertStoresNearMe(detail, "Cafe Aurora Paulista");
    }

    @Test
    public void redeemWithTheStoreCodeSpendsThePointsAndShowsSuccess() throws Exception {
        final RedeemableDetailActivity detail = rewardFromBrand("Free espresso");
        final RedeemActivity redeem = openRedeem(detail);

        // Confirming shows the store-code entry, which must exist before the code is typed.
        redeem.findViewById(R.id.redeem_confirm_button).performClick();
        ((EditText) redeem.findViewById(R.id.redeem_code_edit)).setText("1111");
        redeem.findViewById(R.id.redeem_validate_button).performClick();

        StandInServerRule.waitUntil(() -> redeem.findViewById(R.id.redeem_success_layout).getVisibility() == View.VISIBLE);
        assertFalse(text(redeem, R.id.redeem_success_code).isEmpty());
        // Spending the reward's 100 seals leaves 20 on the user's balance at brand 1.
        assertEquals(20, server.server.data().points(server.server.data().userByEmail(StandInServerRule.EMAIL), 1));
        redeem.findViewById(R.id.redeem_success_button).performClick();
        assertTrue(redeem.isFinishing());

        // back on the detail, loaded again: the 20 seals left are not enough for another
        shadowOf(detail).receiveResult(redeem.getIntent(), shadowOf(redeem).getResultCode(), null);
        StandInServerRule.waitUntil(() -> detail.findViewById(R.id.redeemable_detail_redeem_button).isEnabled());
        detail.findViewById(R.id.redeemable_detail_redeem_button).performClick();
        StandInServerRule.waitUntil(() -> hasText(detail.getWindow().getDecorView(),
                "Você ainda não tem selos suficientes para esta recompensa."));
    }

    @Test
    public void anEmptyOrWrongStoreCodeShowsTheError() throws Exception {
        final RedeemActivity redeem = openRedeem(offerFromMainCard());
        redeem.findViewById(R.id.redeem_confirm_button).performClick();

        // With an empty field, the error appears at once, before any server call.
        redeem.findViewById(R.id.redeem_validate_button).performClick();
        assertEquals("Informe o código de confirmação da loja.", text(redeem, R.id.redeem_code_error));
        // a user's taps come apart: the screen's messages (the snackbar's) run between them
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ((EditText) redeem.findViewById(R.id.redeem_code_edit)).setText("2221");
        redeem.findViewById(R.id.redeem_validate_button).performClick();
        // A wrong code shows the server's message while the entry stays open and success stays
        // hidden.
        StandInServerRule.waitUntil(() -> "Wrong store code".equals(text(redeem, R.id.redeem_code_error)));
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.redeem_code_layout).getVisibility());
        assertEquals(View.GONE, redeem.findViewById(R.id.redeem_success_layout).getVisibility());

        // the right code succeeds, and the wrong code's retry is gone
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After the wrong code, the snackbar's action is the retry, and it must be visible before
        // the right code is sent.
        final View retry = redeem.findViewById(android.support.design.R.id.snackbar_action);
        assertTrue(retry.isShown());
        ((EditText) redeem.findViewById(R.id.redeem_code_edit)).setText("1111");
        redeem.findViewById(R.id.redeem_validate_button).performClick();
        StandInServerRule.waitUntil(() -> redeem.findViewById(R.id.redeem_success_layout).getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Once the right code succeeds, the retry snackbar is dismissed.
        assertFalse(retry.isShown());
    }

    @Test
    public void aRewardAboveTheUsersPointsShowsNotEnoughPoints() throws Exception {
        // "Free breakfast" costs more seals than the user has.
        final RedeemableDetailActivity detail = rewardFromBrand("Free breakfast");

        detail.findViewById(R.id.redeemable_detail_redeem_button).performClick();

        StandInServerRule.waitUntil(() -> hasText(detail.getWindow().getDecorView(),
                "Você ainda não tem selos suficientes para esta recompensa."));
        // started returns null because no RedeemActivity was launched.
        assertNull(started(detail, RedeemActivity.class));
    }

    @Test
    public void aPromoCodeIsRedeemedOnceAndABadOneIsRefused() throws Exception {
        RedeemableDetailActivity detail = promoLink("WELCOME10");
        detail.findViewById(R.id.redeemable_detail_redeem_button).performClick();

        // The redeem tap opens a VIEW link only after the server call returns, so the test waits
        // for the start.
        StandInServerRule.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent link = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The code appears lowercased in the link's path.
        assertTrue(link.getDataString().endsWith("/media/promo/welcome10"));
        // The promo code adds seals to the user's balance at brand 1, which ends at 130.
        assertEquals(130, server.server.data().points(server.server.data().userByEmail(StandInServerRule.EMAIL), 1));

        // An unknown code shows the server's message and starts nothing.
        final RedeemableDetailActivity bad = promoLink("NOPE");
        bad.findViewById(R.id.redeemable_detail_redeem_button).performClick();
        StandInServerRule.waitUntil(() -> hasText(bad.getWindow().getDecorView(), "Unknown promo code"));
        assertNull(shadowOf(bad).getNextStartedActivity());
    }

    @Test
    public void thePromotionsTabListsTheOffersNearMe() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.main_bottom_menu_promotions).performClick();

        final RecyclerView offers = main.findViewById(R.id.opportunities_recycler);
        // At least two children must be laid out, because the nearest offer is read from child 1;
        // the adapter holds three items.
        StandInServerRule.waitUntil(() -> offers.getChildCount() >= 2);
        assertEquals(3, offers.getAdapter().getItemCount());
        // nearest first: Cafe Aurora Paulista is about 50 m away, Bella Pizza Pinheiros some 3.7 km
        assertEquals("Birthday cake", text(offers.getChildAt(1), R.id.row_opportunity_item_name_text));
        offers.getChildAt(1).findViewById(R.id.row_opportunity_item_constraint).performClick();
        // The tapped row opens offer 11, the same offer the promo links point to.
        assertEquals(11L, started(main, RedeemableDetailActivity.class).getLongExtra("offer_id", 0));
    }

    @Test
    public void withoutLocationThePromotionsTabAsksForIt() throws Exception {
        // With both location permissions denied, the tab shows a button asking for them instead of
        // offers.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.main_bottom_menu_promotions).performClick();

        final View ask = main.findViewById(R.id.opportunities_location_permission_button);
        assertTrue(ask != null && ask.isShown());
        // No offers are listed while permission is missing.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.opportunities_recycler)).getChildCount());
    }

    private RedeemableDetailActivity promoLink(String code) throws Exception {
        // Opens offer 11 through an http link whose promo_code query parameter carries the code to
        // redeem.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.rewards.example/offers/11?promo_code=" + code));
        final RedeemableDetailActivity detail = Robolectric.buildActivity(RedeemableDetailActivity.class, intent).setup().get();
        StandInServerRule.waitUntil(() -> detail.findViewById(R.id.redeemable_detail_redeem_button).isEnabled());
        return detail;
    }

    /** The main screen's Cafe Aurora card, then its offer action. */
    private RedeemableDetailActivity offerFromMainCard() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView cards = main.findViewById(R.id.brands_cards_recycler);
        StandInServerRule.waitUntil(() -> card(cards, "Cafe Aurora") != null);
        // The card's action button goes straight to the brand's offer; rewardFromBrand taps the
        // card's root, which opens brand details instead.
        card(cards, "Cafe Aurora").findViewById(R.id.cards_action_button).performClick();
        return loaded(started(main, RedeemableDetailActivity.class));
    }

    /** The main screen's Cafe Aurora card, its brand details, then the named item. */
    private RedeemableDetailActivity rewardFromBrand(final String reward) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView cards = main.findViewById(R.id.brands_cards_recycler);
        StandInServerRule.waitUntil(() -> card(cards, "Cafe Aurora") != null);
        card(cards, "Cafe Aurora").findViewById(R.id.cards_root).performClick();
        // Builds the brand screen from the intent that the main screen recorded for
        // BrandDetailsActivity.
        Activity brand = Robolectric.buildActivity(BrandDetailsActivity.class,
                started(main, BrandDetailsActivity.class)).setup().get();
        final RecyclerView items = brand.findViewById(R.id.rewards_recycler_view);
        // The reward row may lie below the visible rows, so the list is scrolled until that row is
        // laid out.
        StandInServerRule.waitUntil(() -> scrolledTo(items, reward) != null);
        scrolledTo(items, reward).findViewById(R.id.row_brand_details_item_root).performClick();
        RedeemableDetailActivity detail = loaded(started(brand, RedeemableDetailActivity.class));
        // Confirms the tapped row opened the requested reward, not a neighbour.
        assertEquals(reward, text(detail, R.id.redeemable_detail_name));
        return detail;
    }

    /** The activity of the given class that the screen started last (the main screen may also ask for a review). */
    private static Intent started(Activity from, Class<?> activity) {
        // The loop empties the shadow's queue of started activities and keeps the last match, so a
        // second call for the same screen returns null. Returns null when nothing matches.
        Intent found = null;
        for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
            if (intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        return found;
    }

    private static RedeemableDetailActivity loaded(Intent intent) throws Exception {
        final RedeemableDetailActivity detail = Robolectric.buildActivity(RedeemableDetailActivity.class, intent).setup().get();
        // The redeem button is enabled only once the detail has loaded.
        StandInServerRule.waitUntil(() -> detail.findViewById(R.id.redeemable_detail_redeem_button).isEnabled());
        return detail;
    }

    private static RedeemActivity openRedeem(RedeemableDetailActivity detail) {
        detail.findViewById(R.id.redeemable_detail_redeem_button).performClick();
        // Taps redeem and builds RedeemActivity from the intent the detail screen recorded.
        return Robolectric.buildActivity(RedeemActivity.class, started(detail, RedeemActivity.class)).setup().get();
    }

    private static void assertStoresNearMe(Activity detail, String store) throws Exception {
        final Spinner cities = detail.findViewById(R.id.stores_list_spinner);
        final RecyclerView list = detail.findViewById(R.id.stores_list_recycler);
        // Exactly one store row is shown for the city the spinner selects.
        StandInServerRule.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(cities.getSelectedItem().toString().startsWith("Sao Paulo"));
        assertTrue(hasText(list, store));
    }


    /** The list's row showing the text, scrolling the list to each row in turn. */
    private static View scrolledTo(RecyclerView list, String text) {
        // A null adapter or the end of the items stops the search, and the method then returns
        // null.
        for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            // Idling lets the scroll lay out the row before its children are searched.
            ShadowLooper.idleMainLooper();
            View row = child(list, text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /**
     * Only direct children are checked; hasText looks inside each one.
     */
    private static View child(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

}
