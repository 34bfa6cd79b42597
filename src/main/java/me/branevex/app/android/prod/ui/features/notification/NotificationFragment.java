package me.branevex.app.android.prod.ui.features.notification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.NotificationInteractor;
import me.branevex.app.android.prod.domain.dto.notification.Notification;
import me.branevex.app.android.prod.ui.contract.NotificationsContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.notification.adapter.NotificationAdapter;
import me.branevex.app.android.prod.ui.features.notification.model.NotificationActionListener;
import me.branevex.app.android.prod.ui.format.LayoutAdapter;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.ui.view.swipe.SwipeDismissCallback;
import me.branevex.app.android.prod.util.IntentUtil;

/**
 * Shows the notification list for the presenter; every view callback returns early unless isAdded() is
 * true, so late async results after the fragment is gone do nothing.
 */
public final class NotificationFragment extends Fragment implements NotificationsContract.View {

  @BindView(R.id.notification_recycler_view) RecyclerView recyclerView;
  @BindView(R.id.notification_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

  private NotificationsContract.Presenter presenter;
  private NotificationAdapter adapter;
  private View rootView;

  /**
   * rootView is kept only in this field, not in arguments, so a fragment the system recreates
   * without this factory has a null rootView and its snackbars use the fragment's own view.
   */
  public static NotificationFragment newInstance(View rootView) {
    NotificationFragment notificationFragment = new NotificationFragment();
    notificationFragment.rootView = rootView;
    return notificationFragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter =
        new NotificationPresenter((BaseAppActivity) getActivity(), this, new NotificationInteractor());
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View v = inflater.inflate(R.layout.fragment_notification, container, false);
    ButterKnife.bind(this, v);
    return v;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        presenter.refresh();
      }
    });

    presenter.start();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    adapter = null;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 100 is the request code navigateToUri passes when opening a link, so returning from that
    // screen reloads the list.
    if (requestCode == 100) {
      presenter.refresh();
    }
  }

  /**
   * Reloads each time the fragment becomes visible, so read state changed elsewhere shows up
   * without a manual pull. The pager sets the hint before the fragment is added when it opens on
   * this page; onViewCreated loads then.
   */
  @Override public void setUserVisibleHint(boolean visible) {
    super.setUserVisibleHint(visible);
    if (visible && isAdded()) {
      presenter.refresh();
    }
  }

  @Override public void showNotificationList(List<Notification> notifications) {
    if (!isAdded()) {
      return;
    }

    // The adapter and swipe helper are made once per view; later loads only swap the items, so the
    // touch helper is never attached twice.
    if (adapter == null) {
      adapter = new NotificationAdapter(getActivity(), notifications, new ItemListener(),
          ImageLoaderProvider.get(getActivity()));
      recyclerView.setAdapter(adapter);
      SwipeDismissCallback callback = new SwipeDismissCallback(adapter);
      ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
      touchHelper.attachToRecyclerView(recyclerView);
    } else {
      adapter.updateItems(notifications);
      if (recyclerView.getAdapter() != adapter) {
        recyclerView.setAdapter(adapter);
      }
    }
  }

  @Override public void showLoading(boolean isLoading) {
    if (!isAdded()) {
      return;
    }

    swipeRefreshLayout.setRefreshing(isLoading);
  }

  @Override public void showError(String error) {
    if (!isAdded()) {
      return;
    }

    Snackbar.make(snackbarParent(), error, Snackbar.LENGTH_SHORT).show();
  }

  @Override public void navigateToUri(Uri link) {
    if (!isAdded()) {
      return;
    }

    BaseAppActivity activity = (BaseAppActivity) getActivity();
    IntentUtil.startActivityForResultIfResolvable(activity, link, 100);
  }

  @Override public void showEmptyList() {
    if (!isAdded()) {
      return;
    }

    // An empty list replaces the notification adapter with a layout adapter, but the adapter field
    // is kept, so a later non-empty load updates it and attaches it to the recycler view again.
    recyclerView.setAdapter(new LayoutAdapter(R.layout.row_notification_empty_state,
        LayoutInflater.from(getActivity())));
  }

  @Override public void showNotificationDismissedMessage() {
    if (!isAdded()) {
      return;
    }

    final Snackbar snackbar =
        Snackbar.make(snackbarParent(), R.string.notification_marked_as_read, Snackbar.LENGTH_SHORT);
    // The listener reads the final snackbar local, which is why it is declared before the action
    // is set.
    snackbar.setAction(R.string.close, new View.OnClickListener() {
      @Override public void onClick(View v) {
        snackbar.dismiss();
      }
    });

    snackbar.show();
  }

  private View snackbarParent() {
    return rootView != null ? rootView : getView();
  }

  @Override public void setPresenter(NotificationsContract.Presenter presenter) {
    this.presenter = presenter;
  }

  private class ItemListener implements NotificationActionListener {

    @Override public void onNotificationClick(Notification notification) {
      presenter.onNotificationClick(notification);
    }

    @Override public void onNotificationDismissed(Notification notification) {
      presenter.onNotificationDismiss(notification);
    }

    @Override public void onMarkAllRead() {
      presenter.onMarkAllAsRead();
    }
  }
}
