/*
 * Shows a single row asking the user to turn on location, with a second option to pick a place
 * instead. Each bind attaches new listeners that forward the two button presses to
 * onEnableLocationClick and onPickPlaceClick on the callback given at construction. It also adds a
 * map pin icon to the start of the pick-place button. The adapter holds no data, so every bind
 * sets up the row the same way.
 */
package me.branevex.app.android.prod.ui.features.main.cards.content;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.util.TextViewUtil;

public final class LocationNotEnabledBrandsCardsAdapter extends
    RecyclerView.Adapter<LocationNotEnabledBrandsCardsAdapter.ViewHolder> {

  private final LayoutInflater inflater;
  private final LocationCallback callback;

  public LocationNotEnabledBrandsCardsAdapter(Context context, LocationCallback callback) {
    this.inflater = LayoutInflater.from(context);
    this.callback = callback;
  }

  @Override
  public int getItemCount() {
    return 1;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    // attachToRoot is false because RecyclerView attaches the returned row itself.
    return new ViewHolder(
        inflater.inflate(R.layout.row_location_not_enabled_brands_cards, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // New listener objects are made on every bind. They hold only the callback, so a recycled
    // holder simply gets an equivalent replacement.
    holder.enableLocationButton.setOnClickListener(new EnableLocationClickListener(callback));
    holder.pickLocationButton.setOnClickListener(new PickPlaceClickListener(callback));
    TextViewUtil.setStartDrawable(holder.pickLocationButton,R.drawable.ic_map_pin_vector,
        inflater.getContext());
  }

  public interface LocationCallback {
    void onEnableLocationClick();

    void onPickPlaceClick();
  }

  static final class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.row_location_not_enabled_button)
    Button enableLocationButton;
    @BindView(R.id.row_location_not_enabled_select_place_button)
    TextView pickLocationButton;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Being a static nested class, it keeps no reference to the adapter, only to the callback it
   * forwards to.
   */
  private static final class EnableLocationClickListener implements View.OnClickListener {

    private final LocationCallback listener;

    EnableLocationClickListener(LocationCallback listener) {
      this.listener = listener;
    }

    @Override
    public void onClick(View v) {
      listener.onEnableLocationClick();
    }
  }

  private static final class PickPlaceClickListener implements View.OnClickListener {

    private final LocationCallback listener;

    PickPlaceClickListener(LocationCallback listener) {
      this.listener = listener;
    }

    @Override
    public void onClick(View v) {
      listener.onPickPlaceClick();
    }
  }
}
