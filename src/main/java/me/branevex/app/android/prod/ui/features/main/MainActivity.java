/*
 * Runs the signed-in home screen: a four-page ViewPager (cards, promotions, share, notifications)
 * kept in step with a bottom tab bar, a navigation drawer and a collapsible category filter in the
 * app bar. Bottom bar taps, drawer items and incoming intent URIs all end in the show*Tab methods,
 * which set the toolbar, current page and checked drawer item. Lifecycle callbacks drive loading:
 * onCreate builds views and fetches categories, review status and the unread count. onStart
 * refreshes the profile and share state and registers a notification broadcast receiver, and
 * onStop clears Rx subscriptions and unregisters it. Category selections, the content warning
 * controller and refresh callbacks are shared with the cards fragment.
 */
package me.branevex.app.android.prod.ui.features.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.AppReviewManager;
import me.branevex.app.android.prod.domain.AuthManager;
import me.branevex.app.android.prod.domain.BrandInteractor;
import me.branevex.app.android.prod.domain.Callback;
import me.branevex.app.android.prod.domain.ContactSettings;
import me.branevex.app.android.prod.domain.FaqInteractor;
import me.branevex.app.android.prod.domain.LocationUpdater;
import me.branevex.app.android.prod.domain.NotificationInteractor;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.UserProfileService;
import me.branevex.app.android.prod.domain.dto.BrandCategory;
import me.branevex.app.android.prod.domain.dto.RequestAppReviewStatus;
import me.branevex.app.android.prod.domain.dto.UserProfileDetails;
import me.branevex.app.android.prod.domain.entity.UserLocationEntity;
import me.branevex.app.android.prod.domain.entity.UserProfileEntity;
import me.branevex.app.android.prod.domain.repository.local.UserLocationStore;
import me.branevex.app.android.prod.domain.repository.remote.BrandRepository;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.ui.features.AppReviewActivity;
import me.branevex.app.android.prod.ui.features.LocationBaseActivity;
import me.branevex.app.android.prod.ui.features.WebViewActivity;
import me.branevex.app.android.prod.ui.features.brand.SearchBrandCardsActivity;
import me.branevex.app.android.prod.ui.features.help.contact.ContactUsActivity;
import me.branevex.app.android.prod.ui.features.help.faq.CategoryFaqActivity;
import me.branevex.app.android.prod.ui.features.login.LoginEmailActivity;
import me.branevex.app.android.prod.ui.features.main.cards.BrandsCardsFragment;
import me.branevex.app.android.prod.ui.features.main.categories.BrandCategoriesAdapter;
import me.branevex.app.android.prod.ui.features.main.profile.UserProfileActivity;
import me.branevex.app.android.prod.ui.features.notification.NotificationFragment;
import me.branevex.app.android.prod.ui.features.opportunities.OpportunitiesFragment;
import me.branevex.app.android.prod.ui.features.share.MemberGetMemberFragment;
import me.branevex.app.android.prod.ui.features.share.ShareBranevexAppFragment;
import me.branevex.app.android.prod.ui.features.user.validation.PhoneActivationActivity;
import me.branevex.app.android.prod.ui.view.NestedScrollAppBarBehavior;
import me.branevex.app.android.prod.ui.view.SimpleOnPageChangeListener;
import me.branevex.app.android.prod.ui.view.decoration.SpaceItemDecoration;
import me.branevex.app.android.prod.util.ColorUtil;
import me.branevex.app.android.prod.util.DialogColors;
import me.branevex.app.android.prod.util.TextViewUtil;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public final class MainActivity extends LocationBaseActivity {

    /**
     * Bound by ButterKnife.bind(this) in onCreate; none of these views may be used before that
     * call.
     */
    @BindView(R.id.main_root) View rootView;
    @BindView(R.id.main_toolbar) Toolbar toolbar;
    @BindView(R.id.main_logo_image) ImageView logoImage;
    /**
     * Drawer footer container; contactUsText is removed from it when ContactSettings reports the
     * contact menu as hidden.
     */
    @BindView(R.id.main_bottom_options_layout) LinearLayout topActivityMenuBottomOptionsLayout;
    @BindView(R.id.main_bottom_options_contact_us) TextView contactUsText;
    @BindView(R.id.main_activity_drawer) DrawerLayout drawerLayout;
    @BindView(R.id.main_navigation) NavigationView navigationView;
    @BindView(R.id.main_bottom_navigation) BottomBar bottomNavigationView;
    @BindView(R.id.main_content_viewpager) ViewPager viewPager;
    @BindView(R.id.main_appbar) AppBarLayout appBarLayout;
    @BindView(R.id.main_brand_categories_recycler) RecyclerView categoriesRecycler;
    @BindView(R.id.main_filter_image) ImageView filterImage;
    @BindView(R.id.main_search_image) ImageView searchImage;
    /**
     * Update banner for the cards page; its remembered state lives in ContentWarningController,
     * while the pager listener forces it gone on other pages.
     */
    @BindView(R.id.card_updated_content_warning) View updatedContentWarning;
    /**
     * Shown while the profile reports an unactivated phone number.
     */
    @BindView(R.id.card_activation_warning) View activationWarning;
    /**
     * Selected-location card; once a stored location arrives, its tag holds a
     * UserSelectedLocationBinder.
     */
    @BindView(R.id.card_user_selected_location) View userSelectedLocationIndicator;

    /**
     * Uses createIntent, so any activities above an existing instance in the task are finished.
     */
    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * CLEAR_TOP without SINGLE_TOP: Android finishes everything above an existing instance, and
     * with the standard launch mode it recreates that instance rather than calling onNewIntent.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
    
    /**
     * REGISTER_FLAG is read back by isRegistrationRequested. That check stops the delayed
     * automatic opening of the phone activation screen.
     */
    public static Intent createRegisterIntent(Context context) {
        Intent intent = createIntent(context);
        intent.putExtra("REGISTER_FLAG", true);
        return intent;
    }

    /**
     * Builds a URI whose first path segment is member_get_member, which selectTabFromIntent maps
     * to bottom tab 2. Unlike the other builders, it sets no flags.
     */
    public static Intent createMemberGetMemberIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setData(new Uri.Builder().appendPath("member_get_member").build());
        return intent;
    }

    /**
     * Example: brandId 42 gives a URI with host BRAND and path brand_id/42. The first segment is
     * then brand_id, so it is the BRAND host that makes selectTabFromIntent show the cards tab.
     */
    public static Intent createBrandCardIntent(Context context, int brandId) {
        Intent intent = createClearTopIntent(context);
        intent.setData(new Uri.Builder()
                .authority("BRAND")
                .appendPath("brand_id")
                .appendPath(Long.toString(brandId))
                .build());
        return intent;
    }

    /**
     * CLEAR_TOP plus SINGLE_TOP reuses an instance already on top, so the intent arrives in
     * onNewIntent instead of a new onCreate.
     */
    public static Intent createClearTopIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
    
    /**
     * Collects the location and category Rx subscriptions. onStop calls clear(), which
     * unsubscribes them but keeps the composite usable for later adds.
     */
    private CompositeSubscription subscriptions;

    /**
     * Read from BrandInteractor on every start. It picks the share page fragment, its toolbar
     * title and the drawer item label.
     */
    private boolean shareAndWinEnabled;
    /**
     * True only while the app bar offset is exactly 0 (fully expanded); AppBarOffsetListener
     * maintains it and onFilterClick reads it to toggle.
     */
    private boolean filterExpanded;
    /**
     * Set once the phone activation screen has been opened automatically, so the delayed prompt
     * does not open it again.
     */
    private boolean registrationPending;

    /**
     * Null when no status has been fetched, after a fetch error, or once the review screen has
     * been launched.
     */
    private RequestAppReviewStatus appReviewStatus;

    /**
     * Latest unread notification count; a failed load resets it to 0, which hides both badges.
     */
    private int unreadNotificationCount;
    /**
     * Counter view inside the action view of the drawer's notifications item; it is looked up in
     * setupNavigationDrawer.
     */
    TextView notificationCounterText;

    private HeaderViewHolder drawerHeader;

    /**
     * Created lazily by MainPagerAdapter for page 0 and reused after that. It is null before the
     * pager builds that page and after onDestroy, which is why callers check it first.
     */
    private BrandsCardsFragment cardsFragment;
    /**
     * Null until categories load; BrandsRefreshListener treats null as a reason to load them
     * again.
     */
    private BrandCategoriesAdapter categoriesAdapter;

    private ContentWarningController contentWarningController;
    private NestedScrollAppBarBehavior appBarBehavior;

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated layout
        // uses it.
        setTheme(R.style.AppTheme_Material_TranslucentNotificationTopActivities);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binds every @BindView field above; all the view setup below depends on it.
        ButterKnife.bind(this);

        // Created before loadBrandCategories and loadUserLocation add subscriptions to it.
        subscriptions = new CompositeSubscription();

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener());

        // Reads the behavior from the app bar's CoordinatorLayout params and casts it to
        // NestedScrollAppBarBehavior, so the layout must declare that behavior class for this cast
        // to succeed.
        appBarBehavior = (NestedScrollAppBarBehavior)
                ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        assert appBarBehavior != null;
        appBarBehavior.setScrollingEnabled(true);

        // With four pages and a limit of four on each side, every page stays alive once created,
        // so switching tabs never destroys the cards fragment.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new PageSelectionListener());
        viewPager.setAdapter(new MainPagerAdapter());

        // The filter starts collapsed, without animation.
        appBarLayout.setExpanded(false, false);

        // The cards fragment receives this controller when the pager creates page 0.
        contentWarningController = new ContentWarningController(updatedContentWarning);

        // getDimension returns pixels as a float, and the cast truncates it; for example 7.5
        // becomes 7.
        float spacing = getResources().getDimension(R.dimen.categories_filter_spacing);
        categoriesRecycler.addItemDecoration(new SpaceItemDecoration((int) spacing));

        initServices();
        refreshUnreadCount();
        setupToolbarNavigation();
        setupNavigationDrawer();
        requestAppReviewStatus();
        selectTabFromIntent();
        loadBrandCategories();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes selectTabFromIntent and isRegistrationRequested read this new intent
        // rather than the one that first started the screen.
        setIntent(intent);

        // Only reset the cards when the cards page is showing.
        if (cardsFragment != null && viewPager.getCurrentItem() == 0) {
            cardsFragment.resetCards();
        }

        selectTabFromIntent();
    }

    private void selectBottomTab(int position) {
        bottomNavigationView.selectTabAtPosition(position);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshed on every start, so the drawer header picks up changes made on other screens.
        loadUserProfile();
        refreshShareAndWinState();
        // Paired with unregisterNotificationReceiver in onStop, so broadcasts refresh the count
        // only while the screen is started.
        registerNotificationReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the warning reflects activation completed on another screen.
        checkPhoneActivation();
    }

    @Override
    protected void onStop() {
        // Unsubscribes pending location and category loads so their callbacks do not update views
        // after the screen stops.
        subscriptions.clear();
        unregisterNotificationReceiver();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver call below does nothing if onStop already unregistered it, because
        // unregisterNotificationReceiver checks for null.
        cardsFragment = null;
        unregisterNotificationReceiver();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. From any other page it then returns to the cards page,
        // and only on the cards page does it leave the screen.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            int currentPage = viewPager.getCurrentItem();
            if (currentPage != 0) {
                // Switches by clicking the bar's first tab, the same route the drawer's cards item
                // takes in handleNavigationItem.
                bottomNavigationView.getTabAtPosition(0).performClick();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected boolean shouldRequestPermission() {
        return false;
    }

    @Override
    protected void onLocationChanged(LatLng location) {
        super.onLocationChanged(location);

        // Null locations are ignored. Each non-null fix is sent to LocationUpdater, and either
        // outcome is only logged to analytics.
        if (location != null) {
            updateUserLocation(location);
        }
    }

    @OnClick(R.id.main_filter_image)
    void onFilterClick() {
        // Expands unless fully expanded. From a partly scrolled bar, filterExpanded is false, so a
        // click expands it fully.
        appBarLayout.setExpanded(!filterExpanded, false);
    }

    @OnClick(R.id.main_search_image)
    void onSearchClick() {
        SearchBrandCardsActivity.start(this);
    }

    /**
     * Each drawer footer action launches its screen and then closes the drawer.
     */
    @OnClick(R.id.main_bottom_options_use_terms)
    public void useTermsClick() {
        WebViewActivity.launchFromResource(R.string.use_terms_url, this);
        drawerLayout.closeDrawer(Gravity.START);
    }

    @OnClick(R.id.main_bottom_options_faq)
    public void faqClick() {
        CategoryFaqActivity.start(this);
        drawerLayout.closeDrawer(Gravity.START);
    }

    @OnClick(R.id.main_bottom_options_contact_us)
    public void contactUsClick() {
        ContactUsActivity.start(this);
        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Chooses the tab from the intent URI. No data gives tab 0, and a first path segment of cards
     * or a BRAND host shows the cards tab directly. The segment notifications gives tab 3,
     * member_get_member tab 2 and opportunities tab 1; any other URI leaves the current tab in
     * place.
     */
    private void selectTabFromIntent() {
        // Installs the tab listener before any selection is made. It runs again on each new intent
        // and replaces the previous listener.
        setupBottomBar();

        Intent intent = getIntent();
        if (intent.getData() == null) {
            selectBottomTab(0);
        } else {
            Uri data = intent.getData();
            String authority = data.getHost();

            List<String> segments = data.getPathSegments();
            // Example: a member_get_member URI has one segment, so type is member_get_member; an
            // empty path gives null, which matches no branch.
            String type = segments.size() > 0 ? segments.get(0) : null;

            if ("cards".equals(type) || "BRAND".equals(authority)) {
                showCardsTab();
            } else if ("notifications".equals(type)) {
                selectBottomTab(3);
            } else {
                if ("member_get_member".equals(type)) {
                    selectBottomTab(2);
                }
                if ("opportunities".equals(type)) {
                    selectBottomTab(1);
                }
            }
        }
    }

    /**
     * Sets up the toolbar and drawer for page 0 and reloads the location card. It also reapplies
     * the current category selection to the cards fragment when one exists.
     */
    protected void showCardsTab() {
        logoImage.setVisibility(View.VISIBLE);
        toolbar.setTitle("");
        viewPager.setCurrentItem(0, false);
        navigationView.setCheckedItem(R.id.menu_cards_button);
        refreshUnreadCount();

        loadUserLocation();

        if (categoriesAdapter != null) {
            List<BrandCategory> categories = categoriesAdapter.getSelectedCategories();
            // A null or empty selection leaves the fragment's filter as it is instead of clearing
            // it.
            if (categories != null && categories.size() != 0 && cardsFragment != null) {
                cardsFragment.setCategoryFilter(categories);
            }
        }
    }

    protected void showShareTab() {
        logoImage.setVisibility(View.GONE);

        // Uses the same flag MainPagerAdapter reads when it picks the page 2 fragment, so the
        // title matches that page.
        if (shareAndWinEnabled) {
            toolbar.setTitle(R.string.share_and_win);
        } else {
            toolbar.setTitle(R.string.share_branevex_app);
        }

        viewPager.setCurrentItem(2, false);
        navigationView.setCheckedItem(R.id.menu_share_and_win_button);
        refreshUnreadCount();

        // The location card appears only on the cards and promotions pages; this page and
        // notifications hide it.
        hideLocationIndicator();
    }

    private void showPromotionsTab() {
        logoImage.setVisibility(View.GONE);
        toolbar.setTitle(R.string.promotions);
        viewPager.setCurrentItem(1, false);
        navigationView.setCheckedItem(R.id.menu_promotions_button);
        refreshUnreadCount();

        // Promotions, like cards, reload and show the stored location.
        loadUserLocation();
    }

    private void showNotificationsTab() {
        logoImage.setVisibility(View.GONE);
        toolbar.setTitle(R.string.notifications);
        viewPager.setCurrentItem(3, false);
        navigationView.setCheckedItem(R.id.menu_notifications_button);
        refreshUnreadCount();

        hideLocationIndicator();
    }

    /**
     * Asks for confirmation before logging out; cancel only dismisses the dialog.
     */
    protected void confirmLogout() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.confirm_logout_title)
                .setMessage(R.string.confirm_logout_message)
                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Success and error both go to login, so a failed logout request still
                        // leaves this screen.
                        new AuthManager(MainActivity.this).logout(new Callback() {
                            @Override
                            public void onSuccess(Object result) {
                                onLogoutSuccess((Void) result);
                            }

                            public void onLogoutSuccess(Void aVoid) {
                                navigateToLogin();
                            }

                            @Override
                            public void onError(List errors) {
                                navigateToLogin();
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
        // Called after show(), because an AlertDialog creates its buttons only when it is shown.
        DialogColors.setNegativeButtonColor(dialog, R.color.warm_grey);
    }

    private void updateUserLocation(LatLng location) {
        // location.latitude and location.longitude are passed in that order as the two coordinates.
        new LocationUpdater(this).updateLocation(
                location.latitude, location.longitude,
                new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        onLocationUpdated((Void) result);
                    }

                    public void onLocationUpdated(Void aVoid) {
                        AnalyticsTracker.log(getClass().getSimpleName(), "User location updated.");
                    }

                    @Override
                    public void onError(List errors) {
                        AnalyticsTracker.log(getClass().getSimpleName(), "Error updating user location. " + errors);
                    }
                });
    }

    /**
     * Starts the contact category sync and the FAQ load once per onCreate; this class does not
     * read their results.
     */
    private void initServices() {
        new ContactSettings(this).syncContactCategories();
        new FaqInteractor().loadFaq(this);
    }

    private void refreshShareAndWinState() {
        updateShareAndWinMenuItem();
        // Checks whether the contact option should be hidden and, if so, removes it from the
        // drawer footer.
        hideActivationMenuItem();
    }

    private void updateShareAndWinMenuItem() {
        // Read again on every start; the drawer item then switches between the share-and-win and
        // plain share labels.
        shareAndWinEnabled = new BrandInteractor().hasMemberGetMember();

        MenuItem item = navigationView.getMenu().findItem(R.id.menu_share_and_win_button);
        if (shareAndWinEnabled) {
            item.setTitle(R.string.share_and_win);
        } else {
            item.setTitle(R.string.share);
        }
    }

    /**
     * Each call installs a fresh TabSelectListener bound to this activity in place of the previous
     * one.
     */
    private void setupBottomBar() {
        bottomNavigationView.setOnTabSelectListener(new TabSelectListener(this));
    }

    private void setupNavigationDrawer() {
        // Binds the drawer's first header view; these bindings also attach the profile click
        // handler.
        drawerHeader = new HeaderViewHolder(navigationView.getHeaderView(0));

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // The drawer closes for every item, including ids that handleNavigationItem does
                // not handle.
                drawerLayout.closeDrawer(Gravity.START);
                return handleNavigationItem(menuItem);
            }
        });

        // Reaches into the notifications item's action view, so the menu must give that item an
        // action layout containing the counter view.
        notificationCounterText = (TextView) navigationView.getMenu()
                .findItem(R.id.menu_notifications_button)
                .getActionView()
                .findViewById(R.id.menu_notifications_counter);

        // A null tint list keeps the menu icons in their own colors instead of the default tint.
        navigationView.setItemIconTintList(null);
    }

    /**
     * Page items click the bottom tab at the matching position (cards 0, promotions 1, share 2,
     * notifications 3), so both navigation surfaces follow one route. Unknown ids return false,
     * which leaves the item unselected.
     */
    private boolean handleNavigationItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_cards_button:
                bottomNavigationView.getTabAtPosition(0).performClick();
                return true;
            case R.id.menu_promotions_button:
                bottomNavigationView.getTabAtPosition(1).performClick();
                return true;
            case R.id.menu_share_and_win_button:
                bottomNavigationView.getTabAtPosition(2).performClick();
                return true;
            case R.id.menu_notifications_button:
                bottomNavigationView.getTabAtPosition(3).performClick();
                return true;
            case R.id.menu_logout_button:
                confirmLogout();
                return true;
            default:
                return false;
        }
    }

    /**
     * Called on each tab switch and each notification broadcast; the callback stores the count and
     * redraws both badges.
     */
    protected void refreshUnreadCount() {
        new NotificationInteractor().loadUnreadCount(new ScreenCallback(this) {
            @Override
            public void onSuccess(Object result) {
                onUnreadCount((Integer) result);
            }

            public void onUnreadCount(Integer unreadCount) {
                unreadNotificationCount = unreadCount;
                updateNotificationBadge();
            }

            @Override
            public void onError(List errors) {
                // A failed load counts as zero unread.
                unreadNotificationCount = 0;
                updateNotificationBadge();
            }
        });
    }

    /**
     * Example: 12 unread shows "9+" in the drawer counter while the bottom tab badge gets 12. A
     * count of 0 or less hides both.
     */
    private void updateNotificationBadge() {
        if (unreadNotificationCount > 0) {
            String text = String.valueOf(unreadNotificationCount);
            if (unreadNotificationCount > 9) {
                text = "9+";
            }

            notificationCounterText.setVisibility(View.VISIBLE);
            notificationCounterText.setText(text);
            bottomNavigationView.getTabAtPosition(3).setBadgeCount(unreadNotificationCount);
        } else {
            notificationCounterText.setVisibility(View.GONE);
            bottomNavigationView.getTabAtPosition(3).removeBadge();
        }
    }

    private void hideActivationMenuItem() {
        new ContactSettings(this).isContactMenuHidden(new Callback() {
            @Override
            public void onSuccess(Object result) {
                handleContactMenuHidden((Boolean) result);
            }

            public void handleContactMenuHidden(Boolean hidden) {
                // Skips view changes if the screen is no longer active when the answer arrives.
                if (!isActive()) {
                    return;
                }
                if (hidden) {
                    // Removing the view lasts for this activity instance; a later false result
                    // does not put it back.
                    topActivityMenuBottomOptionsLayout.removeView(contactUsText);

                    MenuItem spacer = navigationView.getMenu().findItem(R.id.menu_footer_spacer_1);
                    // findItem returns null when no item has that id, so a menu without this
                    // spacer still works.
                    if (spacer != null) {
                        spacer.setVisible(false);
                    }
                }
            }

            // On error the contact option stays visible.
            @Override
            public void onError(List errors) {

            }
        });
    }

    private void setupToolbarNavigation() {
        // The menu icon opens the drawer from the start edge.
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });
    }

    /**
     * Refreshes the profile and fills the drawer header only if the screen is still active; errors
     * leave the header unchanged.
     */
    private void loadUserProfile() {
        new UserProfileService().refreshProfile(this, new ScreenCallback(this) {
            @Override
            public void onSuccess(Object result) {
                handleProfile((UserProfileDetails) result);
            }

            public void handleProfile(UserProfileDetails profileResponse) {
                if (MainActivity.this.isActive()) {
                    bindProfileHeader(
                            profileResponse.name(),
                            profileResponse.email(),
                            profileResponse.photoUrl(),
                            profileResponse.isPhoneActivated());
                }
            }

            @Override
            public void onError(List errors) {

            }
        });
    }

    private void bindProfileHeader(String name, String email, String photoUrl, boolean phoneActivated) {
        drawerHeader.userName.setText(name);
        drawerHeader.userEmail.setText(email);

        // Without a photo URL, the image view keeps whatever it already shows.
        if (photoUrl != null) {
            ImageLoaderProvider.get(this)
                    .load(
                            photoUrl,
                            drawerHeader.userImage,
                            ColorUtil.getColor(R.color.black_25, this));
        }

        // The name gets a checked or unchecked shield icon at its start, depending on phone
        // activation.
        if (phoneActivated) {
            TextViewUtil.setStartDrawable(drawerHeader.userName, R.drawable.ic_shield_checked, this);
        } else {
            TextViewUtil.setStartDrawable(drawerHeader.userName, R.drawable.ic_shield_unchecked, this);
        }
    }

    /**
     * Ignored once the screen is no longer active, so a late logout callback does not relaunch
     * login. finish() removes this screen after login is launched.
     */
    private void navigateToLogin() {
        if (isActive()) {
            LoginEmailActivity.launch(this);
            finish();
        }
    }

    /**
     * Fetched once per onCreate; a status that asks for a review launches the review screen right
     * away.
     */
    private void requestAppReviewStatus() {
        AppReviewManager manager = new AppReviewManager();
        manager.fetchReviewStatus(this, new Callback() {
            @Override
            public void onSuccess(Object result) {
                handleReviewStatus((RequestAppReviewStatus) result);
            }

            public void handleReviewStatus(RequestAppReviewStatus reviewStatus) {
                if (isActive()) {
                    appReviewStatus = reviewStatus;
                    showAppReviewIfNeeded();
                }
            }

            @Override
            public void onError(List errors) {
                // Clearing the status makes shouldRequestAppReview return false.
                appReviewStatus = null;
            }
        });
    }

    /**
     * False when no status is stored, including after an error or after markAppReviewRequested.
     */
    public boolean shouldRequestAppReview() {
        return appReviewStatus != null && appReviewStatus.shouldRequest();
    }

    /**
     * Requires a stored status. It saves that status's current receipt count and then drops the
     * status, so this instance does not prompt again.
     */
    public void markAppReviewRequested() {
        AppReviewManager manager = new AppReviewManager();

        manager.saveReceiptCount(
                appReviewStatus.currentReceiptCount(),
                this);

        appReviewStatus = null;
    }

    /**
     * Order matters: the status must still be set when markAppReviewRequested reads its receipt
     * count.
     */
    private void showAppReviewIfNeeded() {
        if (shouldRequestAppReview()) {
            AppReviewActivity.launch(this);
            drawerLayout.closeDrawer(Gravity.START);
            markAppReviewRequested();
        }
    }
    
    /**
     * Non-null only between register and unregister; the null check in unregister lets both onStop
     * and onDestroy call it.
     */
    private NotificationReceiver notificationReceiver;

    private void registerNotificationReceiver() {
        // Listens for the app's notification broadcast action. Priority 1 only affects ordered
        // broadcasts, where it runs before receivers with a lower priority.
        IntentFilter filter = new IntentFilter("me.branevex.app.android.notification.BROADCAST_NOTIFICATION");
        filter.setPriority(1);

        notificationReceiver = new NotificationReceiver();
        registerReceiver(notificationReceiver, filter);
    }

    private void unregisterNotificationReceiver() {
        if (notificationReceiver != null) {
            unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }
    }

    /**
     * Any matching broadcast just reloads the unread count; the intent's contents are not read.
     */
    private final class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshUnreadCount();
        }
    }

    /**
     * Remembers whether the cards page's update banner should show. The pager listener can then
     * hide the banner on other pages and restore it with refreshWarningVisibility on return to
     * page 0.
     */
    public static class ContentWarningController {
        private View warningView;
        /**
         * Last requested state, kept apart from the view's actual visibility, which the pager
         * listener may override.
         */
        private boolean visible;

        ContentWarningController(View warningView) {
            this.warningView = warningView;
            this.visible = false;
        }

        public void setWarningVisible(boolean warningVisible) {
            if (warningVisible) {
                warningView.setVisibility(View.VISIBLE);
                this.visible = true;
            } else {
                warningView.setVisibility(View.GONE);
                this.visible = false;
            }
        }

        // Reapplies the last requested visibility.
        void refreshWarningVisibility() {
            setWarningVisible(visible);
        }
    }

    /**
     * On a cards refresh, loads categories again only if none have loaded yet, for example after a
     * failed first load.
     */
    class BrandsRefreshListener implements BrandsCardsFragment.RefreshListener {
        @Override
        public void onRefresh() {
            if (categoriesAdapter == null) {
                loadBrandCategories();
            }
        }
    }

    /**
     * Hides the clicked clear-filter view, selects every category and collapses the filter with
     * animation; categoriesAdapter must already exist.
     */
    public class ClearFilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.setVisibility(View.GONE);
            categoriesAdapter.selectAll();
            appBarLayout.setExpanded(false);
        }
    }

    /**
     * Only page 0 gets app bar scrolling, the filter and search icons and the update banner; every
     * page change collapses the app bar.
     */
    private class PageSelectionListener extends SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            if (position == 0) {
                appBarBehavior.setScrollingEnabled(true);
                animateVisibility(filterImage, true);
                animateVisibility(searchImage, true);
                // Restores the banner from the controller's remembered state instead of forcing it
                // visible.
                contentWarningController.refreshWarningVisibility();
            } else {
                appBarBehavior.setScrollingEnabled(false);
                animateVisibility(filterImage, false);
                animateVisibility(searchImage, false);
                // Hides the view directly, so the controller's remembered state is kept for when
                // page 0 returns.
                updatedContentWarning.setVisibility(View.GONE);
            }

            appBarLayout.setExpanded(false);
        }

        /**
         * Showing always fades in. Hiding fades out only a view that is currently visible and sets
         * GONE when the fade ends, so a view that is already hidden is left alone.
         */
        private void animateVisibility(final View view, boolean visible) {
            if (visible) {
                view.setAnimation(AnimationUtils.loadAnimation(
                        MainActivity.this,
                        android.R.anim.fade_in));
                view.setVisibility(View.VISIBLE);
            } else if (view.getVisibility() == View.VISIBLE) {
                Animation animation = AnimationUtils.loadAnimation(
                        MainActivity.this,
                        android.R.anim.fade_out);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Visibility changes only after the fade, so the view stays drawn while it
                        // fades.
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(animation);
            }
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when a page's fragment is not already in the
     * fragment manager. The cards fragment is also cached in cardsFragment so the activity can
     * reach it.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        MainPagerAdapter() {
            super(MainActivity.this.getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (cardsFragment == null) {
                        cardsFragment = BrandsCardsFragment.newInstance(
                                new ClearFilterClickListener(),
                                contentWarningController,
                                new BrandsRefreshListener());
                    }
                    return cardsFragment;
                case 1:
                    return new OpportunitiesFragment();
                case 2:
                    // Chosen from shareAndWinEnabled when the page is first created; a later
                    // change of the flag does not replace an existing page.
                    return shareAndWinEnabled
                            ? MemberGetMemberFragment.newInstance(rootView)
                            : ShareBranevexAppFragment.newInstance(rootView);
                case 3:
                    return NotificationFragment.newInstance(rootView);
                default:
                    throw new IllegalArgumentException("Invalid position: " + position);
            }
        }

        @Override
        public int getCount() {
            // Must match the four positions handled in getItem and the four bottom tabs.
            return 4;
        }
    }

    /**
     * Maps bottom bar tab ids to the activity's show methods; unknown ids do nothing.
     */
    private static class TabSelectListener implements OnTabSelectListener {

        private final MainActivity activity;

        TabSelectListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTabSelected(int tabId) {
            switch (tabId) {
                case R.id.main_bottom_menu_cards:
                    activity.showCardsTab();
                    break;
                case R.id.main_bottom_menu_promotions:
                    activity.showPromotionsTab();
                    break;
                case R.id.main_bottom_menu_share:
                    activity.showShareTab();
                    break;
                case R.id.main_bottom_menu_notifications:
                    activity.showNotificationsTab();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Views of the drawer header, bound in the constructor. A click on the header root opens the
     * profile screen and closes the drawer.
     */
    final class HeaderViewHolder {
        @BindView(R.id.main_menu_image) ImageView userImage;
        @BindView(R.id.main_menu_user_name) TextView userName;
        @BindView(R.id.main_menu_user_email) TextView userEmail;

        HeaderViewHolder(View headerView) {
            ButterKnife.bind(this, headerView);
        }

        @OnClick(R.id.main_menu_header_root)
        void onProfileClick() {
            startActivity(new Intent(MainActivity.this, UserProfileActivity.class));
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * True if the pending flag is set or the current intent carries REGISTER_FLAG. It reads
     * getIntent, so setIntent in onNewIntent changes the answer.
     */
    public boolean isRegistrationRequested() {
        Bundle extras = getIntent().getExtras();
        boolean registerParam = extras != null && extras.getBoolean("REGISTER_FLAG", false);

        return registrationPending || registerParam;
    }

    public void setRegistrationPending(boolean pending) {
        registrationPending = pending;
    }

    /**
     * Uses the cached profile when there is one. Otherwise it hides the warning, refreshes the
     * profile and reads the cache again, showing the warning only if the refresh filled it.
     */
    private void checkPhoneActivation() {
        final UserProfileService profileService = new UserProfileService();
        UserProfileEntity cachedProfile = profileService.getCachedProfile(this);
        if (cachedProfile != null) {
            showActivationWarning(!cachedProfile.isPhoneNumberActivated());
        } else {
            showActivationWarning(false);

            profileService.refreshProfile(this, new ScreenCallback(this) {
                @Override
                public void onSuccess(Object result) {
                    handleProfile((UserProfileDetails) result);
                }

                public void handleProfile(UserProfileDetails userProfile) {
                    UserProfileEntity profile = profileService.getCachedProfile(MainActivity.this);
                    if (profile != null) {
                        showActivationWarning(!profile.isPhoneNumberActivated());
                    }
                }

                @Override
                public void onError(List errors) {

                }
            });
        }
    }

    /**
     * When shown on an active screen, it opens the phone activation screen 2000 ms later. The
     * delayed task checks again that the screen is active and no registration is requested, and
     * sets the pending flag.
     */
    private void showActivationWarning(boolean show) {
        if (show && isActive()) {
            activationWarning.setVisibility(View.VISIBLE);
            activationWarning.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isActive() && !isRegistrationRequested()) {
                        startActivity(new Intent(MainActivity.this, PhoneActivationActivity.class));
                        // From here isRegistrationRequested returns true until
                        // setRegistrationPending(false), so later resumes show the banner but stop
                        // opening activation on their own.
                        setRegistrationPending(true);
                    }
                }
            }, 2000);
        } else {
            activationWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Manual way to the activation screen, not limited by the registration flag.
     */
    @OnClick(R.id.profile_activation_validate_text)
    void onValidateProfileClick() {
        startActivity(new Intent(this, PhoneActivationActivity.class));
    }

    /**
     * Hides the card, then subscribes to the stored location and shows the card with its
     * description for each emitted value.
     */
    public void loadUserLocation() {
        hideLocationIndicator();
        userSelectedLocationIndicator.setVisibility(View.GONE);

        // Results are delivered on the scheduler from AndroidSchedulers.mainThread() before touching views.
        subscriptions.add(UserLocationStore.observeLastLocation()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserLocationEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the card stays hidden.
                        AnalyticsTracker.logError(getClass().getSimpleName(), "Error loading user location", (Exception) e);
                    }

                    @Override
                    public void onNext(UserLocationEntity userSelectedLocationEntity) {
                        showUserLocation(userSelectedLocationEntity);
                    }

                    private void showUserLocation(UserLocationEntity userLocation) {
                        userSelectedLocationIndicator.setVisibility(View.VISIBLE);
                        // Each emission binds a new UserSelectedLocationBinder to the same card
                        // and keeps it as the view's tag.
                        userSelectedLocationIndicator.setTag(new UserSelectedLocationBinder(
                                userSelectedLocationIndicator,
                                userLocation.getDescription()));
                    }
                }));
    }

    private void hideLocationIndicator() {
        userSelectedLocationIndicator.setVisibility(View.GONE);
    }

    /**
     * Replaces the adapter on each emitted list. Errors are ignored, which leaves
     * categoriesAdapter null so BrandsRefreshListener can retry.
     */
    private void loadBrandCategories() {

        subscriptions.add(new BrandRepository().getBrandCategories()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BrandCategory>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<BrandCategory> brandCategories) {
                        showBrandCategories(brandCategories);
                    }

                    private void showBrandCategories(List<BrandCategory> categories) {
                        // Collapses the filter without animation before the new list is shown.
                        appBarLayout.setExpanded(false, false);
                        categoriesAdapter = new BrandCategoriesAdapter(
                                categoriesRecycler,
                                categories,
                                MainActivity.this,
                                new BrandCategoriesAdapter.SelectionListener() {
                                    @Override
                                    public void onCategorySelectionChange(List<BrandCategory> selectedCategories) {
                                        // Selection changes go to the cards fragment when it
                                        // exists; selecting all clears its filter instead.
                                        if (cardsFragment != null) {
                                            cardsFragment.setCategoryFilter(selectedCategories);
                                        }
                                    }

                                    @Override
                                    public void onAllSelected() {
                                        if (cardsFragment != null) {
                                            cardsFragment.clearCategoryFilter();
                                        }
                                    }
                                });
                        categoriesRecycler.setAdapter(categoriesAdapter);
                    }
                }));
    }

    /**
     * Binds the selected-location card. Its change action clears the stored location, goes back to
     * the cards page and asks the cards fragment for its location fallback.
     */
    final class UserSelectedLocationBinder {

        @BindView(R.id.selected_location_description_text) TextView descriptionText;

        UserSelectedLocationBinder(View view, String description) {
            ButterKnife.bind(this, view);

            descriptionText.setText(description);
        }

        @OnClick(R.id.selected_location_change_button)
        void onChangeClick() {
            // Removed before loadUserLocation, so the reload no longer finds the cleared location.
            UserLocationStore.removeLastLocation();
            loadUserLocation();
            bottomNavigationView.getTabAtPosition(0).performClick();

            if (cardsFragment != null) {
                cardsFragment.showLocationPermissionFallback();
            }

            showCardsTab();
        }
    }

    /**
     * Forces a refresh of the cards; does nothing before the cards fragment exists.
     */
    @OnClick(R.id.updated_content_warning_action)
    void onUpdateContentClicked() {
        if (cardsFragment != null) {
            cardsFragment.forceRefresh();
        }
    }

    /**
     * Example: with a total scroll range of 300, an offset of -300 is fully collapsed (filter
     * icon, not expanded) and 0 is fully expanded (collapse icon, expanded). An offset of -150
     * counts as not expanded and keeps the last icon. A range of 0 matches the first branch, so it
     * counts as collapsed.
     */
    private class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                filterExpanded = false;
                filterImage.setImageResource(R.drawable.ic_filter_vector);
            } else if (verticalOffset == 0) {
                filterExpanded = true;
                filterImage.setImageResource(R.drawable.ic_collapse_vector);
            } else {
                filterExpanded = false;
            }
        }
    }
}
