/*
 * Fills a ViewHolder's three view fields from its row layout by id, and clears them again on
 * unbind. The constructor looks up each view in source and casts it to the field's type. unbind
 * drops the holder reference and nulls the fields, so a second call throws.
 */
package me.branevex.app.android.prod.ui.features.main.cards.content;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class InvalidStateBrandsCardsAdapter$ViewHolder_ViewBinding implements Unbinder {

  private InvalidStateBrandsCardsAdapter.ViewHolder target;

  public InvalidStateBrandsCardsAdapter$ViewHolder_ViewBinding(
      InvalidStateBrandsCardsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has another
    // type, and its message names the quoted field.
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.row_invalid_cards_button, "field 'refreshButton'",
        Button.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.row_invalid_cards_text, "field 'messageText'",
        TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.row_invalid_cards_image, "field 'image'", ImageView.class);
  }


  @Override
  public void unbind() {
    InvalidStateBrandsCardsAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshButton = null;
    target.messageText = null;
    target.image = null;
  }
}
