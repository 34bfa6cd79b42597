/*
 * Click handler that sends the user to the camera flow through CameraNavigator.start, passing the
 * stored id, search query and radius fixed at construction. The second argument is always 0L,
 * whatever the click.
 */
package me.branevex.app.android.prod.ui.features.main.cards.listeners;

import android.content.Context;
import android.view.View;

import me.branevex.app.android.prod.ui.features.camera.CameraNavigator;

public final class WinPointsClickListener implements View.OnClickListener {

  private final Context context;
  private final long id;
  private final String query;
  private final double radius;

  public WinPointsClickListener(Context context, long id, String query, double radius) {
    this.context = context;
    this.id = id;
    this.query = query;
    this.radius = radius;
  }

  @Override
  public void onClick(View v) {
    CameraNavigator.start(context, id, 0L, query, radius);
  }
}
