/*
 * Assigns the subscription header's clean-filters text, found under the source view by its own id,
 * to the holder, and nulls it on unbind. The constructor throws if that id is absent or its view
 * is not a TextView, and unbind throws if called twice.
 */
package me.branevex.app.android.prod.ui.features.main.cards.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class HeaderSubscriptionViewHolder_ViewBinding implements Unbinder {
    private HeaderSubscriptionViewHolder target;

    public HeaderSubscriptionViewHolder_ViewBinding(HeaderSubscriptionViewHolder target,
                                                    View source) {
        this.target = target;

        target.cleanFilters = Utils.findRequiredViewAsType(source, R.id.cards_subscription_header_clean_filters, "field 'cleanFilters'", TextView.class);
    }

    @Override
    public void unbind() {
        HeaderSubscriptionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cleanFilters = null;
    }
}
