/*
 * Runs a live brand search that pairs the latest typed query with the latest known location.
 * Queries and coordinates are pushed into two BehaviorSubjects. attach subscribes a pipeline that
 * debounces the queries, drops those of two characters or fewer, combines each remaining query
 * with the latest coordinates, fetches matching brand cards on the io scheduler and delivers them
 * on the main thread. Coordinates arrive from location updates through onNewCoordinates or,
 * without permission, from the last stored location. detach unsubscribes everything held in
 * subscriptions, and attach can subscribe again afterwards.
 */
package me.branevex.app.android.prod.ui.features.brand;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.BrandInteractor;
import me.branevex.app.android.prod.domain.dto.BrandCardContainer;
import me.branevex.app.android.prod.domain.dto.Coordinates;
import me.branevex.app.android.prod.domain.entity.UserLocationEntity;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.domain.repository.local.UserLocationStore;
import me.branevex.app.android.prod.ui.contract.BrandSearchContract;
import me.branevex.app.android.prod.ui.features.main.cards.query.BrandCardsSearchRequest;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

final class BrandSearchPresenter implements BrandSearchContract.Presenter {
    /**
     * Replays its latest query to new subscribers, so a query typed before attach is still
     * searched once the pipeline subscribes.
     */
    private final rx.subjects.BehaviorSubject<String> querySubject;
    /**
     * Replays the latest coordinates the same way; combineLatest emits nothing until this subject
     * has emitted at least once.
     */
    private final rx.subjects.BehaviorSubject<Coordinates> coordinatesSubject;
    private final BrandSearchContract.View view;
    private final CompositeSubscription subscriptions;
    private final BrandInteractor brandRepository;
    /**
     * Latest raw text, compared with each response's query string so that only the response for
     * the current text reaches the view.
     */
    private String query;

    BrandSearchPresenter(BrandSearchContract.View view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
        querySubject = rx.subjects.BehaviorSubject.create();
        coordinatesSubject = rx.subjects.BehaviorSubject.create();
        brandRepository = new BrandInteractor();

        this.view.setPresenter(this);
    }


    @Override
    public void attach() {
        subscribeToSearch();
        // The empty state is shown at once because no result can arrive before both a query and
        // coordinates have been received.
        view.showEmptyState();
    }

    @Override
    public void detach() {
        // clear unsubscribes every held subscription but leaves the CompositeSubscription usable,
        // so a later attach can add a new pipeline.
        subscriptions.clear();
    }

    @Override
    public void searchBrand(String queryText) {
        // Assigned before the push, so the comparison in handleContainer already sees the newest
        // text while that text is still inside the debounce window.
        query = queryText;
        querySubject.onNext(queryText);
    }

    @Override
    public void onNewCoordinates(Coordinates coordinates) {
        // Null means no location yet and the view is asked to start updates; once a real fix
        // arrives it is pushed and updates are stopped.
        if (coordinates != null) {
            coordinatesSubject.onNext(coordinates);
            this.view.stopLocationUpdates();
        } else {
            this.view.startLocationUpdates();
        }
    }

    @Override
    public void onLocationPermissionNotEnabled() {
        // Fallback when location permission is off: the last stored location is turned into
        // coordinates and passed through onNewCoordinates like a live fix. The subscription is
        // added to subscriptions, so detach ends it as well.
        subscriptions.add(UserLocationStore.observeLastLocation()
            .subscribe(new Subscriber<UserLocationEntity>() {
                @Override
                public void onNext(UserLocationEntity userLocation) {
                    handleLocation(userLocation);
                }

                public void handleLocation(UserLocationEntity userLocation) {
                    onNewCoordinates(Coordinates.create(
                        userLocation.getLatitude(),
                        userLocation.getLongitude()));
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable errors) {
                    AnalyticsTracker.log(
                        getClass().getSimpleName(),
                        "Error loading last location",
                        (Exception) errors);
                }
            }));
    }

    private void subscribeToSearch() {
        // combineLatest emits again on every new value from either side, so a location change also
        // re-runs the current query.
        subscriptions.add(Observable.combineLatest(coordinatesSubject,
            debouncedQueries(),
            new Func2<Coordinates, String, BrandCardsSearchRequest>() {
                @Override
                public BrandCardsSearchRequest call(Coordinates coordinates, String query) {
                    return buildRequest(coordinates, query);
                }

                public BrandCardsSearchRequest buildRequest(
                    Coordinates coordinates,
                    String query) {
                    return BrandCardsSearchRequest.newBuilder()
                        .setCoordinates(coordinates)
                        .setQueryString(query).build();
                }
            }).
            flatMap(new Func1<BrandCardsSearchRequest, Observable<BrandCardContainer>>() {
                @Override
                public Observable<BrandCardContainer> call(BrandCardsSearchRequest request) {
                    // flatMap keeps earlier requests running, so their responses can still arrive
                    // after a newer query; handleContainer's query check handles that.
                    return fetchBrandCards(request);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BrandCardContainer>() {
                @Override
                public void onNext(BrandCardContainer response) {
                    handleContainer(response);
                }

                public void handleContainer(BrandCardContainer response) {
                    // Responses for older text are dropped: if the user types "cof" and then
                    // "coffee", a late "cof" response does not equal query and is ignored.
                    if (response != null &&
                        query.equals(response.queryString())) {
                        List<BrandCardEntity> brandCards = response.brandCardEntities();

                        // A null or empty list shows the not-found state with the response's own
                        // query text.
                        if (brandCards != null && brandCards.size() > 0) {
                            view.showCards(brandCards);
                        } else {
                            view.showNotFound(response.queryString());
                        }
                    }
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable errors) {
                    // An error reaching this subscriber ends the pipeline, so no further searches
                    // run until attach subscribes again.
                    AnalyticsTracker.log(
                        getClass().getSimpleName(),
                        "Exception searching brands", (Exception) errors);
                    view.showError();
                }
            }));
    }

    private Observable<BrandCardContainer> fetchBrandCards(BrandCardsSearchRequest request) {
        // Passes the request's coordinates and query string to the interactor and adapts its
        // result to an Observable.
        return brandRepository.fetchBrandCards(
            request.coordinates(),
            1,
            request.queryString(),
            null).asObservable();
    }

    private Observable<String> debouncedQueries() {
        // A query passes only after 300 ms with no newer text, so typing "pizza" quickly produces
        // one search instead of five.
        return querySubject.debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnNext(new Action1<String>() {
                @Override
                public void call(String query) {
                    handleQuery(query);
                }

                public void handleQuery(String query) {
                    // Short queries reset the view to the empty state here, before the filter
                    // below removes them from the search.
                    if (isQueryTooShort(query)) {
                        view.showEmptyState();
                    }
                }
            })
            .filter(new Func1<String, Boolean>() {
                @Override
                public Boolean call(String query) {
                    return isQueryLongEnough(query);
                }

                public Boolean isQueryLongEnough(String query) {
                    return !isQueryTooShort(query);
                }
            });
    }

    private boolean isQueryTooShort(String query) {
        // Two characters or fewer count as too short: "ab" is dropped and "abc" is searched.
        return query.length() <= 2;
    }
}
