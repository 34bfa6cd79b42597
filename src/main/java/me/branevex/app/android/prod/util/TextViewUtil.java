/*
 * TextView helpers that pick the platform call matching the running Android version: HTML parsing,
 * text appearance, underlining, and loading a single compound drawable through AppCompat
 * resources.
 */
package me.branevex.app.android.prod.util;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.StyleRes;
import android.support.v7.content.res.AppCompatResources;
import android.text.Html;
import android.widget.TextView;

public final class TextViewUtil {

    public static void underline(TextView textView) {
        // OR keeps the existing paint flags and adds only underlining.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static CharSequence fromHtml(String html) {
        CharSequence formattedText;
        // The flag-taking fromHtml exists only from API 24, so M and below use the old overload;
        // FROM_HTML_MODE_LEGACY keeps that overload's pre-N output.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // noinspection deprecation
            formattedText = Html.fromHtml(html);
        } else {
            formattedText = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }

        return formattedText;
    }

    public static void setTextStyle(Context context,
                                    TextView textView,
                                    @StyleRes int style,
                                    @DrawableRes int background) {
        // setTextAppearance(int) only exists from Android M
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(style);
        } else {
            // noinspection deprecation
            textView.setTextAppearance(context, style);
        }

        // The background resource is set after the appearance and replaces any background the view
        // had.
        textView.setBackgroundResource(background);
    }

    public static void setStartDrawable(TextView textView, @DrawableRes int drawable, Context context) {
        // Each drawable setter fills one slot and passes null for the others, so drawables already
        // in those slots are removed; intrinsic bounds size the drawable to its own dimensions.
        // Start here means the left slot, which stays on the left in right-to-left layouts.
        textView.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, drawable),
                null,
                null,
                null);
    }

    public static void setTopDrawable(TextView textView, @DrawableRes int drawable, Context context) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null,
                AppCompatResources.getDrawable(context, drawable),
                null,
                null);
    }

    public static void setEndDrawable(TextView textView, @DrawableRes int drawable, Context context) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                AppCompatResources.getDrawable(context, drawable),
                null);
    }

}
