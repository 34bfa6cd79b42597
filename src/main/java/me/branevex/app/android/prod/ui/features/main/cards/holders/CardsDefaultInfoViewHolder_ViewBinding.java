/*
 * Finds the default info panel's value text by id under the source view, assigns it to the holder,
 * and nulls it on unbind.
 */
package me.branevex.app.android.prod.ui.features.main.cards.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class CardsDefaultInfoViewHolder_ViewBinding implements Unbinder {
    private CardsDefaultInfoViewHolder target;

    public CardsDefaultInfoViewHolder_ViewBinding(CardsDefaultInfoViewHolder target, View source) {
        this.target = target;

        // Throws with the field name if the id is missing or the view is not a TextView.
        target.value = Utils.findRequiredViewAsType(source, R.id.cards_info_default_value_text, "field 'value'", TextView.class);
    }

    @Override
    public void unbind() {
        CardsDefaultInfoViewHolder target = this.target;
        // A second unbind throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.value = null;
    }
}
