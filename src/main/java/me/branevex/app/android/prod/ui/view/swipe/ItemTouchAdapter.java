/*
 * canDismiss decides for each row whether swiping is enabled; onItemDismiss receives the swiped
 * row's adapter position.
 */
package me.branevex.app.android.prod.ui.view.swipe;

import android.support.v7.widget.RecyclerView;

/**
 * An adapter whose rows can be swiped away, as SwipeDismissCallback asks it.
 */
public interface ItemTouchAdapter {

  void onItemDismiss(int position);

  boolean canDismiss(RecyclerView.ViewHolder viewHolder);
}
