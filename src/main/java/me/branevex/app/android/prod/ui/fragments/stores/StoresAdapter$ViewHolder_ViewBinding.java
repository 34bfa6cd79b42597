/*
 * Fills the row views of StoresAdapter.ViewHolder from the inflated row layout, and clears them
 * again on unbind. Each field is looked up by its id and checked against the expected widget type.
 * The string passed with each lookup names the field in the error message if the view is missing
 * or has the wrong type.
 */
package me.branevex.app.android.prod.ui.fragments.stores;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class StoresAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StoresAdapter.ViewHolder target;

    public StoresAdapter$ViewHolder_ViewBinding(final StoresAdapter.ViewHolder target,
            final View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the row layout, so the layout must
        // define all five ids.
        target.root = Utils.findRequiredView(source, R.id.row_store_root, "field 'root'");
        target.storeName = Utils.findRequiredViewAsType(source, R.id.row_store_name, "field 'storeName'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.row_store_address, "field 'address'", TextView.class);
        target.mapImage = Utils.findRequiredViewAsType(source, R.id.row_store_map, "field 'mapImage'", ImageView.class);
        target.distanceText = Utils.findRequiredViewAsType(source, R.id.row_store_distance_text, "field 'distanceText'", TextView.class);
    }

    @Override public void unbind() {
        StoresAdapter.ViewHolder target = this.target;
        // unbind may be called only once; a second call throws because target is already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.root = null;
        target.storeName = null;
        target.address = null;
        target.mapImage = null;
        target.distanceText = null;
    }
}
