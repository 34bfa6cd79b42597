/*
 * Shows brand categories as a selectable RecyclerView list where position 0 stands for all
 * categories and the other rows toggle one by one. Each BrandCategory is wrapped with a selected
 * flag. Binding paints the background and check mark from that flag and attaches a click listener
 * that holds the row's position. Clicks move the selection between the all entry and single
 * entries, redraw only the rows that changed, scroll to the clicked row and report to
 * SelectionListener. getSelectedCategories gives only the single choices, never the all entry.
 */
package me.branevex.app.android.prod.ui.features.main.categories;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.BrandCategory;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;

public final class BrandCategoriesAdapter extends RecyclerView.Adapter<BrandCategoriesAdapter.ViewHolder> {
    private final RecyclerView recyclerView;
    private final LayoutInflater inflater;
    private final ImageLoader imageLoader;
    private final List<SelectableCategory> items;
    private final SelectionListener listener;

    /**
     * categories must not be empty, since items.get(0) below throws IndexOutOfBoundsException on
     * an empty list. The RecyclerView is kept only so clicks and selectAll can scroll it.
     */
    public BrandCategoriesAdapter(RecyclerView recyclerView, List<BrandCategory> categories, Context context, SelectionListener listener) {
        this.recyclerView = recyclerView;
        items = new ArrayList<>(categories.size());
        this.listener = listener;
        for (BrandCategory category : categories) {
            items.add(new SelectableCategory(category));
        }
        // The first entry stands for "all categories" and starts selected.
        items.get(0).selected = true;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoaderProvider.get(context);
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_brand_category_filter, parent, false));
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        SelectableCategory selectableCategory = items.get(position);
        holder.nameText.setText(selectableCategory.category.title());
        imageLoader.load(selectableCategory.category.image(), holder.imageView);
        if (selectableCategory.selected) {
            holder.rootLayout.setBackgroundResource(R.drawable.background_selected_category);
            holder.checkedImage.setVisibility(View.VISIBLE);
        } else {
            holder.rootLayout.setBackgroundResource(R.drawable.background_raised_button_white);
            holder.checkedImage.setVisibility(View.GONE);
        }
        // A new listener is made on each bind and holds the position from bind time. It stays
        // correct because items never changes order or size after construction.
        holder.rootLayout.setOnClickListener(new CategoryClickListener(selectableCategory, position));
    }

    @Override public int getItemCount() {
        return items.size();
    }

    /**
     * Index 0 is skipped, so choosing all gives an empty list. Example: with rows [all, A, B] and
     * only A selected the result is [A]; with only all selected it is [].
     */
    public List<BrandCategory> getSelectedCategories() {
        List<BrandCategory> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            SelectableCategory item = items.get(i);
            if (item.selected && i != 0) {
                result.add(item.category);
            }
        }
        return result;
    }

    /**
     * Notifies each row it deselects, so only changed rows redraw. It then reselects row 0,
     * scrolls to the top and calls onAllSelected, not onCategorySelectionChange.
     */
    public void selectAll() {
        for (int i = 0; i < items.size(); i++) {
            SelectableCategory item = items.get(i);
            if (item.selected) {
                item.selected = false;
                notifyItemChanged(i);
            }
        }
        items.get(0).selected = true;
        notifyItemChanged(0);
        recyclerView.smoothScrollToPosition(0);
        listener.onAllSelected();
    }

    public interface SelectionListener {
        void onCategorySelectionChange(List<BrandCategory> categories);
        void onAllSelected();
    }

    /**
     * selected starts false for every wrapper, and the constructor then sets it on the first one.
     */
    private static final class SelectableCategory {
        final BrandCategory category;
        boolean selected;

        private SelectableCategory(BrandCategory category) {
            this.category = category;
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_brand_category_root)
        ViewGroup rootLayout;
        @BindView(R.id.row_brand_category_text)
        TextView nameText;
        @BindView(R.id.row_brand_category_image)
        ImageView imageView;
        @BindView(R.id.row_brand_category_checked_image)
        ImageView checkedImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class CategoryClickListener implements View.OnClickListener {
        private final SelectableCategory item;
        private final int position;

        CategoryClickListener(SelectableCategory item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override public void onClick(View v) {
            SelectableCategory allCategory = items.get(0);
            // Any click on a single category first drops the all entry, so all and single choices
            // are never selected together after this branch.
            if (position != 0) {
                if (allCategory.selected) {
                    allCategory.selected = false;
                    notifyItemChanged(0);
                }
                item.selected = !item.selected;
                boolean hasSelected = false;
                // Row 0 was cleared just above, so this scan only finds single choices. Example: A
                // is the only selected row and is clicked; A turns off, nothing is found, and all
                // is selected again.
                for (SelectableCategory category : items) {
                    if (category.selected) {
                        hasSelected = true;
                        break;
                    }
                }
                // Nothing left selected: fall back to "all categories".
                if (!hasSelected) {
                    allCategory.selected = true;
                    notifyItemChanged(0);
                }
                notifyItemChanged(position);
                // This runs after the fallback, so an empty list here means the all entry is now
                // selected.
                listener.onCategorySelectionChange(getSelectedCategories());
            } else {
                // Clicking all also runs when it is already selected, which redraws row 0 and
                // calls onAllSelected again.
                selectAll();
            }
            // Both branches end by scrolling to the clicked row; for the all row this repeats the
            // scroll to 0 that selectAll starts.
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
