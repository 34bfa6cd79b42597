package me.branevex.app.android.prod.ui.features.main.cards.listeners;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once the list end is within three items of view. It then waits for the item
 * count to change before calling again.
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {

  private LinearLayoutManager layoutManager;
  private final OnLoadMoreListener listener;

  private int previousTotal = 0; // The total number of items in the dataset after the last load
  private boolean loading = true; // True if we are still waiting for the last set of data to load.

  public PaginationScrollListener(LinearLayoutManager layoutManager, OnLoadMoreListener listener) {
    this.layoutManager = layoutManager;
    this.listener = listener;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    int visibleItemCount = recyclerView.getChildCount();
    int totalItemCount = layoutManager.getItemCount();
    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

    // No paging for lists with fewer than 20 items
    if (totalItemCount < 20) {
      return;
    }
    // loading starts true, so the first scroll on a list of 20 or more only records the count. Any
    // change in count, up or down, clears the flag.
    if (loading) {
      if (totalItemCount != previousTotal) {
        loading = false;
        previousTotal = totalItemCount;
      }
    }
    int visibleThreshold = 3;
    // For example, with 20 items, 5 visible and the first visible at 12, 20 - 5 = 15 <= 12 + 3, so
    // more are loaded.
    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
      // End has been reached
      listener.onLoadMore();

      // No further onLoadMore happens until getItemCount differs from previousTotal.
      loading = true;
    }
  }

  public interface OnLoadMoreListener {
    void onLoadMore();
  }

}
