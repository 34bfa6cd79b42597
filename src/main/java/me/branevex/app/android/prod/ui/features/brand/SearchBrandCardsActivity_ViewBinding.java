/*
 * Binds SearchBrandCardsActivity's views with ButterKnife. The constructor looks up the recycler,
 * search field and clear image by id in source and stores them in the activity's fields. It
 * attaches click listeners that call onClearClick and onBackArrowClick. unbind reverses this once,
 * clearing the fields and the listeners; a second call throws.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class SearchBrandCardsActivity_ViewBinding implements Unbinder {
    private SearchBrandCardsActivity target;
    /**
     * Kept so unbind can remove this view's listener.
     */
    private View clearImageView;
    private View backArrowView;

    public SearchBrandCardsActivity_ViewBinding(final SearchBrandCardsActivity target, View source) {
        this.target = target;
        // A required lookup fails with an exception when the id is missing from source; the quoted
        // description names the field in that message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_brand_cards_recycler, "field 'recyclerView'", RecyclerView.class);
        target.searchQueryEdit = Utils.findRequiredViewAsType(source, R.id.search_brand_cards_edit, "field 'searchQueryEdit'", EditText.class);

        View clearView = Utils.findRequiredView(source, R.id.search_brand_cards_clear_image, "field 'clearImage' and method 'onClearClick'");
        target.clearImage = Utils.castView(clearView, R.id.search_brand_cards_clear_image, "field 'clearImage'", ImageView.class);
        this.clearImageView = clearView;
        clearImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });

        // The back arrow has no field on the activity; only its click listener is bound.
        View backView = Utils.findRequiredView(source, R.id.search_brand_cards_back_image, "method 'onBackArrowClick'");
        this.backArrowView = backView;
        backArrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackArrowClick();
            }
        });
    }

    @Override
    public void unbind() {
        SearchBrandCardsActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind fails here instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.searchQueryEdit = null;
        target.clearImage = null;

        clearImageView.setOnClickListener(null);
        clearImageView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
