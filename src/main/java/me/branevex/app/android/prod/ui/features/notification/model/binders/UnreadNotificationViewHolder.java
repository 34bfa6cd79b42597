/*
 * Unread notification row that reuses the read row's layout and binding and changes only the
 * styling, once, when the holder is built.
 */
package me.branevex.app.android.prod.ui.features.notification.model.binders;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import me.branevex.app.android.prod.R;

/**
 * An unread notification row: the read row with a tinted background and a bold title. Only these
 * rows can be swiped away.
 */
public final class UnreadNotificationViewHolder extends ReadNotificationViewHolder {

  public UnreadNotificationViewHolder(LayoutInflater inflater, ViewGroup parent) {
    super(inflater, parent);
    // The restyle sits in the constructor, not in a binder, so each unread holder is styled once.
    // Because holders are created per view type, a read row never gets these styles.
    itemView.setBackgroundResource(R.color.ice);
    titleText.setTypeface(Typeface.DEFAULT_BOLD);
  }
}
