/*
 * Meant for anonymous subclasses passed to a ViewPager. Each inherited callback is empty, so a
 * subclass overriding one method ignores scroll offsets and state changes.
 */
package me.branevex.app.android.prod.ui.view;

import android.support.v4.view.ViewPager;

/**
 * OnPageChangeListener whose callbacks do nothing, for subclasses that need only some of them.
 */
public abstract class SimpleOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
