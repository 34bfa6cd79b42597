/*
 * Click handler for a brand card that opens the brand details screen for the brand id captured at
 * construction, using the stored context to start it.
 */
package me.branevex.app.android.prod.ui.features.main.cards.listeners;

import android.content.Context;
import android.view.View;

import me.branevex.app.android.prod.ui.features.brand.BrandDetailsActivity;

public final class CardClickListener implements View.OnClickListener {

  private final Context context;
  private final long brandId;

  public CardClickListener(Context context, long brandId) {
    this.context = context;
    this.brandId = brandId;
  }

  @Override
  public void onClick(View v) {
    BrandDetailsActivity.start(context, brandId);
  }
}
