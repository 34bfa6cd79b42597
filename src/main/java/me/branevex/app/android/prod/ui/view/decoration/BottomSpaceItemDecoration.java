/*
 * Adds bottom padding only to the item whose adapter position equals the item count minus one.
 */
package me.branevex.app.android.prod.ui.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the given space below the last item of a list, so it can scroll clear of what covers the
 * bottom of the screen.
 */
public final class BottomSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public BottomSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adapter position is compared with the state's item count: with 5 items, only position 4
        // gets the space.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
