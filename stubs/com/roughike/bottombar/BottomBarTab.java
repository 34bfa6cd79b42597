// Stand-in for BottomBar's BottomBarTab (com.roughike.bottombar), which can't be had here: one tab, a
// text view with its title (android:text) and id (android:id) from the layout, and an optional badge
// count shown after the title.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BottomBarTab extends TextView {
    /** The title while a badge is shown; null without a badge. */
    private CharSequence title;

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Zero or less removes the badge. */
    public void setBadgeCount(int count) {
        if (count <= 0) {
            removeBadge();
        } else {
            if (title == null) {
                title = getText();
            }
            // The library draws the count as a separate badge view; here it is appended to the
            // text.
            setText(title + " (" + count + ")");
        }
    }

    public void removeBadge() {
        if (title != null) {
            setText(title);
            title = null;
        }
    }
}
