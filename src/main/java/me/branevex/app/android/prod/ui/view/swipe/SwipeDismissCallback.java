/*
 * ItemTouchHelper asks getSwipeDirs for each row as a gesture begins, and rows the adapter refuses
 * get no directions. A finished swipe is passed on to the adapter, which must remove or restore
 * the row itself.
 */
package me.branevex.app.android.prod.ui.view.swipe;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Lets the rows the adapter allows be swiped left or right, and hands a swiped row's position to
 * the adapter; rows can't be moved.
 */
public final class SwipeDismissCallback extends ItemTouchHelper.SimpleCallback {

  private final ItemTouchAdapter adapter;

  public SwipeDismissCallback(ItemTouchAdapter adapter) {
    // No drag directions; swipes to the left and right.
    super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    this.adapter = adapter;
  }

  @Override public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // Returning 0 disables swiping for that row only.
    return adapter.canDismiss(viewHolder) ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
  }

  @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {
    return false;
  }

  @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    adapter.onItemDismiss(viewHolder.getAdapterPosition());
  }
}
