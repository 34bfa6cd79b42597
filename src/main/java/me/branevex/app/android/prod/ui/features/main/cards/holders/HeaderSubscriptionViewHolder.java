/*
 * Holds the subscription header row. ButterKnife binds its clean-filters text by an id different
 * from the brands header's. The constructor then passes that view and a drawable resource to
 * TextViewUtil.setStartDrawable.
 */
package me.branevex.app.android.prod.ui.features.main.cards.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.util.TextViewUtil;

public final class HeaderSubscriptionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cards_subscription_header_clean_filters)
    public TextView cleanFilters;

    public HeaderSubscriptionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        TextViewUtil.setStartDrawable(cleanFilters, R.drawable.ic_clean_filters_vector, itemView.getContext());
    }
}
