/*
 * Shows one brand's card, filled in by a presenter that drives the screen through the
 * BrandDetailsContract.View calls, and turns the screen's buttons into presenter calls or direct
 * navigation. The brand id comes in as an intent extra. The presenter answers with
 * showBrandDetails, which stores the card that the rules and stores buttons later read, and with
 * setupTabs, which builds a two-page pager. The my-seals button stays clickable when it is
 * disabled, so the stored flag is sent with each click.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.domain.entity.brand.BrandSubscriptionCardEntity;
import me.branevex.app.android.prod.ui.contract.BrandDetailsContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.brand.fragments.BrandDetailItemsFragment;
import me.branevex.app.android.prod.ui.features.brand.fragments.PurchaseListFragment;
import me.branevex.app.android.prod.ui.features.camera.CameraNavigator;
import me.branevex.app.android.prod.ui.features.main.MainActivity;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.util.SnackbarUtil;

/**
 * One brand: its card, its actions (win points, my seals, share, rules, stores) and two tabs, the
 * brand's items near the user and the user's purchases there.
 */
public final class BrandDetailsActivity extends BaseAppActivity implements BrandDetailsContract.View {

    private static final String BRAND_ID_EXTRA = "BRAND_ID_EXTRA";

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the matching view binding,
     * so they are null until setContentView and bind have run.
     */
    @BindView(R.id.brand_details_root_layout) View rootLayout;
    @BindView(R.id.brand_details_logo) ImageView logoImage;
    @BindView(R.id.brand_details_name) TextView nameText;
    @BindView(R.id.brand_details_points) TextView pointsText;
    @BindView(R.id.brand_details_my_seals_button) View mySealsButton;
    @BindView(R.id.brand_details_share_button) View shareButton;
    @BindView(R.id.brand_details_tabs) TabLayout tabLayout;
    @BindView(R.id.brand_details_pager) ViewPager viewPager;

    private BrandDetailsContract.Presenter presenter;
    private BrandCardEntity brand;
    /**
     * Last value given to setMySealsEnabled; false until the presenter sets it.
     */
    private boolean mySealsEnabled;

    /**
     * start launches the screen from any context; createIntent only builds the intent, so the
     * caller chooses how to start it.
     */
    public static void start(Context context, long brandId) {
        Intent intent = new Intent(context, BrandDetailsActivity.class);
        intent.putExtra(BRAND_ID_EXTRA, brandId);
        context.startActivity(intent);
    }

    public static Intent createIntent(Activity activity, long brandId) {
        Intent intent = new Intent(activity, BrandDetailsActivity.class);
        intent.putExtra(BRAND_ID_EXTRA, brandId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_details);
        ButterKnife.bind(this);

        // The presenter is not kept from this expression. Its constructor must hand itself back
        // through setPresenter, because the next line already uses the field.
        new BrandDetailsPresenter(this, this);
        // A missing extra gives brand id 0.
        presenter.setRequestedBrandSubscriptionId(getIntent().getLongExtra(BRAND_ID_EXTRA, 0));
    }

    @Override
    public void setPresenter(BrandDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBrandDetails(BrandCardEntity brand) {
        // Kept for the rules and stores buttons, which read its id after this call.
        this.brand = brand;
        nameText.setText(brand.getName());
        ImageLoaderProvider.get(this).load(brand.getLogoImage(), logoImage);
        BrandSubscriptionCardEntity subscription = brand.getSubscription();
        // With no subscription, the card shows zero points. getQuantityString picks the plural
        // entry by balance and also formats balance into it, so a balance of 1 uses the singular
        // entry and 5 uses the plural one, each showing the number.
        int balance = subscription != null ? subscription.getBalance() : 0;
        pointsText.setText(getResources().getQuantityString(R.plurals.cards_points_number, balance, balance));
    }

    @Override
    public void setupTabs(final BrandCardEntity brand) {
        // FragmentPagerAdapter calls getItem only for a page whose fragment the manager does not
        // already hold, so the brand captured here only fills new fragments.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 is the brand's items, found by id; every other position, here only 1,
                // gets the purchase list built from the whole card.
                if (position == 0) {
                    return BrandDetailItemsFragment.newInstance(brand.getId());
                }
                return PurchaseListFragment.newInstance(brand);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.brand_details_items_tab : R.string.my_purchases);
            }
        });
        // Creates one tab per adapter page, titled by getPageTitle, and keeps the selected tab and
        // page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setMySealsEnabled(boolean enabled) {
        mySealsEnabled = enabled;
        // Dimming is the only visual change; the button still takes clicks.
        mySealsButton.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void showNoSealMessage() {
        Snackbar.make(rootLayout, R.string.brand_details_no_seals, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showMemberGetMember(boolean show) {
        // The share button is shown whether or not show is true; the flag only decides whether the
        // discovery message appears.
        shareButton.setVisibility(View.VISIBLE);
        if (show) {
            SnackbarUtil.showMessage(this, shareButton, R.string.share_and_win, R.string.brand_details_share_discovery);
            // Reports the discovery message as displayed right after showing it.
            presenter.setMemberGetMemberDiscoveryDisplayed();
        }
    }

    @Override
    public void hideMemberGetMember() {
        shareButton.setVisibility(View.GONE);
    }

    @Override
    public void navigateToCamera(long brandId, String name, double multiplier) {
        CameraNavigator.start(this, brandId, 0, name, multiplier);
    }

    @Override
    public void navigateToMySeals(BrandCardEntity brand) {
        PointsSummaryActivity.launch(brand.getId(), this);
    }

    @Override
    public void navigateToMemberGetMember(BrandCardEntity brand) {
        startActivity(MainActivity.createMemberGetMemberIntent(this));
    }

    @OnClick(R.id.brand_details_win_points_button)
    void onWinPointsClick() {
        presenter.onCameraClicked();
    }

    @OnClick(R.id.brand_details_my_seals_button)
    void onMySealsClick() {
        // Passes the stored flag, so the presenter also handles taps on the dimmed button.
        presenter.onMySealsClick(mySealsEnabled);
    }

    @OnClick(R.id.brand_details_share_button)
    void onShareClick() {
        presenter.onShareClicked();
    }

    @OnClick(R.id.brand_details_rules_button)
    void onRulesClick() {
        // Uses the card stored by showBrandDetails.
        BrandRulesActivity.openBrandRules(brand.getId(), this);
    }

    @OnClick(R.id.brand_details_stores_button)
    void onStoresClick() {
        // The card's pin image (read into its logo) marks the brand's stores on the map.
        BrandStoresActivity.openBrandStores(this, brand.getId(), brand.getLogoImage());
    }

    @OnClick(R.id.brand_details_close)
    void onCloseClick() {
        finish();
    }
}
