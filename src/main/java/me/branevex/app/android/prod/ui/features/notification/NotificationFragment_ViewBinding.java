/*
 * Copies the two views from the fragment's layout into its recyclerView and swipeRefreshLayout
 * fields, and unbind sets them back to null.
 */
package me.branevex.app.android.prod.ui.features.notification;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class NotificationFragment_ViewBinding implements Unbinder {

  private NotificationFragment target;

  /**
   * Each lookup fails at once if the layout lacks the id or the view has another type, so a
   * changed layout shows up when binding rather than later.
   */
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.notification_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.notification_swipe_refresh, "field 'swipeRefreshLayout'",
            SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    NotificationFragment target = this.target;
    // Clearing target makes unbind one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
