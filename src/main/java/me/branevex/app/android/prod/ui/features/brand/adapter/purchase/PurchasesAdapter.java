/*
 * Lists a brand's purchases, one row each, in the order of the given list. For each row,
 * onBindViewHolder picks an icon from the purchase type and formats the creation date. Then, based
 * on status, it sets the status text, tints the icon's circular background and fills the message
 * line; approved purchases get a plural seals message with a bold tail. Tapping a row reports the
 * purchase id to the presenter. The list is kept as passed in, not copied.
 */
package me.branevex.app.android.prod.ui.features.brand.adapter.purchase;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.util.DateFormatter;
import me.branevex.app.android.prod.util.TextViewUtil;
import me.branevex.app.android.prod.util.TintUtil;
import me.branevex.app.android.prod.domain.dto.purchase.Purchase;
import me.branevex.app.android.prod.ui.contract.PurchasesContract;

public final class PurchasesAdapter extends RecyclerView.Adapter<PurchasesAdapter.ViewHolder> {

    private final List<Purchase> purchases;
    private final Context context;
    private final PurchasesContract.Presenter listener;
    private final DateFormatter formatter;

    public PurchasesAdapter(List<Purchase> purchases, PurchasesContract.Presenter listener,
                            Context context) {
        this.purchases = purchases;
        this.context = context;
        this.listener = listener;
        // One formatter is created per adapter and reused for every row's date.
        this.formatter = DateFormatter.timeDateShort();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_brand_details_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Purchase purchase = purchases.get(position);
        // Only the icon drawable is chosen here; its background tint is set later in setStatus,
        // from the status.
        switch (purchase.purchaseType()) {
            case IMAGE:
                holder.purchaseImage.setImageResource(R.drawable.ic_camera_vector);
                break;
            case DIGITAL:
                holder.purchaseImage.setImageResource(R.drawable.ic_qrcode_vector);
                break;
            case PHONE:
                holder.purchaseImage.setImageResource(R.drawable.ic_phone_vector);
                break;
        }
        holder.date.setText(formatter.format(purchase.createdAt()));
        switch (purchase.purchaseStatus()) {
            case PENDING:
                // More than one coupon selects the reanalysis text: 1 coupon shows the review
                // text, while 2 or more show the reanalysis text.
                int message = purchase.numberOfCoupons() > 1 ? R.string.purchase_under_reanalysis
                                                             : R.string.purchase_under_review;
                setStatus(holder.status, holder.purchaseImage, message, R.color.tangerine);
                holder.message.setText(R.string.analysis_can_take_up_to_48_hours);
                break;
            case APPROVED:
                setStatus(holder.status, holder.purchaseImage, R.string.purchase_approved,
                        R.color.mid_green);
                // Approved rows fill the message line with the earned seals count instead of a
                // fixed string.
                setSealsText(holder.message, purchase.numberOfSeals());
                break;
            case REPROVED:
                setStatus(holder.status, holder.purchaseImage, R.string.purchase_reproved,
                        R.color.tomato);
                holder.message.setText(R.string.check_details);
                break;
            case CANCELLED:
                setStatus(holder.status, holder.purchaseImage, R.string.purchase_cancelled,
                        R.color.tomato);
                holder.message.setText(R.string.purchase_cancelled);
                break;
        }
        // A new listener is set on each bind, so a recycled row reports the id of the purchase it
        // now shows, not the one it showed before.
        holder.clickableArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPurchaseClick(purchase.id());
            }
        });
    }

    /**
     * Builds the approved-purchase message. The plural form for numberOfSeals is chosen from
     * resources, then filled with that same count using the device's default locale, so 3 both
     * selects the plural form and is inserted into it.
     */
    private void setSealsText(TextView seals, int numberOfSeals) {
        Resources res = context.getResources();
        String format = res.getQuantityString(R.plurals.purchase_approved_points_number,
                numberOfSeals);
        String title = String.format(Locale.getDefault(), format, numberOfSeals);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
        // Everything from index 12 to the end is shown in bold
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 12,
                title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        seals.setText(spannableString);
    }

    /**
     * Sets the status label and tints the grey circular background behind the purchase icon with
     * the given color, so the status text and icon color always change together.
     */
    private void setStatus(TextView statusView,
                           ImageView purchaseImage,
                           @StringRes int string, @ColorRes int color) {
        statusView.setText(string);
        TintUtil.setBackgroundTintFromResource(purchaseImage, R.drawable.background_circular_grey,
                color, context);
    }

    @Override
    public int getItemCount() {
        // One row per purchase; an empty list shows no rows.
        return purchases.size();
    }

    final static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_brand_details_purchase_clickable_area) View clickableArea;
        @BindView(R.id.row_brand_details_purchase_image) ImageView purchaseImage;
        @BindView(R.id.row_brand_details_purchase_status) TextView status;
        @BindView(R.id.row_brand_details_purchase_message) TextView message;
        @BindView(R.id.row_brand_details_purchase_date) TextView date;

        /**
         * The calendar icon is added once when the holder is made, not on each bind, since it is
         * the same for every row.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Context context = view.getContext();

            TextViewUtil.setStartDrawable(date, R.drawable.ic_calendar_vector, context);
        }
    }
}
