/*
 * Shows the coupon of a single purchase and hands every user action to a CouponContract presenter,
 * which calls back into this view. It can be opened through start() with a Purchase and brand
 * card, or from a link whose path carries the brand and purchase ids. In both cases handleIntent
 * builds a PurchaseCouponPresenter and passes this activity as the view. The presenter itself is
 * stored only through setPresenter. showCoupon fills the card: type, action button and details.
 * Confirmations run through dialogs, and errors appear as snackbars. Swipe-to-refresh, returning
 * from the coupon zoom screen and, while started, brand or default push broadcasts all lead to
 * presenter.refresh().
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.PurchaseService;
import me.branevex.app.android.prod.domain.dto.purchase.CouponListItem;
import me.branevex.app.android.prod.domain.dto.purchase.Purchase;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.push.model.NotificationPayloadBody;
import me.branevex.app.android.prod.push.model.PushCategory;
import me.branevex.app.android.prod.ui.contract.CouponContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.brand.coupon.CouponViewDetails;
import me.branevex.app.android.prod.ui.features.brand.coupon.CouponViewDetailsFactory;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.util.ColorUtil;
import me.branevex.app.android.prod.util.DialogColors;
import me.branevex.app.android.prod.util.SnackbarUtil;
import me.branevex.app.android.prod.util.TextViewUtil;
import me.branevex.app.android.prod.util.TintUtil;

public final class PurchaseActivity extends BaseAppActivity implements CouponContract.View {
    /**
     * Extra keys shared by start() and handleIntent. The purchase travels as a Parcelable and the
     * brand card as a Serializable, so each must be read back with the matching getter.
     */
    private final static String PURCHASE_EXTRA = "PURCHASE_EXTRA";
    private final static String BRAND_SUBSCRIPTION_ENTITY_EXTRA = "BRAND_SUBSCRIPTION_ENTITY_EXTRA";

    @BindView(R.id.purchase_coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.purchase_appbar)
    AppBarLayout appBar;
    @BindView(R.id.purchase_toolbar)
    Toolbar toolbar;
    @BindView(R.id.coupons_list_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.coupon_details_background)
    View statusBackground;
    @BindView(R.id.coupon_details_type_image)
    ImageView typeImage;
    @BindView(R.id.coupon_details_type_text)
    TextView typeText;
    @BindView(R.id.coupon_details_status)
    TextView status;
    @BindView(R.id.coupon_details_photo)
    ImageView photo;
    @BindView(R.id.coupon_details_photo_zoom_icon)
    ImageView zoomIcon;
    @BindView(R.id.coupon_details_date)
    TextView date;
    @BindView(R.id.coupon_details_first_line)
    TextView firstLine;
    @BindView(R.id.coupon_details_second_line)
    TextView secondLine;
    @BindView(R.id.coupon_details_button)
    TextView contestResult;
    @BindView(R.id.coupon_details_root)
    View root;

    /**
     * Filled only through setPresenter/bindPresenter. onStart and every listener read it, so it
     * must be set before the activity starts.
     */
    private CouponContract.Presenter presenter;
    /**
     * Non-null only while the receiver is registered. unregisterNotificationReceiver clears it so
     * that a second unregister does nothing.
     */
    private NotificationReceiver notificationReceiver;
    private ImageLoader imageLoader;

    @Override
    public void setPresenter(@NonNull final CouponContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    public static void start(@NonNull final Purchase purchase, @NonNull final BrandCardEntity brandCardEntity, @NonNull final Context context) {
        final Intent intent = new Intent(context, PurchaseActivity.class);
        intent.putExtra(PURCHASE_EXTRA, purchase);
        intent.putExtra(BRAND_SUBSCRIPTION_ENTITY_EXTRA, brandCardEntity);
        context.startActivity(intent);
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // ButterKnife.bind has to run before any bound view such as toolbar is touched.
        // handleIntent comes last so the presenter is created only after the views are bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        ButterKnife.bind(this);
        imageLoader = ImageLoaderProvider.get(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        handleIntent(getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.trackScreen(getString(R.string.google_analytics_purchase_details_screen_name), this);
        // The receiver is registered again on each start and removed on stop. Priority 1 orders it
        // among receivers of this action when the broadcast is sent as ordered.
        final IntentFilter filter = new IntentFilter("me.branevex.app.android.notification.BROADCAST_NOTIFICATION");
        filter.setPriority(1);
        // The receiver keeps the presenter that is current at this moment, so the presenter must
        // already be bound.
        notificationReceiver = new NotificationReceiver(presenter);
        registerReceiver(notificationReceiver, filter);
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterNotificationReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also unregisters on destroy. The null check in unregisterNotificationReceiver makes this
        // a no-op after onStop has already run.
        unregisterNotificationReceiver();
    }

    private void handleIntent(@NonNull final Intent intent) {
        final Bundle extra = intent.getExtras();
        if (extra != null) {
            // The assert applies only when assertions are enabled. The brand card is cast without
            // a null check and passed on as is.
            final Purchase purchase = extra.getParcelable(PURCHASE_EXTRA);
            assert purchase != null;
            final BrandCardEntity brandCardEntity = (BrandCardEntity) extra.getSerializable(BRAND_SUBSCRIPTION_ENTITY_EXTRA);
            new PurchaseCouponPresenter(purchase, brandCardEntity, new PurchaseService(), this, this);
        } else {
            // Opened from a link: the ids are the second and fourth path segments
            final Uri data = intent.getData();
            if (data != null) {
                // The link path needs at least four segments, with numbers at indexes 1 and 3.
                // Otherwise get() or Long.parseLong throws while the activity is being created.
                final List<String> segments = data.getPathSegments();
                final long brandId = Long.parseLong(segments.get(1));
                final long purchaseId = Long.parseLong(segments.get(3));
                new PurchaseCouponPresenter(purchaseId, brandId, new PurchaseService(), this, this);
            }
        }
    }

    public void bindPresenter(@NonNull final CouponContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setToolbarTitle(final long purchaseTag) {
        final ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        // The purchase_number string serves as the format pattern, and the long tag fills it using
        // the device's default locale.
        actionBar.setTitle(String.format(Locale.getDefault(), getString(R.string.purchase_number), purchaseTag));
    }

    @Override
    public void setToolbarColor(@Nullable final String color) {
        // The same parsed value paints both the toolbar and the app bar so the two match.
        final int parsedColor = ColorUtil.parseColorOrDefault(color);
        toolbar.setBackgroundColor(parsedColor);
        appBar.setBackgroundColor(parsedColor);
    }

    @Override
    public void showCoupon(@NonNull final CouponListItem item, @NonNull final Date date, final boolean featureDiscovery) {
        // Skips binding when isActive() is false, since the presenter may answer after the screen
        // is gone.
        if (!isActive()) {
            return;
        }
        bindCoupon(item, date);
        if (featureDiscovery) {
            showContestFeatureDiscovery();
        }
    }

    public void showContestFeatureDiscovery() {
        final Handler handler = new Handler();
        // The hint is delayed by 1500 ms and checks isActive() again when it runs. The presenter
        // is told it was shown only if the snackbar was actually displayed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive()) {
                    SnackbarUtil.showMessage(PurchaseActivity.this, contestResult, R.string.feature_discovery_contest_title, R.string.feature_discovery_contest_message);
                    presenter.onContestFeatureDiscoveryShowed();
                }
            }
        }, 1500L);
    }

    @Override
    public void showErrorLoading() {
        if (!isActive()) {
            return;
        }
        // LENGTH_INDEFINITE keeps the error on screen until it is dismissed or replaced by another
        // snackbar.
        Snackbar.make(coordinatorLayout, R.string.error_loading_data, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showContestUnavailableMessage(@NonNull final String message) {
        // Long snackbar whose close action dismisses it. The final local lets the click listener
        // reach the same snackbar instance.
        final Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.snackbar_close_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    @Override
    public void navigateToContestWithPicture(final long purchaseId, @NonNull final BrandCardEntity brandCardEntity) {
        ConfirmContestWithPictureActivity.openConfirmContest(this, purchaseId, brandCardEntity);
    }

    @Override
    public void showActionError(@NonNull final String message) {
        if (!isActive()) {
            return;
        }
        final Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.snackbar_close_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    @Override
    public void showLoading(final boolean active) {
        if (!isActive()) {
            return;
        }
        swipeRefreshLayout.setRefreshing(active);
    }

    @SuppressLint("NewApi")
    @Override
    public void navigateToCouponDetails(@NonNull final Purchase purchase, @NonNull final CouponListItem item, @NonNull final BrandCardEntity brandCardEntity) {
        final Intent couponIntent = CouponZoomActivity.createCouponIntent(item, brandCardEntity, this);
        // Request code 100 ties this launch to the refresh in onActivityResult.
        startActivityForResult(couponIntent, 100);
    }

    @Override
    public void navigateToBrandRules(@NonNull final BrandCardEntity brandCardEntity) {
        BrandRulesActivity.openBrandRules(brandCardEntity.getId(), this);
    }

    @Override
    public void confirmCancelPending() {
        // Yes cancels the pending purchase through the presenter, and Close only dismisses.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialog)
                .setTitle(R.string.confirm_cancel_pending_purchase_title)
                .setMessage(R.string.confirm_cancel_pending_purchase_message)
                .setPositiveButton(R.string.yes_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.cancelPendingPurchase();
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        dialog.show();
        // Called after show() because an AlertDialog creates its buttons when it is shown.
        DialogColors.setNegativeButtonColor(dialog, R.color.warm_grey);
    }

    @Override
    public void confirmCancelPendingContested() {
        // Same flow as confirmCancelPending with the contested texts. Both confirm through
        // presenter.cancelPendingPurchase().
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialog)
                .setTitle(R.string.confirm_cancel_pending_contested_title)
                .setMessage(R.string.confirm_cancel_pending_message)
                .setPositiveButton(R.string.yes_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.cancelPendingPurchase();
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        dialog.show();
        DialogColors.setNegativeButtonColor(dialog, R.color.warm_grey);
    }

    @Override
    public void confirmContest(final long purchaseId) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialog)
                .setTitle(R.string.contest_result_confirm_title)
                .setMessage(R.string.contest_result_confirm_message)
                .setPositiveButton(R.string.contest, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Uses the purchaseId captured when the dialog was built, not state read
                        // at click time.
                        presenter.onContestConfirmed(purchaseId);
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        dialog.show();
        DialogColors.setNegativeButtonColor(dialog, R.color.warm_grey);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when opening the coupon details
        if (requestCode == 100) {
            // Refreshes whatever the result code is, so any return from the coupon screen reloads
            // the data.
            presenter.refresh();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        final SupportMenuInflater menuInflater = new SupportMenuInflater(this);
        menuInflater.inflate(R.menu.menu_purchase_details, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_purchase_rules) {
            // After forwarding the rules item, the method still falls through to super for every
            // item, so base handling such as home/up still runs.
            presenter.onOptionsMenuRulesClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    private void bindCoupon(@NonNull final CouponListItem item, @NonNull final Date date) {
        // Binds in a fixed order: type views, then the action button, then the status and text
        // details.
        bindCouponType(item);
        bindContestButton(item);
        bindCouponDetails(item, date);
    }

    private void bindCouponDetails(@NonNull final CouponListItem item, @NonNull final Date date) {
        // One CouponViewDetails supplies all the derived texts and colors for this item and date.
        final CouponViewDetails couponViewDetails = CouponViewDetailsFactory.createWithDate(item, date, this);
        final int statusColor = couponViewDetails.getStatusColor();
        // The status color tints the type-icon circle and also colors the status text. The
        // secondary color is used for the background strip.
        TintUtil.setBackgroundDrawableTint(typeImage, R.drawable.background_circular_grey, this, statusColor);
        TextViewUtil.setStartDrawable(this.date, R.drawable.ic_calendar_small_vector, this);
        this.date.setText(couponViewDetails.getPurchaseDate());
        status.setText(couponViewDetails.getTitle());
        status.setTextColor(statusColor);
        statusBackground.setBackgroundColor(couponViewDetails.getStatusSecondaryColor());
        firstLine.setText(couponViewDetails.getFirstLine());
        // The seal icon is only added here and is never removed in this method.
        if (couponViewDetails.hasFirstLineIcon()) {
            TextViewUtil.setStartDrawable(firstLine, R.drawable.ic_seal_small_vector, this);
        }
        final CharSequence secondLine = couponViewDetails.getSecondLine();
        // A null second line hides the view with GONE, which frees its space. This branch never
        // makes the view visible again.
        if (secondLine != null) {
            this.secondLine.setText(secondLine);
        } else {
            this.secondLine.setVisibility(View.GONE);
        }
    }

    private void bindCouponType(@NonNull final CouponListItem item) {
        switch (item.type()) {
            // PHONE and DIGITAL coupons have no photo, so the photo and the zoom icon are hidden.
            case PHONE:
                typeText.setText(R.string.credit_phone_number);
                typeImage.setImageResource(R.drawable.ic_phone_vector);
                photo.setVisibility(View.GONE);
                zoomIcon.setVisibility(View.GONE);
                break;
            case DIGITAL:
                typeText.setText(R.string.nfce);
                typeImage.setImageResource(R.drawable.ic_qrcode_vector);
                photo.setVisibility(View.GONE);
                zoomIcon.setVisibility(View.GONE);
                break;
            case IMAGE:
                // The assert applies only when assertions are enabled. The URL is passed straight
                // to the loader.
                final String url = item.url();
                assert url != null;
                imageLoader.load(url, photo);
                zoomIcon.setVisibility(View.VISIBLE);
                typeText.setText(R.string.coupon);
                typeImage.setImageResource(R.drawable.ic_camera_vector);
                // For image coupons only, the whole card becomes clickable and opens the coupon
                // details through the presenter.
                root.setOnClickListener(new CouponDetailsListener(this, item));
                break;
        }
    }

    private void bindContestButton(@NonNull final CouponListItem item) {
        int visibility;
        int button;
        // Text color defaults to primary, and only CONTEST_DISABLED overrides it.
        int buttonColor = R.color.primary;
        switch (item.action()) {
            case CONTEST_ENABLED:
            case CONTEST_ENABLED_WITH_PICTURE:
                button = R.string.contest;
                visibility = View.VISIBLE;
                break;
            // The disabled contest button stays visible with a faded color and keeps its click
            // listener. Whether the tap does anything is up to the presenter's onCouponAction.
            case CONTEST_DISABLED:
                button = R.string.contest;
                buttonColor = R.color.azure_transparent_66;
                visibility = View.VISIBLE;
                break;
            case CANCEL_PENDING:
                button = R.string.cancel;
                visibility = View.VISIBLE;
                break;
            // Example: CANCEL_CONTESTED gives the cancel_reanalysis label in primary color,
            // visible.
            case CANCEL_CONTESTED:
                button = R.string.cancel_reanalysis;
                visibility = View.VISIBLE;
                break;
            // Any other action hides the button with INVISIBLE, which keeps its layout space so
            // the card does not shift.
            default:
                button = R.string.contest;
                visibility = View.INVISIBLE;
        }

        final int buttonTextColor = ColorUtil.getColor(buttonColor, contestResult.getContext());
        contestResult.setVisibility(visibility);
        contestResult.setText(button);
        contestResult.setTextColor(buttonTextColor);
        // The listener is attached for every action, including hidden ones. It passes the item to
        // the presenter, which decides what happens.
        contestResult.setOnClickListener(new CouponActionListener(this, item));
    }

    private void unregisterNotificationReceiver() {
        if (notificationReceiver != null) {
            // Clears the field after unregistering so the onStop and onDestroy paths never
            // unregister twice.
            unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }
    }

    /**
     * The click and refresh listeners are static classes holding the activity explicitly. The
     * refresh, details and action listeners read activity.presenter at event time, so they use
     * whichever presenter is bound then.
     */
    private static final class NavigationClickListener implements View.OnClickListener {
        private final PurchaseActivity activity;

        NavigationClickListener(@NonNull final PurchaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View v) {
            activity.onBackPressed();
        }
    }

    private static final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private final PurchaseActivity activity;

        RefreshListener(@NonNull final PurchaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            activity.presenter.refresh();
        }
    }

    private static final class CouponDetailsListener implements View.OnClickListener {
        private final PurchaseActivity activity;
        private final CouponListItem item;

        CouponDetailsListener(final PurchaseActivity activity, final CouponListItem item) {
            this.activity = activity;
            this.item = item;
        }

        @Override
        public void onClick(final View view) {
            activity.presenter.onCouponDetails(item);
        }
    }

    private static final class CouponActionListener implements View.OnClickListener {
        private final PurchaseActivity activity;
        private final CouponListItem item;

        CouponActionListener(@NonNull final PurchaseActivity activity, @NonNull final CouponListItem item) {
            this.activity = activity;
            this.item = item;
        }

        @Override
        public void onClick(final View view) {
            activity.presenter.onCouponAction(item);
        }
    }

    private static final class NotificationReceiver extends BroadcastReceiver {
        private final CouponContract.Presenter presenter;

        public NotificationReceiver(@NonNull final CouponContract.Presenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onReceive(@NonNull final Context context, @NonNull final Intent intent) {
            final Bundle extra = intent.getExtras();
            // Expects a serializable payload under NOTIFICATION_EXTRA. getExtras(), the payload
            // and its category are all dereferenced without null checks.
            final NotificationPayloadBody payloadBody = (NotificationPayloadBody) extra.getSerializable("NOTIFICATION_EXTRA");
            assert payloadBody != null;
            final PushCategory category = payloadBody.getPushCategory();
            // Only BRAND and DEFAULT push categories trigger a refresh. Every other category is
            // ignored here.
            if (category.equals(PushCategory.BRAND) || category.equals(PushCategory.DEFAULT)) {
                presenter.refresh();
            }
        }
    }
}
