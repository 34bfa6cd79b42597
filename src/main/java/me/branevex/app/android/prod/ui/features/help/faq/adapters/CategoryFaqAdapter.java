/*
 * Feeds a RecyclerView with one title row, one row per FAQ category and, optionally, a trailing
 * contact-us row. Each position maps to one of three view types, and each type is inflated from
 * its own layout but held by the same ViewHolder class. Category rows load the category image and
 * title and report taps through CategoryFaqListener; the contact-us row reports its own tap the
 * same way. The category list and the contact-us flag are fixed at construction, so the row
 * positions are computed once.
 */
package me.branevex.app.android.prod.ui.features.help.faq.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;

public final class CategoryFaqAdapter extends RecyclerView.Adapter<CategoryFaqAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final ImageLoader imageLoader;
    private final List<CategoryFaqEntity> categories;
    private final boolean showContactUs;
    private final CategoryFaqListener listener;
    /**
     * Has meaning only when showContactUs is true; every read checks that flag first, so the 0
     * stored otherwise never matches the title row.
     */
    private final int contactUsPosition;

    public CategoryFaqAdapter(List<CategoryFaqEntity> categories, boolean showContactUs,  Context context, CategoryFaqListener listener) {
        this.categories = categories;
        this.showContactUs = showContactUs;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = ImageLoaderProvider.get(context);
        // The contact-us row follows the title row and all category rows
        if(showContactUs) {
            // With 3 categories the title takes position 0, the categories take 1 to 3, and the
            // contact-us row lands at 4.
            this.contactUsPosition = categories.size() + 1;
        } else {
            this.contactUsPosition = 0;
        }
    }

    // 2: title row, 1: contact-us row, 0: category row
    @Override
    public int getItemViewType( int position) {
        // With 3 categories and contact-us shown, position 0 gives 2, position 4 gives 1, and
        // positions 1 to 3 give 0.
        return position == 0?2:(this.showContactUs && position == this.contactUsPosition?1:0);
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        ViewHolder holder;
        // Each view type picks a different row layout; any other value throws at once instead of
        // binding the wrong layout.
        switch(viewType) {
            case 0:
                holder = new ViewHolder(this.inflater.inflate(R.layout.row_category_faq, parent, false));
                break;
            case 1:
                holder = new ViewHolder(this.inflater.inflate(R.layout.row_contact_us, parent, false));
                break;
            case 2:
                holder = new ViewHolder(this.inflater.inflate(R.layout.row_category_faq_title, parent, false));
                break;
            default:
                throw new IllegalStateException("Invalid viewType: " + viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // The title row at position 0 has no data to bind and stays as it was inflated.
        if(position != 0) {
            if(this.showContactUs && position == this.contactUsPosition) {
                // Only the contact-us layout provides this view; holders built from the other
                // layouts leave it null.
                assert holder.contactUsClickableView != null;

                // A new listener is attached on every bind, replacing the one set when this holder
                // showed an earlier position.
                holder.contactUsClickableView.setOnClickListener(new ContactUsClickListener(this.listener));
            } else {
                // Subtracting one skips the title row, so position 1 maps to the first category.
                CategoryFaqEntity category = this.categories.get(position - 1);


                assert holder.imageView != null;
                this.imageLoader.load(category.getImage(), holder.imageView);
                assert holder.textView != null;
                holder.textView.setText(category.getTitle());

                assert holder.clickableView != null;
                holder.clickableView.setOnClickListener(new CategoryClickListener(category, this.listener));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the title, plus one more when contact-us is shown: 3 categories give 4
        // rows, or 5 with contact-us.
        return this.showContactUs?this.categories.size() + 2:this.categories.size() + 1;
    }

    /**
     * Static and holding only the listener, so it keeps no reference to the adapter.
     */
    private static final class ContactUsClickListener implements View.OnClickListener {
        private final CategoryFaqAdapter.CategoryFaqListener listener;

        private ContactUsClickListener(CategoryFaqListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick( View v) {
            this.listener.onContactUsClick();
        }
    }

    /**
     * Captures the category bound at that moment, so a recycled holder reports the category it was
     * last bound to.
     */
    private static final class CategoryClickListener implements View.OnClickListener {
        private final CategoryFaqEntity entity;
        private final CategoryFaqAdapter.CategoryFaqListener listener;

        private CategoryClickListener( CategoryFaqEntity entity, CategoryFaqAdapter.CategoryFaqListener listener) {
            this.entity = entity;
            this.listener = listener;
        }

        @Override
        public void onClick( View v) {
            this.listener.onCategoryClick(this.entity);
        }
    }

    /**
     * Receives row taps from the adapter; its implementation is supplied by whoever creates the
     * adapter.
     */
    public interface CategoryFaqListener {
        void onCategoryClick( CategoryFaqEntity category);

        void onContactUsClick();
    }

    /**
     * Shared by all three row types; only the views present in the inflated layout are filled, and
     * the rest stay null.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.row_contact_us_clickable_view)
        View contactUsClickableView;
         @BindView(R.id.row_category_faq_clickable_view)
        View clickableView;
         @BindView(R.id.row_category_faq_image)
        ImageView imageView;
         @BindView(R.id.row_category_faq_text)
        TextView textView;

        public ViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
