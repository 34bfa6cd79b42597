/*
 * Wires PurchaseActivity's 15 bound view fields by looking up each id in the source view and
 * casting it to the field's type, and unbind() sets every one of them back to null. The
 * constructor is meant for the UI thread and throws if any required view is missing. unbind can
 * succeed only once.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class PurchaseActivity_ViewBinding implements Unbinder {
    private PurchaseActivity target;

    @UiThread
    public PurchaseActivity_ViewBinding(PurchaseActivity target, View source) {
        // The target is kept so that unbind can clear the same activity's fields later.
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is absent or the
        // view has the wrong type. The quoted string is the text used in that message.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.purchase_coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.purchase_appbar, "field 'appBar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.purchase_toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.coupons_list_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // statusBackground and root are plain View fields, so they are fetched without a type
        // cast.
        target.statusBackground = Utils.findRequiredView(source, R.id.coupon_details_background, "field 'statusBackground'");
        target.typeImage = Utils.findRequiredViewAsType(source, R.id.coupon_details_type_image, "field 'typeImage'", ImageView.class);
        target.typeText = Utils.findRequiredViewAsType(source, R.id.coupon_details_type_text, "field 'typeText'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.coupon_details_status, "field 'status'", TextView.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.coupon_details_photo, "field 'photo'", ImageView.class);
        target.zoomIcon = Utils.findRequiredViewAsType(source, R.id.coupon_details_photo_zoom_icon, "field 'zoomIcon'", ImageView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.coupon_details_date, "field 'date'", TextView.class);
        target.firstLine = Utils.findRequiredViewAsType(source, R.id.coupon_details_first_line, "field 'firstLine'", TextView.class);
        target.secondLine = Utils.findRequiredViewAsType(source, R.id.coupon_details_second_line, "field 'secondLine'", TextView.class);
        target.contestResult = Utils.findRequiredViewAsType(source, R.id.coupon_details_button, "field 'contestResult'", TextView.class);
        target.root = Utils.findRequiredView(source, R.id.coupon_details_root, "field 'root'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseActivity target = this.target;
        // The target is nulled on the first call, so a second unbind lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to the view tree.
        target.coordinatorLayout = null;
        target.appBar = null;
        target.toolbar = null;
        target.swipeRefreshLayout = null;
        target.statusBackground = null;
        target.typeImage = null;
        target.typeText = null;
        target.status = null;
        target.photo = null;
        target.zoomIcon = null;
        target.date = null;
        target.firstLine = null;
        target.secondLine = null;
        target.contestResult = null;
        target.root = null;
    }
}
