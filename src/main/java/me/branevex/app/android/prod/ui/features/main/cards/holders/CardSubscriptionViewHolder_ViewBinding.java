/*
 * Connects the twelve @BindView fields of a CardSubscriptionViewHolder to views found by id under
 * the source view, and nulls them again on unbind. The lookups run in field order. The first
 * missing or wrongly typed view stops the constructor with an exception, so the fields after it
 * stay unset. unbind may be called once: it clears the target reference first, so a repeat call is
 * caught.
 */
package me.branevex.app.android.prod.ui.features.main.cards.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class CardSubscriptionViewHolder_ViewBinding implements Unbinder {
    private CardSubscriptionViewHolder target;

    public CardSubscriptionViewHolder_ViewBinding(CardSubscriptionViewHolder target, View source) {
        this.target = target;

        // Only root is fetched as a plain View, with no type check. Every other field goes through
        // a lookup that also casts the view to the field's declared class.
        target.root = Utils.findRequiredView(source, R.id.cards_root, "field 'root'");
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.cards_background_image, "field 'backgroundImage'", ImageView.class);
        target.brandLogo = Utils.findRequiredViewAsType(source, R.id.cards_brand_logo, "field 'brandLogo'", ImageView.class);
        target.brandName = Utils.findRequiredViewAsType(source, R.id.cards_brand_name, "field 'brandName'", TextView.class);
        target.brandCategory = Utils.findRequiredViewAsType(source, R.id.cards_brand_category, "field 'brandCategory'", TextView.class);
        target.pointsNumber = Utils.findRequiredViewAsType(source, R.id.cards_points_number, "field 'pointsNumber'", TextView.class);
        target.pointsText = Utils.findRequiredViewAsType(source, R.id.cards_points_text, "field 'pointsText'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.cards_distance, "field 'distance'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.cards_status, "field 'status'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.cards_message, "field 'message'", TextView.class);
        target.infoViewRoot = Utils.findRequiredViewAsType(source, R.id.cards_info_view, "field 'infoViewRoot'", ViewGroup.class);
        target.actionButton = Utils.findRequiredViewAsType(source, R.id.cards_action_button, "field 'actionButton'", TextView.class);
    }

    @Override
    public void unbind() {
        CardSubscriptionViewHolder target = this.target;
        // Guards against a second unbind, since the first call sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the holder drop its view references. Any later read of these
        // fields gives null.
        target.root = null;
        target.backgroundImage = null;
        target.brandLogo = null;
        target.brandName = null;
        target.brandCategory = null;
        target.pointsNumber = null;
        target.pointsText = null;
        target.distance = null;
        target.status = null;
        target.message = null;
        target.infoViewRoot = null;
        target.actionButton = null;
    }
}
