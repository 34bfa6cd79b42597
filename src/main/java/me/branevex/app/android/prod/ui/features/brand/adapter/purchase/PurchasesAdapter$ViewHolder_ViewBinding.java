/*
 * Wires a PurchasesAdapter.ViewHolder to its purchase row by finding five views by id and storing
 * them in the holder's fields. unbind() clears all five and marks the binding as used up.
 */
package me.branevex.app.android.prod.ui.features.brand.adapter.purchase;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class PurchasesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PurchasesAdapter.ViewHolder target;

    public PurchasesAdapter$ViewHolder_ViewBinding(PurchasesAdapter.ViewHolder target, View source) {
        this.target = target;

        // clickableArea is found as a plain View because only its click listener is used; the
        // other four are checked against ImageView or TextView.
        target.clickableArea = Utils.findRequiredView(source, R.id.row_brand_details_purchase_clickable_area, "field 'clickableArea'");
        target.purchaseImage = Utils.findRequiredViewAsType(source, R.id.row_brand_details_purchase_image, "field 'purchaseImage'",
                ImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.row_brand_details_purchase_status, "field 'status'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.row_brand_details_purchase_message, "field 'message'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.row_brand_details_purchase_date, "field 'date'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PurchasesAdapter.ViewHolder target = this.target;
        // Calling unbind() twice throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.clickableArea = null;
        target.purchaseImage = null;
        target.status = null;
        target.message = null;
        target.date = null;
    }
}
