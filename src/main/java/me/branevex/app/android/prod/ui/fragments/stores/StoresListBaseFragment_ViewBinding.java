/*
 * Wires the views of StoresListBaseFragment to its fields, and its location button to
 * onEnableLocationClick. The constructor looks up each view by id in the inflated layout, checks
 * its widget type and assigns it to the target's package-level field. It also installs a click
 * listener that forwards to the target. unbind reverses all of this, clearing the fields and
 * removing the listener, and it may run only once.
 */
package me.branevex.app.android.prod.ui.fragments.stores;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public class StoresListBaseFragment_ViewBinding<T extends StoresListBaseFragment> implements Unbinder {
    protected T target;

    private View enableLocationView;

    public StoresListBaseFragment_ViewBinding(final T target, final View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.stores_list_recycler, "field 'recyclerView'", RecyclerView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.stores_list_spinner, "field 'spinner'", Spinner.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.stores_list_root_layout, "field 'rootLayout'", ViewGroup.class);

        View view;
        // The button is looked up once and used for both the field and the click handler. The
        // description names both, so a missing view points to each of them.
        view = Utils.findRequiredView(source, R.id.stores_list_enable_location_button, "field 'enableLocationButton' and method 'onEnableLocationClick'");
        target.enableLocationButton = Utils.castView(view, R.id.stores_list_enable_location_button, "field 'enableLocationButton'", Button.class);
        enableLocationView = view;

        // DebouncingOnClickListener ignores further clicks that come in right after one it has
        // just handled, so quick taps do not request permission twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(final View view) {
                        target.onEnableLocationClick();
                    }
                }
        );
    }

    @Override public void unbind() {
        final T target = this.target;
        // A second unbind throws, because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.spinner = null;
        target.rootLayout = null;
        target.enableLocationButton = null;

        // The listener is removed because it holds a reference to the target fragment.
        enableLocationView.setOnClickListener(null);
        enableLocationView = null;
    }
}
