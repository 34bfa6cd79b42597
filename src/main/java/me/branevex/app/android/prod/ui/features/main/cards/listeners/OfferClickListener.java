/*
 * Click handler that opens the redeemable detail screen for an offer. On each click it builds the
 * offer intent for the stored id and starts it from the stored context.
 */
package me.branevex.app.android.prod.ui.features.main.cards.listeners;

import android.content.Context;
import android.view.View;

import me.branevex.app.android.prod.ui.features.redeemable.RedeemableDetailActivity;

public final class OfferClickListener implements View.OnClickListener {

  private final Context context;
  private final long id;

  public OfferClickListener(Context context, long id) {
    this.context = context;
    this.id = id;
  }

  @Override
  public void onClick(View v) {
    context.startActivity(RedeemableDetailActivity.newOfferIntent(id, context));
  }
}
