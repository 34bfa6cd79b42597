// Stand-in for BottomBar's OnTabSelectListener (com.roughike.bottombar), which can't be had here.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
