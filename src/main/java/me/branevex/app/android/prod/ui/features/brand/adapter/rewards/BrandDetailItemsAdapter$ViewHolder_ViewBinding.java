/*
 * Attaches a BrandDetailItemsAdapter.ViewHolder to its item row. The constructor looks up eight
 * views by id, checking each against its expected type (ImageView, TextView, ViewGroup or
 * CardView), and stores them in the holder; unbind() clears the same eight fields. The holder's
 * badgeView is not bound here, because the adapter inflates and attaches it itself at bind time.
 */
package me.branevex.app.android.prod.ui.features.brand.adapter.rewards;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class BrandDetailItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BrandDetailItemsAdapter.ViewHolder target;

    public BrandDetailItemsAdapter$ViewHolder_ViewBinding(BrandDetailItemsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemImage = Utils.findRequiredViewAsType(source, R.id.row_brand_details_item_image, "field 'itemImage'", ImageView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.row_brand_details_item_name, "field 'itemName'", TextView.class);
        target.itemDescription = Utils.findRequiredViewAsType(source, R.id.row_brand_details_item_description, "field 'itemDescription'",
                TextView.class);
        target.itemStoresCount = Utils.findRequiredViewAsType(source, R.id.row_brand_details_item_stores, "field 'itemStoresCount'",
                TextView.class);
        // root receives the row's click listener and offerBadgeRoot has offer badges added to it,
        // so both are typed as ViewGroup.
        target.root = Utils.findRequiredViewAsType(source, R.id.row_brand_details_item_root, "field 'root'", ViewGroup.class);
        target.offerBadgeRoot = Utils.findRequiredViewAsType(source, R.id.row_brand_details_offer_badge_root, "field 'offerBadgeRoot'",
                ViewGroup.class);
        target.itemNearestStoreDistance = Utils.findRequiredViewAsType(source, R.id.row_brand_details_item_distance,
                "field 'itemNearestStoreDistance'", TextView.class);
        // cardView is the parent that points badges are added to.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.row_brand_details_item_card, "field 'cardView'", CardView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BrandDetailItemsAdapter.ViewHolder target = this.target;
        // unbind() may run only once per binding; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding counts as used even though the
        // holder object itself lives on.
        this.target = null;

        target.itemImage = null;
        target.itemName = null;
        target.itemDescription = null;
        target.itemStoresCount = null;
        target.root = null;
        target.offerBadgeRoot = null;
        target.itemNearestStoreDistance = null;
        target.cardView = null;
    }
}
