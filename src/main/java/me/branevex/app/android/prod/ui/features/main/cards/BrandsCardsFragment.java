/*
 * Shows the brand card list and drives the device-location step that comes before loading. The
 * fragment creates its presenter in its constructor, and the presenter registers itself back
 * through setPresenter. The presenter then calls the view methods here, which swap the
 * RecyclerView adapter between a loading layout, error and empty states, a location fallback, and
 * a BrandCardsAdapter with cards. The base-class location overrides feed permission and fix
 * results to the presenter, and a three-second timer ends a location request that brings no fix.
 * Scrolling to the end asks for the next page, and a place picked in the autocomplete screen
 * arrives in onActivityResult.
 */
package me.branevex.app.android.prod.ui.features.main.cards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.ui.contract.BrandListContract;
import me.branevex.app.android.prod.ui.features.BaseLocationFragment;
import me.branevex.app.android.prod.ui.features.main.MainActivity;
import me.branevex.app.android.prod.ui.features.main.cards.content.InvalidStateBrandsCardsAdapter;
import me.branevex.app.android.prod.ui.features.main.cards.content.LocationNotEnabledBrandsCardsAdapter;
import me.branevex.app.android.prod.ui.features.main.cards.listeners.PaginationScrollListener;
import me.branevex.app.android.prod.ui.format.LayoutAdapter;
import me.branevex.app.android.prod.ui.view.decoration.BottomSpaceItemDecoration;
import me.branevex.app.android.prod.util.DeviceUtil;
import me.branevex.app.android.prod.domain.dto.BrandCategory;
import me.branevex.app.android.prod.domain.dto.Coordinates;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;

public final class BrandsCardsFragment
    extends BaseLocationFragment
    implements BrandListContract.View, PaginationScrollListener.OnLoadMoreListener {
  private BrandListContract.Presenter presenter;

  public BrandsCardsFragment() {
    // The presenter's constructor calls setPresenter on this fragment, so presenter is set before
    // any other method runs.
    new BrandsCardsPresenter(this);
  }

  @BindDimen(R.dimen.card_extra_spacing)
  int cardsSpacing;
  @BindView(R.id.brands_cards_recycler)
  RecyclerView recyclerView;

  /**
   * These three are set only by newInstance and stay null for a fragment built any other way;
   * setRefreshing and showCards check for that.
   */
  private MainActivity.ContentWarningController mainCallbacks;
  private MainActivity.ClearFilterClickListener mainActivityListener;
  private RefreshListener refreshListener;

  private BrandCardsAdapter cardsAdapter;
  /**
   * The request code that onActivityResult matches for the place autocomplete screen.
   */
  private static final int REQUEST_CODE_AUTOCOMPLETE = 100;
  /**
   * Set when a fix arrives and cleared when updates start; stopLocationUpdates uses it to tell a
   * fix from a timeout.
   */
  private boolean locationReceived;
  /**
   * Runs the location timeout. Its pending callbacks are dropped whenever updates restart and on
   * detach.
   */
  private final Handler locationTimeoutHandler = new Handler();

  public void bindPresenter(final BrandListContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public void showLoading() {
    setRefreshing(false);
    recyclerView.setAdapter(new LayoutAdapter(R.layout.row_brands_cards_loading,
        LayoutInflater.from(getActivity())));
  }

  @Override public void showLoadError() {
    setRefreshing(false);
    recyclerView.setAdapter(new InvalidStateBrandsCardsAdapter(100, getActivity(),
        new InvalidStateBrandsCardsAdapter.InvalidStateCallback() {
      @Override public void onEnableLocationClick() {
        // Retries while location updates are active or once a location has been received.
        if (isLocationUpdatesActive() || locationReceived) {
          presenter.forceRefresh();
        }
      }
    }));
  }

  @Override public void showLocationPermissionFallback() {
    setRefreshing(false);
    // Clearing the presenter's coordinates lets a later fix or picked place be accepted, because
    // the presenter ignores both while it holds coordinates.
    presenter.clearLastLocation();
    recyclerView.setAdapter(
        new LocationNotEnabledBrandsCardsAdapter(getActivity(), new LocationNotEnabledListener(this)));
  }

  @Override public void startLocationUpdates() {
    locationReceived = false;
    // Drops any timeout left from an earlier request so it cannot end this one early.
    locationTimeoutHandler.removeCallbacksAndMessages(null);
    if (DeviceUtil.isGpsEnabled(getContext())) {
      requestLocationUpdates();
      // Stop waiting for a location fix after three seconds.
      locationTimeoutHandler.postDelayed(new Runnable() {
        @Override public void run() {
          stopLocationUpdates();
        }
      }, 3000);
    } else {
      showLocationPermissionFallback();
    }
  }

  @Override public void stopLocationUpdates() {
    super.stopLocationUpdates();
    // Reached both from the presenter once a fix arrives and from the timeout. Only the timeout
    // case, with no fix, falls back to the location screen.
    if (!locationReceived) {
      showLocationPermissionFallback();
    }
  }

  @Override public void showCards(final List<BrandCardEntity> cards, boolean locationEnabled,
      boolean fromCache) {
    // Cached cards keep the warning visible while fresh ones load, and network results hide it.
    setRefreshing(fromCache);
    if (refreshListener != null) {
      refreshListener.onRefresh();
    }
    // A new adapter for each first page, so headers and flags start fresh. locationEnabled must be
    // set before setItems because header items copy it when they are created.
    cardsAdapter =
        new BrandCardsAdapter(getActivity(), LayoutInflater.from(getActivity()), 100, mainActivityListener);
    recyclerView.setAdapter(cardsAdapter);
    cardsAdapter.setLocationEnabled(locationEnabled);
    cardsAdapter.setItems(cards);
  }

  @Override public void showMoreCards(List<BrandCardEntity> cards) {
    // Relies on showCards having created cardsAdapter; the presenter calls this only for pages
    // after the first.
    cardsAdapter.addItems(cards);
  }

  @Override public void showEmptyList() {
    setRefreshing(false);
    recyclerView.setAdapter(new InvalidStateBrandsCardsAdapter(200, getActivity(),
        new InvalidStateBrandsCardsAdapter.InvalidStateCallback() {
      @Override public void onEnableLocationClick() {
        presenter.forceRefresh();
      }
    }));
  }

  @Override public void showLoadingMoreCards(boolean show) {
    // Loading rows are ignored until a card adapter exists, for example while the loading or error
    // layout is shown.
    if (cardsAdapter != null) {
      if (show) {
        cardsAdapter.addLoadingMore();
      } else {
        cardsAdapter.removeLoadingMore();
      }
    }
  }

  /**
   * Assumes the host activity is MainActivity; the cast fails otherwise.
   */
  @Override public void updateLocationIndicator() {
    ((MainActivity) getActivity()).loadUserLocation();
  }

  public static BrandsCardsFragment newInstance(MainActivity.ClearFilterClickListener mainActivityListener,
      MainActivity.ContentWarningController mainCallbacks, RefreshListener refreshListener) {
    BrandsCardsFragment fragment = new BrandsCardsFragment();
    fragment.mainActivityListener = mainActivityListener;
    fragment.mainCallbacks = mainCallbacks;
    fragment.refreshListener = refreshListener;
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    final View cardsView = inflater.inflate(R.layout.fragment_brands_cards, container, false);
    // Binding must come first, because the next lines use recyclerView and cardsSpacing, which the
    // binding fills in.
    ButterKnife.bind(this, cardsView);
    recyclerView.addItemDecoration(new BottomSpaceItemDecoration(cardsSpacing));
    // The cast assumes the layout gives the RecyclerView a LinearLayoutManager, which the
    // pagination listener needs.
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager, this));
    // Called on every view creation; the shown presenter does nothing in attach.
    presenter.attach();
    return cardsView;
  }

  @Override public void setPresenter(BrandListContract.Presenter presenter) {
    bindPresenter(presenter);
  }

  @Override public void onDetach() {
    super.onDetach();
    // Cancelling the timeout first keeps a pending run from calling stopLocationUpdates after
    // detach. presenter.detach then drops its subscriptions and paging state.
    locationTimeoutHandler.removeCallbacksAndMessages(null);
    presenter.detach();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_CODE_AUTOCOMPLETE: {
        // Cancelled or failed autocomplete results are ignored.
        if (resultCode == Activity.RESULT_OK) {
          com.google.android.gms.location.places.Place place =
              com.google.android.gms.location.places.ui.PlaceAutocomplete.getPlace(getActivity(), data);
          LatLng latLng = place.getLatLng();
          // The presenter takes these coordinates only when it holds no coordinates.
          presenter.onNewPlace(Coordinates.create(latLng.latitude, latLng.longitude),
              place.getAddress().toString());
        }
      }
    }
  }

  @Override protected boolean isPermissionRequestNeeded() {
    return true;
  }

  @Override protected void onLocationStarted() {
    // Even with permission granted, GPS must be on for the presenter to take the live-location
    // path; otherwise it uses the stored last location.
    if (DeviceUtil.isGpsEnabled(getContext())) {
      presenter.onLocationPermissionEnabled();
    } else {
      presenter.onLocationPermissionNotEnabled();
    }
  }

  @Override protected void onPermissionDenied() {
    presenter.onLocationPermissionNotEnabled();
  }

  @Override protected void onPermissionRationale() {
    presenter.onLocationPermissionNotEnabled();
  }

  @Override protected void onLocationReceived(LatLng position) {
    Coordinates coordinates = null;
    if (position != null) {
      coordinates = Coordinates.create(position.latitude, position.longitude);
    }
    // Set before calling the presenter, because the presenter answers a fix with
    // view.stopLocationUpdates, which would show the fallback if this were still false. A null
    // position still counts as received and passes null, and the presenter answers that by
    // starting updates again.
    locationReceived = true;
    presenter.onNewCoordinates(coordinates);
  }

  public void resetCards() {
    if (presenter != null) {
      presenter.refresh();
    }
  }

  public void clearCategoryFilter() {
    presenter.clearCategoryFilter();
    // Changes only headers created later; existing rows keep the value they were built with.
    if (cardsAdapter != null) {
      cardsAdapter.setLocationEnabled(false);
    }
  }

  public void setCategoryFilter(List<BrandCategory> categories) {
    presenter.setCategoryFilter(categories);
    if (cardsAdapter != null) {
      cardsAdapter.setLocationEnabled(true);
    }
  }

  public interface RefreshListener {
    void onRefresh();
  }

  /**
   * Called by PaginationScrollListener; the presenter decides whether another page exists.
   */
  @Override public void onLoadMore() {
    presenter.requestNextPage();
  }

  public void forceRefresh() {
    presenter.forceRefresh();
  }

  /**
   * A static nested class holding the fragment in a field, so it has no implicit outer instance.
   */
  private static final class LocationNotEnabledListener
      implements LocationNotEnabledBrandsCardsAdapter.LocationCallback {
    private final BrandsCardsFragment fragment;

    LocationNotEnabledListener(BrandsCardsFragment fragment) {
      this.fragment = fragment;
    }

    @Override public void onEnableLocationClick() {
      fragment.requestLocationPermission();
    }

    @Override public void onPickPlaceClick() {
      try {
        // Builds the place autocomplete intent, limited by the country filter. The result comes
        // back to onActivityResult under REQUEST_CODE_AUTOCOMPLETE.
        Intent intent =
            new com.google.android.gms.location.places.ui.PlaceAutocomplete.IntentBuilder(2).setFilter(
                new AutocompleteFilter.Builder().setCountry("BR").build())
                .build(fragment.getActivity());
        fragment.startActivityForResult(intent, REQUEST_CODE_AUTOCOMPLETE);
      } catch (GooglePlayServicesRepairableException e) {
        AnalyticsTracker.logError(getClass().getSimpleName(), "Error opening place complete activity",
            e);
      } catch (GooglePlayServicesNotAvailableException e) {
        AnalyticsTracker.logError(getClass().getSimpleName(), "Error opening place complete activity",
            e);
      }
    }
  }

  private void setRefreshing(boolean refreshing) {
    // Shows or hides the main activity's content warning; nothing happens when no controller was
    // supplied.
    if (mainCallbacks != null) {
      mainCallbacks.setWarningVisible(refreshing);
    }
  }
}
