/*
 * Shows a brand's points summary screen with three sections (purchases, promotions and bonuses),
 * each filled into its own included row layout. launch puts the brand id into the intent's URI,
 * and initPresenter reads it back and hands it to the presenter. onStart then starts the
 * presenter, whose callbacks through the View methods show or hide each section, toggle the
 * progress bar and report errors. Each show method binds a fresh ItemsViewHolder to its section,
 * sets the title and icon, and builds count texts from plural resources.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Date;
import java.util.Locale;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.PointSummaryInteractor;
import me.branevex.app.android.prod.domain.dto.PointSummaryItem;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.contract.PointsSummaryContract;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.util.DateFormatter;

public final class PointsSummaryActivity
    extends BaseAppActivity
    implements PointsSummaryContract.View
{
  @BindView(R.id.points_summary_root_layout) ViewGroup rootLayout;
  @BindView(R.id.points_summary_details_title_text) TextView titleText;
  @BindView(R.id.points_summary_purchase_include) View purchaseView;
  @BindView(R.id.points_summary_promotions_include) View promotionsView;
  @BindView(R.id.points_summary_bonuses_include) View bonusesView;
  @BindView(R.id.points_summary_progress) ProgressBar progressBar;

  /**
   * imageLoader and dateFormatter are set in onCreate and used by the show methods, so those
   * methods must not run before onCreate.
   */
  private ImageLoader imageLoader;
  private DateFormatter dateFormatter;
  /**
   * This field is assigned only in initPresenter, and onStart dereferences it, so setPresenter
   * must have been called by then.
   */
  private PointsSummaryContract.Presenter presenter;

  public static void launch(final long brandId, Context context) {
    final Intent intent = new Intent(context, PointsSummaryActivity.class);
    // The id travels as the last URI path segment; launch(42, ctx) gives ".../points_summary/42",
    // which initPresenter parses back to 42.
    intent.setData(Uri.parse("http://www.rewards.example/points_summary/" + brandId));
    context.startActivity(intent);
  }

  @Override public void setPresenter(PointsSummaryContract.Presenter presenter) {
    initPresenter((PointsSummaryContract.Presenter) presenter);
  }

  @Override protected boolean requiresLogin() { return true; }

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_points_summary);
    // Binding must follow setContentView, because the views are looked up in the inflated layout.
    ButterKnife.bind(this);

    imageLoader = ImageLoaderProvider.get(this);
    dateFormatter = DateFormatter.dateSlash();
    // The presenter is created only after imageLoader and dateFormatter are ready, and this
    // activity is passed as both of its first two arguments.
    new BrandDataPresenter(this, this, new PointSummaryInteractor());
  }

  @Override protected void onStart() {
    super.onStart();
    // presenter.start is called again each time the activity comes back to the foreground, not
    // just once after creation.
    presenter.start();
  }

  @OnClick(R.id.points_summary_close_button) void onCloseClick() {
    onBackPressed();
  }

  //region PointsSummaryContract.View

  @Override public void showErrorLoading() {
    Snackbar.make(rootLayout, R.string.error_loading_data, Snackbar.LENGTH_LONG).show();
  }

  @Override public void showLoading(boolean active) {
    if (active) {
      progressBar.setVisibility(View.VISIBLE);
    }
    else {
      // GONE rather than INVISIBLE also frees the bar's space in the layout.
      progressBar.setVisibility(View.GONE);
    }
  }

  @Override public void showBrandData(BrandCardEntity brand) {
    // The brand name fills the format placeholder in the points_brand_title string.
    titleText.setText(String.format(getString(R.string.points_brand_title), brand.getName()));
  }

  @Override public void hidePurchases() {
    purchaseView.setVisibility(View.GONE);
  }

  @Override public void hideBonuses() {
    bonusesView.setVisibility(View.GONE);
  }

  @Override public void hidePromotions() {
    promotionsView.setVisibility(View.GONE);
  }

  @Override public void showPurchase(PointSummaryItem item) {
    purchaseView.setVisibility(View.VISIBLE);
    final PointsSummaryActivity.ItemsViewHolder vh = new PointsSummaryActivity.ItemsViewHolder();
    // Each call binds a new holder to the included purchase row, so repeated calls simply
    // overwrite the same child views.
    ButterKnife.bind(vh, purchaseView);

    final Resources resources = getResources();
    vh.titleText.setText(R.string.my_purchases);
    imageLoader.load(R.drawable.ic_point_seal, vh.iconImage);

    final int activePoints = item.active();
    // getQuantityString picks the plural form for the count, and String.format then inserts the
    // count itself using the device locale.
    final String activePointsText = resources.getQuantityString(R.plurals.active_points, activePoints);
    vh.pointsText.setText(String.format(Locale.getDefault(), activePointsText, activePoints));

    final int expiringPoints = item.expiring();
    final String expiringPointsText = resources.getQuantityString(R.plurals.seals, expiringPoints);
    final String expiringValue = String.format(Locale.getDefault(), expiringPointsText ,expiringPoints);
    // The subtitle reads: expiring count, expires-at phrase, formatted expiry date, then the enjoy
    // text, separated by single spaces.
    final StringBuilder subtitleText = new StringBuilder(expiringValue).append(" ");
    subtitleText.append(resources.getQuantityString(R.plurals.expires_at, expiringPoints)).append(" ");
    final String formattedDate = dateFormatter.format(item.expireDate());
    subtitleText.append(formattedDate).append(" ");
    subtitleText.append(getString(R.string.enjoy));

    final SpannableStringBuilder spannable = new SpannableStringBuilder(subtitleText.toString());
    // The bold span covers the first occurrence of the date text; for a 10-character date starting
    // at index 17, it spans 17 to 27.
    final int startIndex = subtitleText.indexOf(formattedDate);
    final int endIndex = startIndex + formattedDate.length();
    spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

    vh.expiresText.setText(spannable);
  }

  @Override public void showPromotions(PointSummaryItem item) {
    promotionsView.setVisibility(View.VISIBLE);
    final PointsSummaryActivity.ItemsViewHolder vh = new PointsSummaryActivity.ItemsViewHolder();
    ButterKnife.bind(vh, promotionsView);

    final Resources resources = getResources();
    vh.titleText.setText(R.string.promotions_point_title);
    imageLoader.load(R.drawable.ic_promotion_points, vh.iconImage);
    // The item's active count is both the number shown and the value that picks the plural forms
    // below.
    final int promoPoints = item.active();

    final String promoPointsText = resources.getQuantityString(R.plurals.promotions_points, promoPoints);
    vh.pointsText.setText(String.format(Locale.getDefault(), promoPointsText, promoPoints));

    Date expireDate = item.expireDate();

    // The expiry line gives the date, or says that the points do not expire when there is none.
    if (expireDate != null) {
      // The plural form is chosen by the point count, while the format argument is the formatted
      // date.
      final String expirationPointsText = resources.getQuantityString(R.plurals.promotions_points_expires_at, promoPoints);
      vh.expiresText.setText(String.format(Locale.getDefault(), expirationPointsText,
          dateFormatter.format(expireDate)));
    }
    else {
      vh.expiresText.setText(R.string.bonuses_points_have_no_expiration);
    }
  }

  @Override public void showBonuses(PointSummaryItem item) {
    bonusesView.setVisibility(View.VISIBLE);
    final PointsSummaryActivity.ItemsViewHolder vh = new PointsSummaryActivity.ItemsViewHolder();
    ButterKnife.bind(vh, bonusesView);
    final Resources resources = getResources();
    vh.titleText.setText(R.string.bonuses_point_item_title);
    imageLoader.load(R.drawable.ic_bonuses_points, vh.iconImage);
    final int availableBonuses = item.active();
    final String bonusesPointsText = resources.getQuantityString(R.plurals.bonuses_points, availableBonuses);
    vh.pointsText.setText(String.format(Locale.getDefault(), bonusesPointsText, availableBonuses));
    // Bonuses carry no date here, so their expiry line states that the points do not expire.
    vh.expiresText.setText(R.string.bonuses_points_have_no_expiration);
  }

  //endregion

  public void initPresenter(final PointsSummaryContract.Presenter presenter) {
    this.presenter = presenter;
    // Integer.valueOf throws NumberFormatException if the last path segment is not an int, so
    // brand ids passed to launch must fit in an int.
    presenter.setBrandId(Integer.valueOf(getIntent().getData().getLastPathSegment()));
  }

  /**
   * Holds the four views of one summary row. All three sections use the same row ids, so one
   * holder type serves each of them.
   */
  static final class ItemsViewHolder {
    @BindView(R.id.row_points_summary_title_text) TextView titleText;
    @BindView(R.id.row_points_summary_image) ImageView iconImage;
    @BindView(R.id.row_points_summary_points_text) TextView pointsText;
    @BindView(R.id.row_points_summary_expires_text) TextView expiresText;
  }
}
