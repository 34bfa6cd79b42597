/*
 * Looks up an offer panel's image, name and description by id under the source view and checks
 * each against its declared type. It stores them in the holder, and unbind nulls them and refuses
 * a second call.
 */
package me.branevex.app.android.prod.ui.features.main.cards.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class CardsOfferViewHolder_ViewBinding implements Unbinder {
    private CardsOfferViewHolder target;

    public CardsOfferViewHolder_ViewBinding(CardsOfferViewHolder target, View source) {
        this.target = target;

        // The lookups run in field order. If image is missing, the exception stops the constructor
        // before name and description are set.
        target.image = Utils.findRequiredViewAsType(source, R.id.cards_info_image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.cards_info_name, "field 'name'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.cards_info_description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        CardsOfferViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
        target.description = null;
    }
}
