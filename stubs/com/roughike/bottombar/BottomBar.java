// Stand-in for BottomBar's BottomBar (com.roughike.bottombar), which can't be had here: a horizontal
// row of the BottomBarTab children declared inside it in the layout XML, e.g.
//   <com.roughike.bottombar.BottomBar android:id="@+id/bar" ...>
//       <com.roughike.bottombar.BottomBarTab android:id="@+id/tab_one" android:text="@string/one"/>
//   </com.roughike.bottombar.BottomBar>
// Selecting a tab, by position or by a click on it, marks it selected and tells the listener its id,
// each time, even when it was already selected. No tab is selected at first.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    private OnTabSelectListener onTabSelectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        if (child instanceof BottomBarTab) {
            child.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            child.setAlpha(0.6f);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTabAtPosition(indexOfChild(view));
                }
            });
        }
    }

    /**
     * This stub only stores the listener; the library's setter also calls it at once with the
     * selected tab.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    public BottomBarTab getTabAtPosition(int position) {
        return (BottomBarTab) getChildAt(position);
    }

    public void selectTabAtPosition(int position) {
        BottomBarTab selected = getTabAtPosition(position);
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(tab == selected);
            tab.setAlpha(tab == selected ? 1f : 0.6f);
        }
        if (onTabSelectListener != null) {
            // The library sends a repeat selection to its reselect listener instead.
            onTabSelectListener.onTabSelected(selected.getId());
        }
    }
}
