/*
 * Applies colors to image views and backgrounds across Android versions: color resources are
 * resolved through ColorUtil, drawables are loaded with or without the theme depending on API
 * level, tinted through DrawableCompat, and set with the background setter the running version
 * offers. setBackgroundTintFromResource resolves a color and hands it to
 * setBackgroundDrawableTint, which in turn uses getThemedDrawable and setBackgroundCompat.
 */
package me.branevex.app.android.prod.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;

public final class TintUtil {

    public static void setTintColor(ImageView imageView, @ColorInt int color) {
        if (DeviceUtil.isBelowLollipop()) {
            imageView.setColorFilter(color);
        }
    }

    @SuppressLint("NewApi")
    public static void setTintFromResource(ImageView imageView, @ColorRes int resId, Context context) {
        int color = ColorUtil.getColor(resId, context);

        // Below Lollipop the color becomes a color filter on the image; from Lollipop an image
        // tint list holding that single color is set.
        if (DeviceUtil.isBelowLollipop()) {
            imageView.setColorFilter(color);
        } else {
            imageView.setImageTintList(ColorStateList.valueOf(color));
        }
    }

    public static void setBackgroundTintFromResource(View view,
                                                     @DrawableRes int resId,
                                                     @ColorRes int colorResId,
                                                     Context context) {
        int color = ColorUtil.getColor(colorResId, context);
        setBackgroundDrawableTint(view, resId, context, color);
    }

    public static void setBackgroundDrawableTint(View view,
                                                 @DrawableRes int resId,
                                                 Context context,
                                                 @ColorInt int color) {

        Drawable originalDrawable = getThemedDrawable(resId, context);
        // Wrapping lets DrawableCompat.setTint work on versions whose drawables have no tint
        // support of their own.
        Drawable wrapDrawable = DrawableCompat.wrap(originalDrawable);
        DrawableCompat.setTint(wrapDrawable, color);
        setBackgroundCompat(view, wrapDrawable);
    }

    public static void setBackgroundFromResource(View view, @DrawableRes int resId, Context context) {
        Drawable drawable = getThemedDrawable(resId, context);
        // No tint is applied; the drawable is set as loaded.
        setBackgroundCompat(view, drawable);
    }

    private static Drawable getThemedDrawable(@DrawableRes int resId, Context context) {
        Drawable drawable;
        // Same version split as ColorUtil.getColor: the theme-taking getDrawable is used from API
        // 23.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            drawable = context.getResources().getDrawable(resId);
        } else {
            Resources.Theme theme = context.getTheme();
            drawable = context.getResources().getDrawable(resId, theme);
        }

        return drawable;
    }

    private static void setBackgroundCompat(View view, Drawable drawable) {
        // setBackground exists from API 16, but API 16 itself still takes the deprecated
        // setBackgroundDrawable path here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }
}
