/*
 * Turns a coupon list item into CouponViewDetails in two steps. buildStatus picks the title, both
 * colors, the icon flag and the text lines from the item status. addDateFields then adds the day,
 * month name and hour from the item's creation date. createWithDate also formats a separate
 * purchase date between those two steps. The private text helpers build CharSequences through
 * StringUtil.SpannableBuilder from string and plural resources, so every call needs a Context.
 */
package me.branevex.app.android.prod.ui.features.brand.coupon;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.purchase.CouponListItem;
import me.branevex.app.android.prod.util.ColorUtil;
import me.branevex.app.android.prod.util.DateFormatter;
import me.branevex.app.android.prod.util.StringUtil;

final public class CouponViewDetailsFactory {
    /**
     * purchaseDate stays null on this path. Every status case sets the title, both colors and the
     * icon flag, and addDateFields sets day, month and hour, so build() finds no required property
     * missing.
     */
    public static CouponViewDetails create(CouponListItem item, Context context) {
        CouponViewDetails.Builder builder = buildStatus(context, item);
        builder = addDateFields(builder, item.createdAt());
        return builder.build();
    }

    /**
     * The step order matters only because buildStatus creates the builder. The purchase date comes
     * from the date argument, but day, month and hour still come from item.createdAt().
     */
    public static CouponViewDetails createWithDate(CouponListItem item, Date date, Context context) {
        CouponViewDetails.Builder builder = buildStatus(context, item);
        builder = addPurchaseDate(context, builder, date);
        builder = addDateFields(builder, item.createdAt());
        return builder.build();
    }

    /**
     * Returns the builder unbuilt so the callers can add the date fields afterward.
     */
    private static CouponViewDetails.Builder buildStatus(Context context, CouponListItem item) {
        CouponViewDetails.Builder builder = CouponViewDetails.builder();
        CharSequence description;

        // A null status makes this switch throw NullPointerException. An unlisted constant falls
        // through with no fields set, and build() would then report the title, colors and icon
        // flag as missing.
        switch (item.status()) {
            case REPROVED:
                // rejectionReasonText turns a null or empty reason into "", so the first line is
                // never null here. The description gets the raw reason, which may be null.
                builder = builder.setStatusColor(ColorUtil.getColor(R.color.tomato, context))
                        .setStatusSecondaryColor(ColorUtil.getColor(R.color.very_light_pink, context))
                        .setTitle(context.getString(R.string.coupon_status_reproved))
                        .setHasFirstLineIcon(false)
                        .setFirstLine(rejectionReasonText(context, item.rejectionReason()))
                        .setDescription(item.rejectionReason());
                break;
            case APPROVED:
                // The same approved-points text serves as both the first line and the description,
                // with the icon shown.
                description = approvedPointsText(context, item.numberOfSeals());
                builder = builder.setStatusColor(ColorUtil.getColor(R.color.greenish_teal, context))
                        .setStatusSecondaryColor(ColorUtil.getColor(R.color.ice, context))
                        .setTitle(context.getString(R.string.coupon_status_approved))
                        .setFirstLine(description)
                        .setHasFirstLineIcon(true)
                        .setDescription(description);
                break;
            case PENDING:
                description = analysisTimeText(context);
                builder = builder.setStatusColor(ColorUtil.getColor(R.color.tangerine, context))
                        .setStatusSecondaryColor(ColorUtil.getColor(R.color.off_white_two, context))
                        .setTitle(context.getString(R.string.coupon_status_pending))
                        .setHasFirstLineIcon(true)
                        .setFirstLine(description)
                        .setDescription(description);
                break;
            // hasRejectionReason returns true when the reason is null or empty. That is exactly
            // when rejectionOrPointsText falls back to the points text, so the icon appears only
            // beside the points line, matching the APPROVED case.
            case PENDING_CONTEST:
                description = analysisTimeText(context);
                builder = builder.setStatusColor(ColorUtil.getColor(R.color.tangerine, context))
                        .setStatusSecondaryColor(ColorUtil.getColor(R.color.off_white_two, context))
                        .setTitle(context.getString(R.string.coupon_status_contested))
                        .setHasFirstLineIcon(hasRejectionReason(item))
                        .setFirstLine(rejectionOrPointsText(context, item))
                        .setSecondLine(reanalysisDateText(context, item.createdAt()))
                        .setDescription(description);
                break;
            // The first line shows the reanalysis date built from the creation date, and the
            // second line shows the labeled points result.
            case ACCEPTED_CONTEST:
                builder = builder.setStatusColor(ColorUtil.getColor(R.color.greenish_teal, context))
                        .setStatusSecondaryColor(ColorUtil.getColor(R.color.ice, context))
                        .setTitle(context.getString(R.string.coupon_status_approved_after_reanalysis))
                        .setHasFirstLineIcon(false)
                        .setFirstLine(reanalysisDateText(context, item.createdAt()))
                        .setSecondLine(resultText(context, item.numberOfSeals()))
                        .setDescription(approvedPointsText(context, item.numberOfSeals()));
                break;
            // The labeled rejection reason goes on the second line. It is "" when the item has no
            // reason.
            case REJECTED_CONTEST:
                builder = builder.setStatusColor(ColorUtil.getColor(R.color.tomato, context))
                        .setStatusSecondaryColor(ColorUtil.getColor(R.color.very_light_pink, context))
                        .setTitle(context.getString(R.string.coupon_status_reproved_after_reanalysis))
                        .setHasFirstLineIcon(false)
                        .setFirstLine(reanalysisDateText(context, item.createdAt()))
                        .setSecondLine(rejectionReasonText(context, item.rejectionReason()))
                        .setDescription(approvedPointsText(context, item.numberOfSeals()));
                break;
            case CANCELLED_CONTEST:
                description = context.getString(R.string.coupon_seal_status_review_canceled);
                builder = builder.setStatusColor(ColorUtil.getColor(R.color.tomato, context))
                        .setStatusSecondaryColor(ColorUtil.getColor(R.color.very_light_pink, context))
                        .setTitle(context.getString(R.string.coupon_status_contested))
                        .setHasFirstLineIcon(false)
                        .setFirstLine(description)
                        .setSecondLine(resultText(context, item.numberOfSeals()))
                        .setDescription(description);
                break;
            case CANCELLED:
                description = context.getString(R.string.coupon_seal_status_canceled);
                builder = builder.setStatusColor(ColorUtil.getColor(R.color.tomato, context))
                        .setStatusSecondaryColor(ColorUtil.getColor(R.color.very_light_pink, context))
                        .setHasFirstLineIcon(false)
                        .setTitle(context.getString(R.string.coupon_status_canceled))
                        .setFirstLine(description)
                        .setDescription(description);
                break;
            // Only the required fields are set, so firstLine, secondLine and description stay null
            // for this status.
            case UNKNOWN:
                builder = builder.setStatusColor(ColorUtil.getColor(R.color.tomato, context))
                        .setStatusSecondaryColor(ColorUtil.getColor(R.color.very_light_pink, context))
                        .setTitle(context.getString(R.string.coupon_status_unknown))
                        .setHasFirstLineIcon(false);
                break;
        }
        return builder;
    }

    /**
     * The calendar uses the default time zone and locale. The text reads day/month/year, then a
     * separator string, then the time passed through appendBold.
     */
    private static CouponViewDetails.Builder addPurchaseDate(Context context, CouponViewDetails.Builder builder, Date purchaseDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(purchaseDate);

        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH counts from 0, so MONTH 2 becomes "3". Day and month get no zero padding:
        // a day of 5 stays "5", not "05".
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String time = DateFormatter.time().format(purchaseDate);

        CharSequence purchaseDateText = new StringUtil.SpannableBuilder()
                .appendText(day)
                .appendText("/")
                .appendText(month)
                .appendText("/")
                .appendText(year)
                .appendSpace()
                .appendText(context.getString(R.string.purchase_date_hour_separator))
                .appendSpace()
                .appendBold(time)
                .build();

        return builder.setPurchaseDate(purchaseDateText);
    }

    /**
     * The day is numeric text, while the month is a name rather than a number, unlike
     * addPurchaseDate.
     */
    private static CouponViewDetails.Builder addDateFields(CouponViewDetails.Builder builder, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // The long month name comes from the default locale, so the same date reads differently on
        // devices with different languages.
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        String hour = DateFormatter.time().format(date);

        return builder.setDay(day).setMonth(month).setHour(hour);
    }

    /**
     * getQuantityString picks the plural form by count, and String.format then fills the count
     * into it. With English rules, points 1 selects the "one" form and 3 the "other" form.
     */
    private static String pointsText(Context context, int points) {
        String pointsText = context.getResources().getQuantityString(R.plurals.purchase_points_number, points);
        return String.format(Locale.getDefault(), pointsText, points);
    }

    /**
     * Returns "" instead of null for a missing reason, so callers can set it as a line without a
     * null check.
     */
    private static CharSequence rejectionReasonText(Context context, String rejectionReason) {
        if (StringUtil.isNullOrEmpty(rejectionReason)) {
            return "";
        }

        return new StringUtil.SpannableBuilder()
                .appendBold(context.getString(R.string.purchase_rejection_reason))
                .appendSpace()
                .appendText(rejectionReason)
                .build();
    }

    /**
     * Nests the approved-points text after a result label, e.g. label, space, then the
     * label-and-count text from approvedPointsText.
     */
    private static CharSequence resultText(Context context, int points) {
        return new StringUtil.SpannableBuilder()
                .appendBold(context.getString(R.string.purchase_result))
                .appendSpace()
                .appendSequence(approvedPointsText(context, points))
                .build();
    }

    private static CharSequence approvedPointsText(Context context, int points) {
        return new StringUtil.SpannableBuilder()
                .appendText(context.getString(R.string.purchase_approved_points_text))
                .appendSpace()
                .appendBold(pointsText(context, points))
                .build();
    }

    /**
     * Uses no item data: both parts are fixed string resources.
     */
    private static CharSequence analysisTimeText(Context context) {
        return new StringUtil.SpannableBuilder()
                .appendText(context.getString(R.string.purchase_analysis_time_text))
                .appendSpace()
                .appendBold(context.getString(R.string.purchase_analysis_time_hours))
                .build();
    }

    /**
     * Formats the whole date through DateFormatter.dateTimeLocalized(), unlike the split
     * day/month/hour fields.
     */
    private static CharSequence reanalysisDateText(Context context, Date date) {
        return new StringUtil.SpannableBuilder()
                .appendBold(context.getString(R.string.purchase_reanalysis_date))
                .appendSpace()
                .appendText(DateFormatter.dateTimeLocalized().format(date))
                .build();
    }

    private static CharSequence rejectionOrPointsText(Context context, CouponListItem item) {
        String rejectionReason = item.rejectionReason();

        // A null or empty reason shows the approved points instead, so a contested item always
        // gets some first line.
        if (StringUtil.isNullOrEmpty(rejectionReason)) {
            return approvedPointsText(context, item.numberOfSeals());
        } else {
            return rejectionReasonText(context, rejectionReason);
        }
    }

    // True when the item has no rejection reason (null or empty).
    private static boolean hasRejectionReason(CouponListItem item) {
        return StringUtil.isNullOrEmpty(item.rejectionReason());
    }
}
