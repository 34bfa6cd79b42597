/*
 * EditText helpers: copying text to the system clipboard, toggling a button's enabled state and
 * text color as text appears or disappears, and turning taps on the right-hand compound drawable
 * into a callback.
 */
package me.branevex.app.android.prod.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.ui.view.SimpleTextWatcher;

public final class EditTextUtil {

    /**
     * Called when the drawable at the end of an EditText is tapped.
     */
    public interface OnDrawableClickListener {
        void onClick();
    }

    public static void copyToClipboard(Editable content, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The content serves as both the clip's label and its text.
        ClipData clip = ClipData.newPlainText(content, content);
        clipboard.setPrimaryClip(clip);
    }

    public static void enableButtonWhenTextPresent(Context context, EditText editText, Button button) {
        // Both colors are resolved once here and captured by the watcher; the button is not
        // changed until the first text change.
        final @ColorInt int enabledColor = ColorUtil.getColor(R.color.primary, context);
        final @ColorInt int disabledColor = ColorUtil.getColor(R.color.azure_transparent_66, context);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                if (s.length() > 0) {
                    button.setEnabled(true);
                    button.setTextColor(enabledColor);
                } else {
                    button.setEnabled(false);
                    button.setTextColor(disabledColor);
                }
            }
        });
    }

    public static void setOnDrawableClickListener(EditText editText, final OnDrawableClickListener listener) {

        // This replaces any touch listener already set on the EditText.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 is the right slot in getCompoundDrawables order: left, top, right,
                    // bottom.
                    Drawable rightDrawable = editText.getCompoundDrawables()[2];
                    if (rightDrawable != null
                            && event.getRawX() >= (editText.getRight() - rightDrawable.getBounds().width())) {
                        listener.onClick();
                        consumed = true;
                    }
                }

                // Unconsumed events still reach the EditText's own touch handling.
                return consumed;
            }
        });
    }
}
