/*
 * Finds a reward panel's five views by id under the source view, stores them in the holder, and
 * nulls them on unbind. Each lookup checks the view's type against its field. A layout that puts
 * another widget in place of the progress bar makes the constructor throw with the field name.
 */
package me.branevex.app.android.prod.ui.features.main.cards.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class CardsRewardViewHolder_ViewBinding implements Unbinder {
    private CardsRewardViewHolder target;

    public CardsRewardViewHolder_ViewBinding(CardsRewardViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.cards_info_image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.cards_info_name, "field 'name'", TextView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.cards_info_balance, "field 'balance'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.cards_info_progressbar, "field 'progressBar'", ProgressBar.class);
        target.pointsRequired = Utils.findRequiredViewAsType(source, R.id.cards_info_points_required, "field 'pointsRequired'", TextView.class);
    }

    @Override
    public void unbind() {
        CardsRewardViewHolder target = this.target;
        // A repeat unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
        target.balance = null;
        target.progressBar = null;
        target.pointsRequired = null;
    }
}
