/*
 * Shows a user's activity history as one flat list that mixes date header rows and activity rows
 * taken from UserActivities. getItemViewType tells the two apart by the item's runtime class.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sends the row to
 * bindDateItem or bindActivityItem, which cast the item back to its type. One ActivityViewHolder
 * class serves both layouts and finds its views by id.
 */
package me.branevex.app.android.prod.ui.features.main.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.user.activity.ActivityItem;
import me.branevex.app.android.prod.domain.dto.user.activity.UserActivities;
import me.branevex.app.android.prod.domain.dto.user.activity.UserActivityItem;
import me.branevex.app.android.prod.domain.dto.user.activity.UserDateItem;
import me.branevex.app.android.prod.ui.format.TimeUtils;
import me.branevex.app.android.prod.util.DateFormatter;

final class UserActivityAdapter extends RecyclerView.Adapter<UserActivityAdapter.ActivityViewHolder> {
    private final LayoutInflater inflater;
    private List<ActivityItem> items;
    private final DateFormatter dateFormatter;
    /**
     * Captured once when the adapter is built, so every date header is compared against that
     * moment, not the time it is drawn.
     */
    private final Date now = new Date();

    UserActivityAdapter(Context context, UserActivities userActivities) {
        inflater = LayoutInflater.from(context);
        // The list is kept as returned and read by position; the adapter never changes it.
        items = userActivities.getListUserActivityDates();
        dateFormatter = DateFormatter.dateSlash();
    }

    // 0 = date header row, 1 = activity row
    @Override
    public int getItemViewType(int position) {
        // Anything that is not a UserDateItem counts as an activity row, so items must be
        // UserDateItem or UserActivityItem, since bindActivityItem casts to the latter.
        return (items.get(position) instanceof UserDateItem) ? 0 : 1;
    }

    @Override
    public UserActivityAdapter.ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ?
                new ActivityViewHolder(inflater.inflate(R.layout.row_user_activity_date, parent, false))
                : new ActivityViewHolder(inflater.inflate(R.layout.row_user_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            bindDateItem(holder, position);
        } else {
            bindActivityItem(holder, position);
        }
    }

    private void bindActivityItem(ActivityViewHolder holder, int position) {
        UserActivityItem activityItem = (UserActivityItem) items.get(position);
        holder.descriptionText.setText(activityItem.getDescription());
        // Each action maps to its own icon. An action with no case here sets no image, so the icon
        // keeps whatever the reused holder showed before.
        switch (activityItem.getAction()) {
            case SUBSCRIBE:
                holder.actionIcon.setImageResource(R.drawable.ic_brand_subscribe);
                break;
            case UNSUBSCRIBE:
                holder.actionIcon.setImageResource(R.drawable.ic_brand_unsubscribe);
                break;
            case RECEIPT_APPROVED:
                holder.actionIcon.setImageResource(R.drawable.ic_receipt_approved);
                break;
            case RECEIPT_REJECTED:
                holder.actionIcon.setImageResource(R.drawable.ic_receipt_rejected);
                break;
            case REWARD_REDEEMED:
                holder.actionIcon.setImageResource(R.drawable.ic_reward_redeemed);
                break;
            case OFFER_REDEEMED:
                holder.actionIcon.setImageResource(R.drawable.ic_offer_redeemed);
                break;
            case RECEIPT_SENT:
                holder.actionIcon.setImageResource(R.drawable.ic_recepit_sent);
                break;
            case LOGIN:
                holder.actionIcon.setImageResource(R.drawable.ic_login);
                break;
            case LOGOUT:
                holder.actionIcon.setImageResource(R.drawable.ic_logout);
                break;
            case UPDATE_PROFILE:
                holder.actionIcon.setImageResource(R.drawable.ic_update_profile);
                break;
        }
    }

    private void bindDateItem(ActivityViewHolder holder, int position) {
        UserDateItem dateItem = (UserDateItem) items.get(position);
        // A day difference of zero from the adapter's creation time shows the today string; any
        // other date is formatted by the slash date formatter.
        if (TimeUtils.daysBetween(dateItem.getDate(), now) == 0L) {
            holder.dateText.setText(R.string.today);
        } else {
            holder.dateText.setText(dateFormatter.format(dateItem.getDate()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * findViewById returns null for ids absent from the inflated layout. So dateText is null in
     * activity rows, and descriptionText and actionIcon are null in date rows. Each bind method
     * touches only the fields of its own row type.
     */
    public final class ActivityViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateText;
        private final TextView descriptionText;
        private final ImageView actionIcon;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.user_activity_date_text);
            descriptionText = (TextView) itemView.findViewById(R.id.user_activity_text);
            actionIcon = (ImageView) itemView.findViewById(R.id.user_activity_image);
        }
    }
}
