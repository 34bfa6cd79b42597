/*
 * Holds the location and paging state behind the brand card list and decides which view state to
 * show. Coordinates come from a live fix, a stored last location or a picked place. Whichever
 * arrives first while coordinates are null is kept and triggers loadCards, and while coordinates
 * stay null, loadCards shows the location fallback. Page requests go to BrandInteractor with the
 * current page and category filter, and each result fills, extends or empties the list. Card
 * fetches go into categorySubscriptions, which is cleared when the filter changes, and everything
 * else into subscriptions; detach and refresh clear both and reset the state.
 */
package me.branevex.app.android.prod.ui.features.main.cards;

import java.util.List;

import me.branevex.app.android.prod.ErrorChecker;
import me.branevex.app.android.prod.domain.BrandInteractor;
import me.branevex.app.android.prod.domain.dto.BrandCardContainer;
import me.branevex.app.android.prod.domain.dto.BrandCategory;
import me.branevex.app.android.prod.domain.dto.Coordinates;
import me.branevex.app.android.prod.domain.entity.UserLocationEntity;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.domain.repository.local.BrandCardStore;
import me.branevex.app.android.prod.domain.repository.local.UserLocationStore;
import me.branevex.app.android.prod.ui.contract.BrandListContract;

import rx.functions.Func1;
import rx.Subscriber;

final class BrandsCardsPresenter implements BrandListContract.Presenter {
  private final BrandListContract.View view;
  private final rx.subscriptions.CompositeSubscription subscriptions;
  private final rx.subscriptions.CompositeSubscription categorySubscriptions;

  private BrandInteractor brandCardsUseCase;
  private Coordinates coordinates;
  private List<BrandCardEntity> cards;
  /**
   * The 1-based page to fetch; totalPages of 0 means no page count is known yet.
   */
  private int currentPage;
  private int totalPages;
  private List<BrandCategory> categories;

  BrandsCardsPresenter(BrandListContract.View view) {
    this.view = view;
    // Registers with the view inside the constructor, so the view has its presenter as soon as it
    // creates this object.
    view.setPresenter(this);
    subscriptions = new rx.subscriptions.CompositeSubscription();
    categorySubscriptions = new rx.subscriptions.CompositeSubscription();
    brandCardsUseCase = new BrandInteractor();
    currentPage = 1;
  }

  @Override public void attach() {
  }

  @Override public void detach() {
    subscriptions.clear();
    categorySubscriptions.clear();
    coordinates = null;
    cards = null;
    currentPage = 1;
    totalPages = 0;
  }

  @Override public void onNewCoordinates(Coordinates coordinates) {
    // Only the first coordinates are taken; later calls are ignored until detach, refresh or
    // clearLastLocation resets them.
    if (this.coordinates == null) {
      this.coordinates = coordinates;
      if (coordinates == null) {
        view.startLocationUpdates();
      } else {
        view.stopLocationUpdates();
        loadCards();
      }
    }
  }

  @Override public void onLocationPermissionEnabled() {
    // Runs only while no cards have loaded, so a repeated permission callback does not reset a
    // list already shown.
    if (cards == null) {
      view.showLoading();
      // Clears the stored last location, which onLocationPermissionNotEnabled reads, now that a
      // live fix is expected.
      subscriptions.add(UserLocationStore.clearLastLocationAsync()
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe());
      // Show stored cards, if any, until fresh ones arrive.
      subscriptions.add(
          BrandCardStore.observeBrandCards().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).filter(new Func1<List<BrandCardEntity>, Boolean>() {
            @Override
            public Boolean call(List<BrandCardEntity> cards) {
              // Empty emissions are dropped, so an empty store ends with onCompleted alone and
              // shows the load error.
              return cards.size() > 0;
            }
          }).subscribe(new Subscriber<List<BrandCardEntity>>() {
        private boolean cardsReceived = false;
        @Override public void onCompleted() {
          if (!cardsReceived) {
            view.showLoadError();
          }
        }

        @Override
        public void onError(Throwable e) {
        }
        @Override
        public void onNext(List<BrandCardEntity> cards) {
          handleCards(cards);
        }

        private void handleCards(List<BrandCardEntity> cards) {
          cardsReceived = true;
          view.showCards(cards, false, true);
        }
      }));
    }
  }

  @Override public void onLocationPermissionNotEnabled() {
    // The result is added to subscriptions, so detach cancels it.
    if (coordinates == null) {
      subscriptions.add(UserLocationStore.observeLastLocation()
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<UserLocationEntity>() {
            @Override
            public void onNext(UserLocationEntity userLocation) {
              setCoordinatesFrom(userLocation);
            }

            private void setCoordinatesFrom(UserLocationEntity userLocation) {
              coordinates = Coordinates.create(userLocation.getLatitude(), userLocation.getLongitude());
            }

            @Override
            public void onCompleted() {
              // A store with no location completes without onNext, which leaves coordinates null
              // and shows the fallback.
              if (coordinates == null) {
                view.showLocationPermissionFallback();
              } else {
                loadCards();
              }
            }

            @Override
            public void onError(Throwable e) {
              view.showLoadError();
            }
          }));
    }
  }

  @Override public void refresh() {
    // Clears state and both subscription sets without touching the view; forceRefresh adds the
    // loading screen and a new location request.
    onDetach();
  }

  private void onDetach() {
    coordinates = null;
    cards = null;
    currentPage = 1;
    totalPages = 0;
    categorySubscriptions.clear();
    subscriptions.clear();
  }

  @Override public void forceRefresh() {
    refresh();
    view.showLoading();
    view.startLocationUpdates();
  }

  @Override public void onNewPlace(Coordinates coordinates, String address) {
    if (this.coordinates == null) {
      this.coordinates = coordinates;
      view.showLoading();
      UserLocationEntity location = new UserLocationEntity(coordinates.latitude(), coordinates.longitude(), address);
      // The picked place is saved first. Cards load only once the save completes, and a failed
      // save shows the load error.
      subscriptions.add(
          UserLocationStore.saveLastLocation(location)
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new Subscriber<Void>() {
                @Override
                public void onNext(Void result) {
                  handleSaved(result);
                }

                private void handleSaved(Void result) {
                }

                @Override
                public void onCompleted() {
                  loadCards();
                  view.updateLocationIndicator();
                }
                @Override
                public void onError(Throwable e) {
                  view.showLoadError();
                }
              }));
    }
  }

  @Override public void requestNextPage() {
    // Requests a page while the count is unknown or more pages remain. With currentPage 3 and
    // totalPages 3 nothing happens; with totalPages 0 after a reset, page 2 is requested.
    if ((totalPages == 0) || (currentPage < totalPages)) {
      view.showLoadingMoreCards(true);
      currentPage++;
      loadCards();
    }
  }

  @Override public void clearLastLocation() {
    coordinates = null;
  }

  @Override public void clearCategoryFilter() {
    if (categories != null) {
      categories = null;
      if (coordinates != null) {
        view.showLoading();
        // Goes back to page 1 and drops earlier fetches, so a late page for the old filter cannot
        // arrive.
        currentPage = 1;
        categorySubscriptions.clear();
        loadCards();
      }
    }
  }

  @Override
  public void setCategoryFilter(List<BrandCategory> categories) {
    this.categories = categories;
    if (coordinates != null) {
      currentPage = 1;
      view.showLoading();
      categorySubscriptions.clear();
      loadCards();
    }
  }

  private void loadCards() {
    if (coordinates == null) {
      view.showLocationPermissionFallback();
    } else {
      // Remembers the requested page so onError can tell whether currentPage has moved on since.
      final int page = currentPage;
      categorySubscriptions.add(
          brandCardsUseCase.fetchBrandCards(coordinates, currentPage, null, categories)
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new Subscriber<BrandCardContainer>() {
                @Override
                public void onNext(BrandCardContainer container) {
                  handleContainer(container);
                }

                private void handleContainer(BrandCardContainer container) {
                  // cards keeps only the latest page, not the whole list. It is non-null once any
                  // page arrives, which onLocationPermissionEnabled checks.
                  cards = container.brandCardEntities();
                  totalPages = container.totalPages();
                  // An empty later page shows nothing new; only an empty first page shows the
                  // empty state.
                  if (cards.size() == 0) {
                    if (container.currentPage() == 1) {
                      view.showEmptyList();
                    }
                  } else {
                    if (container.currentPage() > 1) {
                      view.showMoreCards(cards);
                    } else {
                      // The second flag is true when a category filter is set, and it becomes the
                      // adapter's locationEnabled.
                      view.showCards(cards, categories != null, false);
                    }
                  }
                  // Runs after the rows are added, so new cards are appended before the loading
                  // row is removed.
                  view.showLoadingMoreCards(false);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                  // A failed page is requested again on the next scroll. Errors handled by
                  // ErrorChecker leave the loading row as it was.
                  if (currentPage == page && page > 1) {
                    // For example, page 3 failing while currentPage is still 3 sets it back to 2,
                    // so the next requestNextPage asks for page 3 again; page 1 never rolls back.
                    currentPage = page - 1;
                  }
                  if (!ErrorChecker.isHandled(e)) {
                    view.showLoadingMoreCards(false);
                    view.showLoadError();
                  }
                }
              }));
    }
  }
}
