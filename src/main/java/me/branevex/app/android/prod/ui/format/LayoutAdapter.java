/*
 * RecyclerView adapter that always reports exactly one item, inflated from a fixed layout
 * resource. Binding goes through a hook that does nothing here.
 */
package me.branevex.app.android.prod.ui.format;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Simple adapter that shows a single view inflated from the given layout.
 */
public final class LayoutAdapter extends RecyclerView.Adapter {
    private final int layoutId;
    private final LayoutInflater inflater;

    public LayoutAdapter(int layoutId, LayoutInflater inflater) {
        this.layoutId = layoutId;
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching to the RecyclerView, while the parent is
        // still used to resolve layout params.
        return new ItemViewHolder(inflater.inflate(layoutId, parent, false));
    }

    public void bindItemViewHolder(ItemViewHolder view, int position) {
        // do nothing in this impl
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so position is always 0.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns the ItemViewHolder built by
        // createItemViewHolder.
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
