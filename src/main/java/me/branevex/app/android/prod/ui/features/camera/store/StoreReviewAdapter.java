/*
 * Shows review tags as toggle buttons in a grid and remembers which ones the user selected. Each
 * tag string becomes a ReviewTag, whose selected flag is the source of truth. Binding a row copies
 * that flag into the recycled ToggleButton and attaches a listener that writes changes back to the
 * same ReviewTag. getSelectedTags reads the flags, so selections survive scrolling and view reuse.
 */
package me.branevex.app.android.prod.ui.features.camera.store;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.R;

final class StoreReviewAdapter extends RecyclerView.Adapter<StoreReviewAdapter.ViewHolder> {

    private final List<ReviewTag> tags;
    private final LayoutInflater inflater;

    StoreReviewAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        this.tags = new ArrayList<>();
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        bindTag(holder, position);
    }

    public void addTags(List<String> tagList) {
        // Duplicates are kept as separate rows, and a second call appends to the list rather than
        // replacing it.
        for (String tag : tagList) {
            tags.add(new ReviewTag(tag));
        }
        notifyDataSetChanged();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new StoreReviewAdapter.ViewHolder(inflater.inflate(R.layout.row_store_review_tag, parent, false));
    }

    public void bindTag(ViewHolder holder, int position) {
        ReviewTag tag = tags.get(position);
        String text = tag.text;
        holder.tag.setText(text);
        // Text on and text off are both set to the tag text, so toggling does not swap the label
        // for the button's default on/off text.
        holder.tag.setTextOff(text);
        holder.tag.setTextOn(text);
        // The old listener is removed first; otherwise setChecked would fire it and write this
        // tag's state into the ReviewTag last bound to this recycled holder.
        holder.tag.setOnCheckedChangeListener(null);
        holder.tag.setChecked(tag.selected);
        holder.tag.setOnCheckedChangeListener(new TagCheckListener(tag));
    }

    @Override public int getItemCount() {
        return tags.size();
    }

    /**
     * Returns texts in list order, or an empty list when nothing is selected.
     */
    public List<String> getSelectedTags() {
        List<String> selectedTags = new ArrayList<>();
        for (ReviewTag reviewTag : tags) {
            if (reviewTag.selected) {
                selectedTags.add(reviewTag.text);
            }
        }
        return selectedTags;
    }

    private static final class ReviewTag {
        final String text;
        boolean selected;

        private ReviewTag(String text) {
            this.text = text;
        }
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.store_review_tag) ToggleButton tag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private static final class TagCheckListener implements CompoundButton.OnCheckedChangeListener {

        private final ReviewTag tag;

        TagCheckListener(ReviewTag tag) {
            this.tag = tag;
        }

        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            tag.selected = isChecked;
        }
    }
}
