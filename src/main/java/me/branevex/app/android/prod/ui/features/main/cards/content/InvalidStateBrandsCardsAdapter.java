/*
 * Supplies a one-row RecyclerView list that shows an error or empty message with a refresh button
 * in place of brand cards. The state code given to the constructor decides, in onBindViewHolder,
 * which text, image and button label the row gets. Any code other than 100 or 200 makes binding
 * throw. Every button press goes through one shared RetryClickListener to the callback given at
 * construction.
 */
package me.branevex.app.android.prod.ui.features.main.cards.content;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.util.TextViewUtil;

public final class InvalidStateBrandsCardsAdapter extends RecyclerView.Adapter<InvalidStateBrandsCardsAdapter.ViewHolder> {

  private final int state;
  private final LayoutInflater inflater;
  private final RetryClickListener clickListener;

  /**
   * state must be 100 or 200, or the first bind throws. The context supplies the inflater, and
   * later also the context used for the button's start drawable.
   */
  public InvalidStateBrandsCardsAdapter(int state, Context context, InvalidStateCallback callback) {
    this.state = state;
    this.inflater = LayoutInflater.from(context);
    this.clickListener = new RetryClickListener(callback);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    // attachToRoot is false so that RecyclerView attaches the row itself while the row still takes
    // parent's layout params.
    return new ViewHolder(inflater.inflate(R.layout.row_invalid_state_brand_cards, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    switch (state) {
      // brands could not be loaded
      case 100: {
        holder.refreshButton.setText(R.string.refresh_brands);
        holder.image.setImageResource(R.drawable.image_error_loading_list);
        holder.messageText.setText(R.string.error_loading_brands_try_again);
        break;
      }
      // no brand cards
      case 200: {
        holder.refreshButton.setText(R.string.try_again);
        holder.image.setImageResource(R.drawable.image_empty_brand_cards);
        holder.messageText.setText(R.string.empty_brand_cards_message);
        break;
      }
      default: {
        throw new IllegalStateException("Unknown sate: requestedState = " + state);
      }
    }
    // The listener and the drawable are set after the switch, so both states share them. The
    // drawable is resolved through the inflater's context.
    holder.refreshButton.setOnClickListener(clickListener);
    TextViewUtil.setStartDrawable(holder.refreshButton,R.drawable.ic_refresh_vector,
        inflater.getContext());
  }

  @Override
  public int getItemCount() {
    return 1;
  }

  static final class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.row_invalid_cards_button)
    Button refreshButton;
    @BindView(R.id.row_invalid_cards_text)
    TextView messageText;
    @BindView(R.id.row_invalid_cards_image)
    ImageView image;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  private static final class RetryClickListener implements View.OnClickListener {

    private final InvalidStateCallback listener;

    RetryClickListener(InvalidStateCallback listener) {
      this.listener = listener;
    }

    @Override
    public void onClick(View v) {
      listener.onEnableLocationClick();
    }
  }

  public interface InvalidStateCallback {
    void onEnableLocationClick();
  }
}
