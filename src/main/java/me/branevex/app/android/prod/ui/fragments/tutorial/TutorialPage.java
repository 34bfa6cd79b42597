/*
 * Each constant bundles a drawable id and two string ids (title and text) for one tutorial page,
 * and the getters return them. Declaration order, COUPON then SEALS, is the order values()
 * returns.
 */
package me.branevex.app.android.prod.ui.fragments.tutorial;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import me.branevex.app.android.prod.R;

/**
 * One page of the tutorial: its image, title and text.
 */
public enum TutorialPage {
    COUPON(R.drawable.ic_tutorial_coupon_vector, R.string.tutorial_coupon_title, R.string.tutorial_coupon_text),
    SEALS(R.drawable.ic_tutorial_seals_vector, R.string.tutorial_seals_title, R.string.tutorial_seals_text);

    private final int imageResource;
    private final int title;
    private final int text;

    /**
     * The resource annotations let lint check that each id given to a constant is of the right
     * resource type.
     */
    TutorialPage(@DrawableRes int imageResource, @StringRes int title, @StringRes int text) {
        this.imageResource = imageResource;
        this.title = title;
        this.text = text;
    }

    @DrawableRes
    public int getImageResource() {
        return imageResource;
    }

    @StringRes
    public int getTitle() {
        return title;
    }

    @StringRes
    public int getText() {
        return text;
    }
}
