/*
 * Search screen for brand cards that also passes device location to a BrandSearchContract
 * presenter. Each edit to the query box goes through SearchTextWatcher to presenter.searchBrand.
 * Location changes and a permission denial from LocationBaseActivity are forwarded as well. The
 * presenter answers through showCards, showNotFound, showEmptyState or showError, and each of
 * these replaces the recycler's adapter. onCreate builds a BrandSearchPresenter with this view,
 * but the presenter field and the text watcher are set only in bindPresenter. That call must
 * happen before onStart calls attach.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.Coordinates;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.contract.BrandSearchContract;
import me.branevex.app.android.prod.ui.features.LocationBaseActivity;
import me.branevex.app.android.prod.ui.features.brand.adapter.SearchBrandCardsNoResultsAdapter;
import me.branevex.app.android.prod.ui.features.main.MainActivity;
import me.branevex.app.android.prod.ui.features.main.cards.BrandCardsAdapter;
import me.branevex.app.android.prod.ui.format.LayoutAdapter;
import me.branevex.app.android.prod.ui.view.SimpleTextWatcher;
import me.branevex.app.android.prod.ui.view.decoration.SpaceItemDecoration;
import me.branevex.app.android.prod.util.KeyboardUtils;

public final class SearchBrandCardsActivity extends LocationBaseActivity implements BrandSearchContract.View {
    @BindView(R.id.search_brand_cards_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.search_brand_cards_edit)
    EditText searchQueryEdit;
    @BindView(R.id.search_brand_cards_clear_image)
    ImageView clearImage;

    private BrandSearchContract.Presenter presenter;

    @Override
    public void setPresenter(@NonNull final BrandSearchContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    public static void start(@NonNull final Context context) {
        final Intent intent = new Intent(context, SearchBrandCardsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_brand_cards);
        ButterKnife.bind(this);
        // The clear icon starts hidden, and the text watcher shows it once there is text.
        clearImage.setVisibility(View.INVISIBLE);
        final float spacing = getResources().getDimension(R.dimen.categories_filter_spacing);
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) spacing));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll of more than 10 pixels hides the keyboard. Small jitters
                // and upward scrolls with negative dy leave it open.
                if (dy > 10) {
                    KeyboardUtils.hideKeyboard(SearchBrandCardsActivity.this);
                }
            }
        });
        // The presenter is not kept from this expression. The field is filled only via
        // setPresenter.
        new BrandSearchPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // attach and detach are paired with start and stop, so the presenter is attached only
        // while the screen is visible.
        presenter.attach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detach();
    }

    @OnClick(R.id.search_brand_cards_back_image)
    void onBackArrowClick() {
        onBackPressed();
    }

    @OnClick(R.id.search_brand_cards_clear_image)
    void onClearClick() {
        // Clearing the text fires the watcher, which hides the clear icon and calls searchBrand
        // with an empty query.
        searchQueryEdit.setText("");
        searchQueryEdit.requestFocus();
        KeyboardUtils.showKeyboard(searchQueryEdit);
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started before this screen finishes, so leaving the search always lands
        // on the main screen. A card tap in showCards goes through this path too.
        MainActivity.start(this);
        KeyboardUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void onLocationChanged(@Nullable final LatLng location) {
        super.onLocationChanged(location);
        // A null location is passed on as null coordinates rather than being dropped.
        if (location != null) {
            presenter.onNewCoordinates(Coordinates.create(location.latitude, location.longitude));
        } else {
            presenter.onNewCoordinates(null);
        }
    }

    @Override
    protected void onLocationPermissionDenied() {
        super.onLocationPermissionDenied();
        presenter.onLocationPermissionNotEnabled();
    }

    public void bindPresenter(@NonNull final BrandSearchContract.Presenter presenter) {
        this.presenter = presenter;
        // The watcher keeps the presenter passed here, so searches go to it even if the field is
        // reassigned later.
        searchQueryEdit.addTextChangedListener(new SearchTextWatcher(presenter));
    }

    @Override
    public void showError() {
        recyclerView.setAdapter(new LayoutAdapter(R.layout.row_brand_items_error, LayoutInflater.from(this)));
    }

    @Override
    public void showEmptyState() {
        recyclerView.setAdapter(new LayoutAdapter(R.layout.row_brand_cards_search_loading, LayoutInflater.from(this)));
    }

    @Override
    public void showNotFound(@NonNull final String queryString) {
        recyclerView.setAdapter(new SearchBrandCardsNoResultsAdapter(LayoutInflater.from(this), queryString));
    }

    @Override
    public void showCards(@NonNull List<BrandCardEntity> cardEntities) {
        final BrandCardsAdapter adapter = new BrandCardsAdapter(this, LayoutInflater.from(this), 200, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a card just leaves through onBackPressed, which opens MainActivity.
                onBackPressed();
            }
        });
        adapter.setItems(cardEntities);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void stopLocationUpdates() {
        super.stopLocationUpdates();
    }

    @Override
    public void startLocationUpdates() {
        // The contract's start call maps onto the base class's resumeLocationUpdates.
        super.resumeLocationUpdates();
    }

    private final class SearchTextWatcher extends SimpleTextWatcher {
        private final BrandSearchContract.Presenter presenter;

        SearchTextWatcher(@NonNull final BrandSearchContract.Presenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            super.afterTextChanged(editable);
            if (editable.length() > 0) {
                // The clear icon is set visible only when it is currently INVISIBLE. An empty box
                // always hides it again.
                if (clearImage.getVisibility() == View.INVISIBLE) {
                    clearImage.setVisibility(View.VISIBLE);
                }
            } else {
                clearImage.setVisibility(View.INVISIBLE);
            }
            // Searches on every change, including an empty query, and leaves it to the presenter
            // to decide what an empty string shows.
            presenter.searchBrand(editable.toString());
        }
    }
}
