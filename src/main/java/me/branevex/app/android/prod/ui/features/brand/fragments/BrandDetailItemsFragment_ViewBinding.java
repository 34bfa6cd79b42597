/*
 * Finds the RecyclerView by id in the inflated layout and assigns it to the fragment's
 * recyclerView field. unbind() clears that field and the target.
 */
package me.branevex.app.android.prod.ui.features.brand.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public class BrandDetailItemsFragment_ViewBinding<T extends BrandDetailItemsFragment> implements Unbinder {
    protected T target;

    public BrandDetailItemsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rewards_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws because the first call set the target to null. The target is
        // cleared before the field, so a repeat call is caught at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
