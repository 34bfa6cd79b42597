// Stand-in for KeepSafe TapTargetView's TapTarget (com.getkeepsafe.taptargetview), which can't be had
// here: what to point at (a view, or a toolbar menu item's view), the title and description, and
// how to draw them.
package com.getkeepsafe.taptargetview;

import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class TapTarget {
    final CharSequence title;
    final CharSequence description;
    private final View view;
    private final Toolbar toolbar;
    private final int menuItemId;
    int outerCircleColorRes = android.R.color.black;
    int textColorRes = android.R.color.white;
    Typeface typeface;
    boolean cancelable = true;
    boolean drawShadow;

    private TapTarget(View view, Toolbar toolbar, int menuItemId, CharSequence title, CharSequence description) {
        this.view = view;
        this.toolbar = toolbar;
        this.menuItemId = menuItemId;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(view, null, 0, title, description);
    }

    /** The item's view is looked up when shown; without one the toolbar itself is the target. */
    public static TapTarget forToolbarMenuItem(Toolbar toolbar, int menuItemId, CharSequence title, CharSequence description) {
        return new TapTarget(null, toolbar, menuItemId, title, description);
    }

    View targetView() {
        if (view != null) {
            return view;
        }
        View item = toolbar.findViewById(menuItemId);
        return item != null ? item : toolbar;
    }

    public TapTarget outerCircleColor(int colorRes) {
        this.outerCircleColorRes = colorRes;
        return this;
    }

    public TapTarget textColor(int colorRes) {
        this.textColorRes = colorRes;
        return this;
    }

    public TapTarget textTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /** Whether a tap outside the target dismisses the overlay. */
    public TapTarget cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TapTarget drawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
        return this;
    }
}
