/*
 * Shows one coupon at full size. createCouponIntent packs the coupon and the brand card as extras,
 * and onCreate reads them back. It fills the image, day, month, hour and status views from a
 * CouponViewDetails built by CouponViewDetailsFactory and colors the toolbar with the brand's
 * color. The toolbar then serves as the action bar, and its navigation icon goes back. The screen
 * is reported to analytics each time it starts.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.dto.purchase.CouponListItem;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.brand.coupon.CouponViewDetails;
import me.branevex.app.android.prod.ui.features.brand.coupon.CouponViewDetailsFactory;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.util.ColorUtil;
import me.branevex.app.android.prod.util.TextViewUtil;

public class CouponZoomActivity extends BaseAppActivity {

    @BindView(R.id.coupon_zoom_coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.coupon_zoom_toolbar)
    Toolbar toolbar;

    @BindView(R.id.coupon_zoom_image)
    ImageView couponImage;

    @BindView(R.id.coupon_zoom_coupon_day_text)
    TextView dayText;

    @BindView(R.id.coupon_zoom_coupon_month_text)
    TextView monthText;

    @BindView(R.id.coupon_zoom_coupon_hour_text)
    TextView hourText;

    @BindView(R.id.coupon_zoom_coupon_seal_status_text)
    TextView sealStatus;

    /**
     * Returns the intent instead of starting it, so the caller decides how and when to launch the
     * screen.
     */
    public static Intent createCouponIntent(CouponListItem coupon, BrandCardEntity brand,
            Context context) {
        Intent couponZoomIntent = new Intent(context, CouponZoomActivity.class);
        couponZoomIntent.putExtra("COUPON_EXTRA", coupon);
        couponZoomIntent.putExtra("BRAND_SUBSCRIPTION_EXTRA", brand);
        return couponZoomIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_coupon_zoom);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // The coupon is read as a Parcelable and the brand as a Serializable, matching the way
        // each was put into the intent.
        CouponListItem coupon = extras.getParcelable("COUPON_EXTRA");
        bindCoupon(coupon);

        BrandCardEntity brandCardEntity = (BrandCardEntity) extras.getSerializable(
                "BRAND_SUBSCRIPTION_EXTRA");
        assert brandCardEntity != null;
        toolbar.setBackgroundColor(ColorUtil.parseColorOrDefault(brandCardEntity.getColor()));
        setSupportActionBar(toolbar);

        // The navigation listener is set after setSupportActionBar, because the support action bar
        // installs its own navigation handler on the toolbar and would replace a listener set
        // earlier.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onStart() {
        // Tracked in onStart rather than onCreate, so coming back to this screen from another one
        // counts as a new view.
        super.onStart();
        AnalyticsTracker.trackScreen(getString(R.string.google_analytics_coupon_details_screen_name), this);
    }

    private void bindCoupon(CouponListItem coupon) {
        ImageLoader imageLoader = ImageLoaderProvider.get(this);
        // Every displayed text, the toolbar title and the day's background color come from this
        // details object, built from the coupon and this context.
        CouponViewDetails couponDetails = CouponViewDetailsFactory.create(coupon, this);
        String imageUrl = coupon.url();
        assert imageUrl != null;
        imageLoader.load(imageUrl, couponImage);
        dayText.setBackgroundColor(couponDetails.getStatusColor());
        dayText.setText(couponDetails.getDay());
        monthText.setText(couponDetails.getMonth());
        hourText.setText(couponDetails.getHour());
        sealStatus.setText(couponDetails.getDescription());
        toolbar.setTitle(couponDetails.getTitle());

        TextViewUtil.setStartDrawable(hourText, R.drawable.ic_clock_vector, this);
    }
}
