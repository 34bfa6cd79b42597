/*
 * Detail screen for one offer or reward. The intent decides the source: a link, a brand item
 * parcel, or an offer or reward id. load hands that source to the presenter, which calls back into
 * this view to fill the badge, seals, header, rules and stores and to enable Redeem. Redeem opens
 * RedeemActivity for a result and keeps the item's id in redeemedId, which survives recreation
 * through saved state, so the item can be reloaded after a successful redeem. The first location
 * fix refreshes the store list fragment.
 */
package me.branevex.app.android.prod.ui.features.redeemable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.OfferService;
import me.branevex.app.android.prod.domain.PromoCodeService;
import me.branevex.app.android.prod.domain.RewardService;
import me.branevex.app.android.prod.domain.dto.BrandItemContainer;
import me.branevex.app.android.prod.domain.dto.OfferDetail;
import me.branevex.app.android.prod.domain.dto.RedeemableItem;
import me.branevex.app.android.prod.domain.dto.RewardDetail;
import me.branevex.app.android.prod.ui.contract.OfferRewardDetailsContract;
import me.branevex.app.android.prod.ui.features.AppReviewActivity;
import me.branevex.app.android.prod.ui.features.LocationBaseActivity;
import me.branevex.app.android.prod.ui.fragments.stores.OfferStoresListFragment;
import me.branevex.app.android.prod.ui.fragments.stores.RewardStoresListFragment;
import me.branevex.app.android.prod.ui.fragments.stores.StoresListBaseFragment;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;

/**
 * Detail of an offer or a reward with its rules and stores, and the Redeem button. Opened by id,
 * with a brand item already loaded, or by a link (http://www.rewards.example/offers/{id} or
 * .../rewards/{id}) that may carry a promo_code to redeem.
 */
public final class RedeemableDetailActivity extends LocationBaseActivity
        implements OfferRewardDetailsContract.View {
    /**
     * Prefix of the analytics lines that logOfferView and logRewardView write.
     */
    private static final String TAG = RedeemableDetailActivity.class.getSimpleName();
    private static final String EXTRA_OFFER_ID = "offer_id";
    private static final String EXTRA_REWARD_ID = "reward_id";
    private static final String EXTRA_BRAND_ITEM = "brand_item";
    private static final String PARAM_PROMO_CODE = "promo_code";
    /**
     * These request codes tell onActivityResult whether to reload an offer or a reward.
     */
    private static final int REQUEST_OFFER_REDEEM = 1;
    private static final int REQUEST_REWARD_REDEEM = 2;
    /**
     * Bundle key under which redeemedId survives the activity being recreated.
     */
    private static final String STATE_REDEEMED_ID = "redeemed_id";

    private OfferRewardDetailsContract.Presenter presenter;
    /**
     * Id of the item sent to RedeemActivity. It is needed in onActivityResult after this activity
     * may have been recreated, so it is saved and restored through the bundle.
     */
    private long redeemedId;
    private ImageLoader imageLoader;
    private ViewGroup rootLayout;
    private ImageView headerImage;
    private TextView badgeText;
    private TextView sealsText;
    private TextView nameText;
    private TextView descriptionText;
    private ViewGroup itemsLayout;
    private TextView storesCountText;
    private Button redeemButton;
    /**
     * URL of the header image, kept for the zoom intent; it stays null until showHeaderImage runs.
     */
    private String image;

    public static Intent newOfferIntent(long offerId, Context context) {
        return new Intent(context, RedeemableDetailActivity.class).putExtra(EXTRA_OFFER_ID, offerId);
    }

    public static Intent newRewardIntent(long rewardId, Context context) {
        return new Intent(context, RedeemableDetailActivity.class).putExtra(EXTRA_REWARD_ID, rewardId);
    }

    public static Intent newBrandItemIntent(BrandItemContainer brandItem, Activity activity) {
        return new Intent(activity, RedeemableDetailActivity.class).putExtra(EXTRA_BRAND_ITEM, brandItem);
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected boolean shouldRequestPermission() {
        // The store list has its own button to ask for the location.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first, so a result delivered after recreation reloads the right item.
        if (savedInstanceState != null) {
            redeemedId = savedInstanceState.getLong(STATE_REDEEMED_ID);
        }
        setContentView(R.layout.activity_redeemable_detail);
        rootLayout = findViewById(R.id.redeemable_detail_root);
        headerImage = findViewById(R.id.redeemable_detail_image);
        badgeText = findViewById(R.id.redeemable_detail_badge);
        sealsText = findViewById(R.id.redeemable_detail_seals);
        nameText = findViewById(R.id.redeemable_detail_name);
        descriptionText = findViewById(R.id.redeemable_detail_description);
        itemsLayout = findViewById(R.id.redeemable_detail_items);
        storesCountText = findViewById(R.id.redeemable_detail_stores_count);
        redeemButton = findViewById(R.id.redeemable_detail_redeem_button);
        // One loader serves the header and every rule row's icon.
        imageLoader = ImageLoaderProvider.get(this);

        findViewById(R.id.redeemable_detail_close).setOnClickListener(v -> onBackPressed());
        headerImage.setOnClickListener(v -> presenter.onImageClick());
        redeemButton.setOnClickListener(v -> presenter.onRedeemClick());

        // The presenter's constructor registers itself through setPresenter, so presenter is set
        // before load uses it.
        new RedeemableDetailPresenter(this, this, new OfferService(), new RewardService(), new PromoCodeService());
        load(getIntent());
    }

    /**
     * The source is chosen in order: link, then brand item, then reward id, then offer id. For
     * example, a link whose path is /rewards/42 with promo_code=X sets promo code X and loads
     * reward 42. Any first path segment other than "rewards" loads an offer.
     */
    private void load(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            // Set before the load so the presenter has the code when the details arrive;
            // getQueryParameter gives null when the link has none.
            presenter.setPromoCode(data.getQueryParameter(PARAM_PROMO_CODE));
            // The last path segment must be a number, or Long.parseLong throws
            // NumberFormatException.
            long id = Long.parseLong(data.getLastPathSegment());
            // Only the first path segment is compared, so any other path with a numeric last
            // segment is treated as an offer.
            if ("rewards".equals(data.getPathSegments().get(0))) {
                presenter.loadRewardDetails(id);
            } else {
                presenter.loadOfferDetails(id);
            }
        } else if (intent.hasExtra(EXTRA_BRAND_ITEM)) {
            presenter.setBrandItem(intent.getParcelableExtra(EXTRA_BRAND_ITEM));
        } else if (intent.hasExtra(EXTRA_REWARD_ID)) {
            presenter.loadRewardDetails(intent.getLongExtra(EXTRA_REWARD_ID, 0));
        } else {
            // With no extra at all, this falls back to offer id 0.
            presenter.loadOfferDetails(intent.getLongExtra(EXTRA_OFFER_ID, 0));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // start and stop follow the activity's visible lifetime, so the presenter runs only while
        // the screen is shown.
        presenter.start();
    }

    @Override
    protected void onStop() {
        // Stops the presenter before the base class's own stop work.
        presenter.stop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved on every pass, so the value set just before startActivityForResult is kept if the
        // activity is destroyed while RedeemActivity is open.
        outState.putLong(STATE_REDEEMED_ID, redeemedId);
    }

    @Override
    protected void onLocationChanged(LatLng location) {
        // Read before super runs, so first tells whether a location was already known before this
        // update.
        boolean first = getLastLocation() == null;
        super.onLocationChanged(location);
        StoresListBaseFragment stores = (StoresListBaseFragment) getSupportFragmentManager()
                .findFragmentById(R.id.redeemable_detail_stores_container);
        // Only the first non-null fix refreshes the list. Later updates do not, and the refresh is
        // skipped while no stores fragment is in the container.
        if (first && location != null && stores != null) {
            stores.refresh();
        }
    }

    @Override
    public void setPresenter(OfferRewardDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideSealsCount() {
        sealsText.setVisibility(View.GONE);
    }

    @Override
    public void showSealsCount(int sealsCount) {
        sealsText.setVisibility(View.VISIBLE);
        // The plural form follows the count; for example, 1 picks the singular text and 3 the
        // plural, each with the number.
        sealsText.setText(getResources().getQuantityString(R.plurals.seals, sealsCount, sealsCount));
    }

    @Override
    public void navigateToImageZoom() {
        // Opens the header image URL from the last showHeaderImage call in any app that can view
        // it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(image)));
    }

    @Override
    public void setRedeemEnabled(boolean enabled) {
        redeemButton.setEnabled(enabled);
    }

    @Override
    public void showOfferBadge() {
        badgeText.setText(R.string.redeemable_detail_offer_badge);
        badgeText.setBackgroundResource(R.color.redeemable_detail_offer_badge);
        badgeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRewardBadge() {
        badgeText.setText(R.string.redeemable_detail_reward_badge);
        badgeText.setBackgroundResource(R.color.redeemable_detail_reward_badge);
        badgeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHeaderImage(String image) {
        this.image = image;
        imageLoader.load(image, headerImage);
    }

    @Override
    public void setName(String name) {
        nameText.setText(name);
    }

    @Override
    public void setDescription(String description) {
        descriptionText.setText(description);
    }

    @Override
    public void showItems(List<RedeemableItem> redeemableItems) {
        // Cleared first, so a reload replaces the rows instead of adding to them.
        itemsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (RedeemableItem item : redeemableItems) {
            // Inflated without attaching, so the addView below adds each row only once.
            View row = inflater.inflate(R.layout.row_redeemable_detail_item, itemsLayout, false);
            ((TextView) row.findViewById(R.id.row_redeemable_detail_item_title)).setText(item.title());
            TextView description = row.findViewById(R.id.row_redeemable_detail_item_description);
            description.setText(item.description());
            // A null description hides its view, leaving the title alone on the row.
            description.setVisibility(item.description() == null ? View.GONE : View.VISIBLE);
            ImageView icon = row.findViewById(R.id.row_redeemable_detail_item_image);
            // Rows without an image leave the icon as the layout defines it.
            if (item.image() != null) {
                imageLoader.load(item.image(), icon);
            }
            itemsLayout.addView(row);
        }
    }

    @Override
    public void showStoresCount(int storesCount) {
        // For example, 1 picks the singular stores text and 4 the plural, each with the count.
        storesCountText.setText(getResources().getQuantityString(R.plurals.reward_stores, storesCount, storesCount));
    }

    @Override
    public void showOfferStoresList(OfferDetail offer) {
        // replace removes any earlier list in the container, so a reload after a redeem still
        // shows a single list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.redeemable_detail_stores_container, OfferStoresListFragment.newInstance(offer))
                .commit();
    }

    @Override
    public void showRewardStoresList(RewardDetail rewardDetail) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.redeemable_detail_stores_container, RewardStoresListFragment.newInstance(rewardDetail))
                .commit();
    }

    @Override
    public void navigateToOfferRedeem(OfferDetail offer) {
        // Recorded before leaving, so the reload after the result targets this same offer.
        redeemedId = offer.id();
        startActivityForResult(RedeemActivity.newOfferIntent(offer, this), REQUEST_OFFER_REDEEM);
    }

    @Override
    public void navigateToRewardRedeem(RewardDetail reward) {
        redeemedId = reward.id();
        // Reward requests use their own code, so the result reloads a reward and not an offer with
        // the same id.
        startActivityForResult(RedeemActivity.newRewardIntent(reward, this), REQUEST_REWARD_REDEEM);
    }

    /** After a redeem the item is loaded again: its seals and its redeem follow the server. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads, and RedeemActivity sets it on success, so closing it without
        // redeeming leaves this screen as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_OFFER_REDEEM) {
            presenter.loadOfferDetails(redeemedId);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_REWARD_REDEEM) {
            presenter.loadRewardDetails(redeemedId);
        }
    }

    @Override
    public void navigateToDeepLink(String url) {
        // The URL is handed to any app that can view it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void showNotEnoughPoints() {
        Snackbar.make(rootLayout, R.string.redeemable_detail_not_enough_points, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingError(String errorMessage) {
        Snackbar.make(rootLayout, errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showPromoCodeRedeemError(String errorMessage) {
        Snackbar.make(rootLayout, errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void logOfferView(long offerId, String offer, String redemptionMode) {
        // The offer's fields are joined with spaces into one line under TAG.
        AnalyticsTracker.log(TAG, "offer view " + offerId + " " + offer + " " + redemptionMode);
    }

    @Override
    public void logRewardView(long rewardId, String redemptionMode, String sealQuantity, int storesCount,
                              int rewardStoresCount) {
        // The reward's fields are joined the same way, in the order of the parameters.
        AnalyticsTracker.log(TAG, "reward view " + rewardId + " " + redemptionMode + " " + sealQuantity
                + " " + storesCount + " " + rewardStoresCount);
    }

    @Override
    public void showAppReviewRequest() {
        AppReviewActivity.launch(this);
    }
}
