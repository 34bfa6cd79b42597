// Stand-in for KeepSafe TapTargetView's TapTargetView (com.getkeepsafe.taptargetview), which can't be
// had here: an overlay over the whole activity in the target's outer colour, with the title and
// description and a clear frame over the target. A tap on the target calls Listener.onTargetClick,
// a tap elsewhere Listener.onTargetCancel when the target is cancelable; the default Listener then
// dismisses, which removes the overlay and calls onTargetDismissed.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TapTargetView extends FrameLayout {
    private final TapTarget target;
    private final Listener listener;
    private final View hole;
    private boolean visible;

    TapTargetView(Context context, final TapTarget target, final Listener listener) {
        super(context);
        this.target = target;
        this.listener = listener;
        int outerColor = ContextCompat.getColor(context, target.outerCircleColorRes);
        // A flat overlay over the whole window, with its alpha forced to a fixed value, in place
        // of the library's animated circles around the target.
        setBackgroundColor((outerColor & 0x00FFFFFF) | 0xE6000000);
        if (target.drawShadow) {
            setElevation(8 * getResources().getDisplayMetrics().density);
        }

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        texts.setPadding(padding, padding, padding, padding);
        texts.addView(text(context, target.title, 20));
        texts.addView(text(context, target.description, 16));
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        hole = new View(context);
        hole.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTargetClick(TapTargetView.this);
            }
        });
        addView(hole, new LayoutParams(0, 0));

        // Every tap off the target counts as outside. The library sends taps on its outer circle
        // to onOuterCircleClick instead, which this stub lacks.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (target.cancelable) {
                    listener.onTargetCancel(TapTargetView.this);
                }
            }
        });
    }

    private TextView text(Context context, CharSequence value, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(ContextCompat.getColor(context, target.textColorRes));
        view.setTypeface(target.typeface);
        return view;
    }

    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        TapTargetView view = new TapTargetView(activity, target, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.visible = true;
        return view;
    }

    /** Places the clear frame over the target, wherever the target now is. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View targetView = target.targetView();
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationInWindow(own);
        targetView.getLocationInWindow(at);
        int x = at[0] - own[0];
        int y = at[1] - own[1];
        hole.layout(x, y, x + targetView.getWidth(), y + targetView.getHeight());
    }

    public boolean isVisible() {
        return visible;
    }

    /** tappedTarget tells the listener whether the user chose the target. */
    public void dismiss(boolean tappedTarget) {
        // The overlay is removed at once, with none of the library's exit animation.
        if (!visible) {
            return;
        }
        visible = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        listener.onTargetDismissed(this, tappedTarget);
    }

    public static class Listener {
        public void onTargetClick(TapTargetView view) {
            view.dismiss(true);
        }

        public void onTargetCancel(TapTargetView view) {
            view.dismiss(false);
        }

        public void onTargetDismissed(TapTargetView view, boolean tappedTarget) {
        }
    }
}
