/*
 * Assigns the brands header's clean-filters text, found by id under the source view, and clears it
 * on unbind. A missing id, or a view that is not a TextView, makes the constructor throw.
 */
package me.branevex.app.android.prod.ui.features.main.cards.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class HeaderBrandsViewHolder_ViewBinding implements Unbinder {
    private HeaderBrandsViewHolder target;

    public HeaderBrandsViewHolder_ViewBinding(HeaderBrandsViewHolder target, View source) {
        this.target = target;

        target.cleanFilters = Utils.findRequiredViewAsType(source, R.id.cards_brand_header_clean_filters, "field 'cleanFilters'", TextView.class);
    }

    @Override
    public void unbind() {
        HeaderBrandsViewHolder target = this.target;
        // Blocks a second unbind, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cleanFilters = null;
    }
}
