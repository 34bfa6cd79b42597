/*
 * Null-or-empty checks, plural-aware quantity formatting, and a fluent builder that joins plain,
 * bold and already styled text into one CharSequence.
 */
package me.branevex.app.android.prod.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.Locale;

public final class StringUtil {

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static String formatQuantity(Context context, int id, int quantity) {
        // The plural form is chosen for quantity, then quantity is formatted into it; for example
        // 3 with a "%d items" form gives "3 items".
        String contentText = context.getResources().getQuantityString(id, quantity);
        return String.format(Locale.getDefault(), contentText, quantity);
    }

    public static class SpannableBuilder {

        private final SpannableStringBuilder builder;

        public SpannableBuilder() {
            builder = new SpannableStringBuilder();
        }

        public SpannableBuilder appendBold(String text) {
            SpannableString spannable = new SpannableString(text);
            // The bold span covers only this text, and exclusive bounds keep it from spreading to
            // text appended later.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(spannable);
            return this;
        }

        public SpannableBuilder appendText(String text) {
            builder.append(text);
            return this;
        }

        public SpannableBuilder appendSequence(CharSequence sequence) {
            builder.append(sequence);
            return this;
        }

        public SpannableBuilder appendSpace() {
            builder.append(" ");
            return this;
        }

        public CharSequence build() {
            // Returns the live builder, not a copy, so later appends also change the returned
            // sequence.
            return builder;
        }
    }
}
