/*
 * Binds a LocationRequestAdapter.ViewHolder by finding its Button by id in the row and storing it
 * as enableButton. unbind() nulls that field and throws if called a second time.
 */
package me.branevex.app.android.prod.ui.features.brand.adapter.rewards;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class LocationRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LocationRequestAdapter.ViewHolder target;

    public LocationRequestAdapter$ViewHolder_ViewBinding(LocationRequestAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails at once if the row has no view with this id, or if that view is not a Button.
        target.enableButton = Utils.findRequiredViewAsType(source, R.id.row_location_request_button, "field 'enableButton'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LocationRequestAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.enableButton = null;
    }
}
