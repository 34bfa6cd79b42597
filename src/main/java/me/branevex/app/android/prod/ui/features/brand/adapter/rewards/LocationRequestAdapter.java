/*
 * Shows one row asking the user to turn on location, and forwards taps on its button to the
 * OnEnableLocationListener given at construction.
 */
package me.branevex.app.android.prod.ui.features.brand.adapter.rewards;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.branevex.app.android.prod.R;

public final class LocationRequestAdapter extends RecyclerView.Adapter<LocationRequestAdapter.ViewHolder> {

    private final Context                context;
    private final OnEnableLocationListener listener;

    public LocationRequestAdapter(Context context, OnEnableLocationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // There is exactly one row at all times; nothing in the adapter changes its content.
        return 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the constructor's context rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_location_request_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener is set on every bind, which only replaces the same behavior, since there is
        // one row and one listener.
        holder.enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEnableLocation();
            }
        });
    }

    /**
     * A single callback, fired on each button tap; the adapter passes no arguments.
     */
    public interface OnEnableLocationListener {

        void onEnableLocation();
    }

    final static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_location_request_button) Button enableButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
