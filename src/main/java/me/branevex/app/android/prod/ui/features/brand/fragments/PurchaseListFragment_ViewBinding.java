/*
 * Finds the RecyclerView and SwipeRefreshLayout by id in the inflated purchase-list layout and
 * assigns them to the fragment's fields. unbind() sets both fields to null and then clears the
 * target.
 */
package me.branevex.app.android.prod.ui.features.brand.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public class PurchaseListFragment_ViewBinding<T extends PurchaseListFragment> implements Unbinder {
    protected T target;

    public PurchaseListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.purchase_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.purchase_list_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws because the first call set the target to null. Both view fields
        // are cleared before that happens.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        this.target = null;
    }
}
