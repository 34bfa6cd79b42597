/*
 * Adds one flag to the app bar's coordinator behaviour. While it is false, every nested scroll is
 * refused at its start, so the bar neither collapses nor expands with the content. Turning it back
 * on affects only scrolls that start afterwards.
 */
package me.branevex.app.android.prod.ui.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * App bar behaviour whose scrolling with the content can be switched off.
 */
public final class NestedScrollAppBarBehavior extends AppBarLayout.Behavior {
    private boolean scrollingEnabled = true;

    public NestedScrollAppBarBehavior() {
    }

    public NestedScrollAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {
        // Short-circuits before asking the parent when scrolling is off.
        return scrollingEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
