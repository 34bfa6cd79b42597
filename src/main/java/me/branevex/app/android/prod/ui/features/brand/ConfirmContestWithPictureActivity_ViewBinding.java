/*
 * Connects the close and send picture buttons of ConfirmContestWithPictureActivity to onCloseClick
 * and onSendPictureClick through debounced click listeners. Each button is kept so unbind can
 * detach its listener.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public class ConfirmContestWithPictureActivity_ViewBinding<T extends ConfirmContestWithPictureActivity> implements Unbinder {
  protected T target;

  private View closeButton;
  private View sendPictureButton;

  public ConfirmContestWithPictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contest_reproved_close, "method 'onCloseClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // view is reused for the second lookup. Each button is saved in its own field first so that
    // both listeners can be released in unbind.
    view = Utils.findRequiredView(source, R.id.contest_reproved_send_picture, "method 'onSendPictureClick'");
    sendPictureButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendPictureClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so any later call throws here before touching the buttons.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    sendPictureButton.setOnClickListener(null);
    sendPictureButton = null;
  }
}
