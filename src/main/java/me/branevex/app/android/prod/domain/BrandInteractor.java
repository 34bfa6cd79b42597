/*
 * Gives screens brand data from two sources: a remote BrandRepository for cities, stores and paged
 * brand cards, and the local BrandCardStore for cached cards. fetchBrandCards fills that cache,
 * writing each emitted page to BrandCardStore; the first page replaces the cache and later pages
 * append to it. loadBrandCard, hasMemberGetMember and loadMemberGetMemberItems read from the
 * cache, so they see only cards from pages already fetched. Remote load methods wrap the screen
 * callback in a CallbackAdapter and override only the success path.
 */
package me.branevex.app.android.prod.domain;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.domain.dto.BrandCardContainer;
import me.branevex.app.android.prod.domain.dto.BrandCategory;
import me.branevex.app.android.prod.domain.dto.CityStore;
import me.branevex.app.android.prod.domain.dto.Coordinates;
import me.branevex.app.android.prod.domain.dto.MemberGetMemberItem;
import me.branevex.app.android.prod.domain.dto.Store;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.domain.entity.brand.BrandSubscriptionCardEntity;
import me.branevex.app.android.prod.domain.entity.brand.MemberGetMemberBrandCardEntity;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.local.BrandCardStore;
import me.branevex.app.android.prod.domain.repository.local.LocalRepositoryException;
import me.branevex.app.android.prod.domain.repository.remote.BrandRepository;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Interactor for any function and data related to brands.
 *
 */
public final class BrandInteractor {

    /**
     * Shared instance used only by fetchBrandCards. The load methods create their own repository
     * on each call.
     */
    private final BrandRepository repository = new BrandRepository();

    public void loadCityStores(long id, double longitude, double latitude, final ScreenCallback<List<CityStore>> callback) {
        BrandRepository brandRepository = new BrandRepository();
        // The result arrives as Object. The cast checks only that it is a List, not the type of
        // its elements.
        brandRepository.getCities(id, longitude, latitude, new CallbackAdapter(callback) {
            @Override
            public void onSuccess(Object result) {
                deliverCities((List<CityStore>) result);
            }

            void deliverCities(List<CityStore> cityStores) {
                callback.onSuccess(cityStores);
            }
        });
    }

    public void loadStores(long brandId, String cityId, String term, final double longitude, final double latitude, final ScreenCallback<List<Store>> callback) {

        BrandRepository brandRepository = new BrandRepository();
        // Only success is overridden here; repository errors are left to CallbackAdapter, which is
        // built around the same screen callback.
        brandRepository.getStores(brandId, cityId, term, longitude, latitude, new CallbackAdapter(callback) {
            @Override
            public void onSuccess(Object result) {
                deliverStores((List<Store>) result);
            }

            void deliverStores(List<Store> stores) {
                callback.onSuccess(stores);
            }
        });
    }

    /**
     * Synchronous read of the cached card. A missing card and a store failure both reach onError
     * with a null list, so callers cannot tell them apart.
     */
    public void loadBrandCard(long id, Callback<BrandCardEntity> callback){

        try {
            BrandCardEntity card = BrandCardStore.getBrandCard(id);
            if(card == null){
                callback.onError(null);
            }else{
               callback.onSuccess(card);
            }
        } catch (LocalRepositoryException e) {
            e.printStackTrace();
            callback.onError(null);
        }
    }

    public void loadMemberGetMemberItems(final ScreenCallback<List<MemberGetMemberItem>> callback){

        // Reads the cached cards, flattens each emitted list into single cards, keeps those with a
        // member-get-member entry, maps them to items and gathers them into one list.
        BrandCardStore.observeBrandCards()
                .flatMap(new Func1<List<BrandCardEntity>, Observable<BrandCardEntity>>() {
                    @Override
                    public Observable<BrandCardEntity> call(List<BrandCardEntity> brandCardEntities) {
                        return Observable.from(brandCardEntities);
                    }
                })
                .filter(new Func1<BrandCardEntity, Boolean>() {
                    @Override
                    public Boolean call(BrandCardEntity brandCardEntity) {
                        BrandSubscriptionCardEntity subscription = brandCardEntity.getSubscription();
                        // This null check lets the map step below read subscription and its member
                        // card without checking again.
                        return subscription != null && subscription.getMemberBrandCardEntity() != null;
                    }
                }).map(new Func1<BrandCardEntity, MemberGetMemberItem>() {
            @Override
            public MemberGetMemberItem call(BrandCardEntity brandCardEntity) {

                BrandSubscriptionCardEntity subscription = brandCardEntity.getSubscription();
                MemberGetMemberBrandCardEntity memberBrandCardEntity = subscription.getMemberBrandCardEntity();
                return MemberGetMemberItem.builder()
                        .id(subscription.getId())
                        .name(brandCardEntity.getName())
                        .code(memberBrandCardEntity.getCode())
                        .link(memberBrandCardEntity.getLink())
                        .text(memberBrandCardEntity.getText())
                        .build();
            }
        })
        .toList()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List<MemberGetMemberItem>>() {
            @Override
            public void onCompleted() {

            }

            // Any failure in reading, filtering or mapping ends here. It becomes a local
            // RepositoryError and goes through dispatchError, not straight to onError.
            @Override
            public void onError(Throwable e) {
                callback.dispatchError(RepositoryError.localError());
            }

            @Override
            public void onNext(List<MemberGetMemberItem> memberGetMemberItems) {
                // toList emits one list only after the whole upstream completes, so this runs at
                // most once per call.
                deliverItems(memberGetMemberItems);
            }

            void deliverItems(List<MemberGetMemberItem> items){
                callback.onSuccess(items);
            }
        });
    }

    /**
     * Scans the cached cards synchronously for any card with a member-get-member entry. A store
     * failure is printed and reported as false.
     */
    public boolean hasMemberGetMember() {

        try {
            List<BrandCardEntity> cards = BrandCardStore.loadBrandCards();
            for (BrandCardEntity card : cards) {
                BrandSubscriptionCardEntity subscription = card.getSubscription();
                if(subscription != null && subscription.getMemberBrandCardEntity() != null){

                    return true;
                }
            }
        } catch (LocalRepositoryException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns an Observable without subscribing, so nothing is fetched or cached until the caller
     * subscribes.
     */
    public Observable<BrandCardContainer> fetchBrandCards(Coordinates coordinates, int page, final String search, final List<BrandCategory> brandCategories) {

        // null categories pass null ids to the repository, and an empty list passes an empty
        // array. Otherwise each category adds its id, in list order.
        String[] ids = null;
        if(null != brandCategories)
        {
            List<String> categoryIds = new ArrayList<>(brandCategories.size());
            for (BrandCategory brandCategory: brandCategories)
            {
                categoryIds.add(brandCategory.id());
            }
            ids = categoryIds.toArray(new String[categoryIds.size()]);
        }

        Observable<BrandCardContainer> brands = repository.getBrands(coordinates, page, search, ids);
        brands = brands.doOnNext(new Action1<BrandCardContainer>() {
            @Override
            public void call(BrandCardContainer container) {
                saveContainer(container);
            }

            void saveContainer(BrandCardContainer container){
                List<BrandCardEntity> cards = container.brandCardEntities();
                int currentPage = container.currentPage();
                // Page 2 and later append to the cache. Page 1, or any value below 2, replaces it,
                // so a fresh listing clears older cards.
                if(currentPage > 1){
                    BrandCardStore.addBrandCards(cards);
                }else{
                    BrandCardStore.saveBrandCards(cards);
                }
            }
        });

        // Caching runs in doOnNext before this operator, on whatever thread emits. Only downstream
        // subscribers are moved to the io scheduler.
        Observable<BrandCardContainer> on = brands.observeOn(Schedulers.io());
        return on;
    }
}
