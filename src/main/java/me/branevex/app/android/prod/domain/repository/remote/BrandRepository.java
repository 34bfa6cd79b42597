/*
 * Reads brand data from the authenticated brand endpoint and converts server response bodies into
 * the app's domain objects. Brand items, categories and brand cards are returned as RxJava
 * Observables that subscribe on the IO scheduler and map responses on the way through. Cities and
 * stores instead use enqueued calls whose results go to a RepositoryCallback. Each public method
 * builds its own endpoint through ServiceGenerator and stops early when none can be built: the
 * Observable methods fail with an IllegalStateException, and the callback methods report an
 * unauthorized error. No state is kept between calls.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.domain.dto.BrandCardContainer;
import me.branevex.app.android.prod.domain.dto.BrandCategory;
import me.branevex.app.android.prod.domain.dto.BrandItemContainer;
import me.branevex.app.android.prod.domain.dto.BrandItemType;
import me.branevex.app.android.prod.domain.dto.CityStore;
import me.branevex.app.android.prod.domain.dto.Coordinates;
import me.branevex.app.android.prod.domain.dto.Offer;
import me.branevex.app.android.prod.domain.dto.OfferCategory;
import me.branevex.app.android.prod.domain.dto.Reward;
import me.branevex.app.android.prod.domain.dto.Store;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardCategory;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardRuleEntity;
import me.branevex.app.android.prod.domain.entity.brand.BrandSubscriptionCardEntity;
import me.branevex.app.android.prod.domain.entity.brand.MemberGetMemberBrandCardEntity;
import me.branevex.app.android.prod.domain.entity.brand.RedeemableBrandCardEntity;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.mapper.BrandItemTypeMapper;
import me.branevex.app.android.prod.domain.repository.mapper.CityStoreMapper;
import me.branevex.app.android.prod.domain.repository.mapper.StoreMapper;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.MetaDataItems;
import me.branevex.app.android.prod.rest.body.brand.BrandCategoryResponse;
import me.branevex.app.android.prod.rest.body.brand.cards.BrandCardRuleBody;
import me.branevex.app.android.prod.rest.body.brand.cards.BrandCategoryResponseBody;
import me.branevex.app.android.prod.rest.body.brand.cards.CardBrandResponseBody;
import me.branevex.app.android.prod.rest.body.brand.cards.CardsMemberGetMemberResponse;
import me.branevex.app.android.prod.rest.body.brand.cards.RedeemableCardBody;
import me.branevex.app.android.prod.rest.body.brand.cards.SubscriptionCardBody;
import me.branevex.app.android.prod.rest.body.brand.items.BrandItemDetailsBody;
import me.branevex.app.android.prod.rest.body.brand.items.BrandItemsResponseBody;
import me.branevex.app.android.prod.rest.body.store.StoreCityResponseBody;
import me.branevex.app.android.prod.rest.body.store.StoreResponse;
import me.branevex.app.android.prod.rest.endpoint.BrandEndpoint;
import me.branevex.app.android.prod.util.ColorUtil;
import me.branevex.app.android.prod.util.StringUtil;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class BrandRepository {

    /**
     * Emits one list of offers and rewards for a brand near the given location; items of unknown
     * type are dropped during conversion in toBrandItems.
     */
    public Observable<List<BrandItemContainer>> getBrandItems(final LatLng location, final long brandId) {

        // The factory returns null when no authenticated service can be built; the Observable then
        // fails with an IllegalStateException and no request is issued.
        final BrandEndpoint brandEndpoint = ServiceGenerator.createAuthenticatedService(BrandEndpoint.class);

        if (null == brandEndpoint) {
            return Observable.error(RepositoryError.illegalStateException());
        }

        // Latitude and longitude are sent as separate values, and subscribeOn moves subscription
        // to the IO scheduler, so the request is not started on the subscribing thread.
        return brandEndpoint.getBrandItemsList(brandId, location.latitude, location.longitude)
                .map(new Func1<DataResponse<List<BrandItemsResponseBody>>, List<BrandItemContainer>>() {
                    @Override
                    public List<BrandItemContainer> call(
                            final DataResponse<List<BrandItemsResponseBody>> itemsResponseBody) {

                        return toBrandItemContainers(itemsResponseBody);
                    }

                    @NonNull
                    private List<BrandItemContainer> toBrandItemContainers(
                            final DataResponse<List<BrandItemsResponseBody>> brandItemContainers) {

                        // Unwraps the data list and hands the per-item conversion to the
                        // repository's own toBrandItems.
                        return toBrandItems(brandItemContainers.getData());
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Emits every category as a single list, in response order, with the same null-endpoint
     * failure as getBrandItems.
     */
    public Observable<List<BrandCategory>> getBrandCategories() {

        final BrandEndpoint brandEndpoint = ServiceGenerator.createAuthenticatedService(BrandEndpoint.class);

        if (null == brandEndpoint) {
            return Observable.error(RepositoryError.illegalStateException());
        }

        // The chain unwraps the data list, re-emits each category on its own with flatMapIterable,
        // converts each one and gathers them back with toList, so subscribers get one emission
        // instead of one per category.
        return brandEndpoint.getCategories()
                .map(new Func1<DataResponse<List<BrandCategoryResponse>>, List<BrandCategoryResponse>>() {
                    @Override
                    public List<BrandCategoryResponse> call(
                            final DataResponse<List<BrandCategoryResponse>> categoryResponse) {
                        return extractCategories(categoryResponse);
                    }

                    @NonNull
                    private List<BrandCategoryResponse> extractCategories(
                            final DataResponse<List<BrandCategoryResponse>> response) {
                        return response.getData();
                    }
                })
                .flatMapIterable(new Func1<List<BrandCategoryResponse>, Iterable<BrandCategoryResponse>>() {
                    @Override
                    public Iterable<BrandCategoryResponse> call(
                            final List<BrandCategoryResponse> brandCategoryResponses) {
                        return asIterable(brandCategoryResponses);
                    }

                    @NonNull
                    private Iterable<BrandCategoryResponse> asIterable(
                            final List<BrandCategoryResponse> response) {
                        return response;
                    }
                })
                .map(new Func1<BrandCategoryResponse, BrandCategory>() {
                    @Override
                    public BrandCategory call(final BrandCategoryResponse categoryResponse) {
                        return toBrandCategory(categoryResponse);
                    }

                    @NonNull
                    private BrandCategory toBrandCategory(final BrandCategoryResponse categoryResponse) {
                        // Only id, title and image are copied from each category response.
                        return BrandCategory.builder()
                                .id(categoryResponse.id())
                                .title(categoryResponse.title())
                                .image(categoryResponse.image())
                                .build();
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Emits one page of brand cards; page, query and the categories varargs are forwarded
     * unchanged to the endpoint.
     */
    public Observable<BrandCardContainer> getBrands(
            final Coordinates location, final int page, final String query, final String... categories) {

        final BrandEndpoint brandEndpoint = ServiceGenerator.createAuthenticatedService(BrandEndpoint.class);

        if (null == brandEndpoint) {
            return Observable.error(RepositoryError.illegalStateException());
        }

        return brandEndpoint
                .getBrands(location.latitude(), location.longitude(), page, query, categories)
                .map(new Func1<DataResponse<List<CardBrandResponseBody>>, BrandCardContainer>() {
                    @Override
                    public BrandCardContainer call(
                            final DataResponse<List<CardBrandResponseBody>> cardsResponseBody) {

                        return toBrandCardContainer(cardsResponseBody);
                    }

                    @NonNull
                    private BrandCardContainer toBrandCardContainer(
                            final DataResponse<List<CardBrandResponseBody>> brandCards) {

                        // Cards are converted by toBrandCards, while the response's meta block
                        // supplies the paging numbers; meta is dereferenced without a check, so it
                        // must be present.
                        final List<BrandCardEntity> cards = toBrandCards(brandCards.getData());
                        final MetaDataItems meta = brandCards.getMeta();

                        // The query comes from the outer call's argument and is stored in the
                        // container, which ties each page to the search that produced it.
                        return BrandCardContainer.builder()
                                .currentPage(meta.page())
                                .totalPages(meta.totalPages())
                                .brandCardEntities(cards)
                                .queryString(query)
                                .build();
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Walks the response items in order, resolves each type string and appends an offer or a
     * reward container. Example: types offer, badge, reward give two containers, because the
     * mapper returns null for badge and that item is skipped.
     */
    @WorkerThread
    private List<BrandItemContainer> toBrandItems(
            final List<BrandItemsResponseBody> itemsResponseBody) {

        // The capacity is the input size, an upper bound, because items of unknown type are
        // skipped.
        final List<BrandItemContainer> brandItems = new ArrayList<>(itemsResponseBody.size());

        for (final BrandItemsResponseBody itemResponseBody : itemsResponseBody) {
            final BrandItemType brandItemType =
                    BrandItemTypeMapper.toBrandItemType(itemResponseBody.type());

            if (null == brandItemType) {
                continue;
            }

            // The details body goes to the add methods without a null check, so each offer or
            // reward item needs details.
            final BrandItemDetailsBody itemsDetailsResponseBody = itemResponseBody.details();

            switch (brandItemType) {
                case OFFER:
                    addOffer(brandItems, brandItemType, itemsDetailsResponseBody);
                    break;
                case REWARD:
                    addReward(brandItems, brandItemType, itemsDetailsResponseBody);
                    break;
                // Any other BrandItemType constant is ignored.
                default:
                    break;
            }
        }

        return brandItems;
    }

    /**
     * Builds a Reward from the details and appends it wrapped with its type; the points-required
     * value must be present, and only an assert checks it.
     */
    protected void addReward(final List<BrandItemContainer> brandItems,
                             final BrandItemType brandItemType,
                             final BrandItemDetailsBody itemDetail) {

        final Integer pointsRequired = itemDetail.pointsRequired();
        assert pointsRequired != null;

        // messageColor stays null when the hex string is null or empty; otherwise
        // parseColorOrDefault decides the value.
        Integer messageColor = null;
        final String messageColorHex = itemDetail.messageColor();
        if (!StringUtil.isNullOrEmpty(messageColorHex)) {
            ColorUtil.parseColorOrDefault(messageColorHex);
            messageColor = ColorUtil.parseColorOrDefault(messageColorHex);
        }

        // A missing nearest-store distance is stored as 0 in the builder call below.
        final Double nearestStoreDistance = itemDetail.nearestStoreDistance();

        brandItems.add(BrandItemContainer.create(brandItemType,
                Reward.builder()
                        .id(itemDetail.id())
                        .name(itemDetail.name())
                        .image(itemDetail.image())
                        .pointsRequired(pointsRequired)
                        .messageColor(messageColor)
                        .message(itemDetail.message())
                        .numberOfStores(itemDetail.numberOfStores())
                        .nearestStoreDistance(nearestStoreDistance == null ? 0 : nearestStoreDistance)
                        .build()));
    }

    /**
     * Offer counterpart of addReward: the store count must be present, the distance defaults to 0
     * in the same way, and the category string is resolved through OfferCategory.fromString.
     */
    protected void addOffer(final List<BrandItemContainer> brandItems,
                            final BrandItemType brandItemType,
                            final BrandItemDetailsBody itemDetail) {

        final Integer numberOfStores = itemDetail.numberOfStores();
        assert numberOfStores != null;

        // Same color rule as in addReward: a null or empty hex string leaves the color null.
        Integer messageColor = null;
        final String messageColorHex = itemDetail.messageColor();
        if (!StringUtil.isNullOrEmpty(messageColorHex)) {
            messageColor = ColorUtil.parseColorOrDefault(messageColorHex);
        }

        final Double nearestStoreDistance = itemDetail.nearestStoreDistance();

        brandItems.add(BrandItemContainer.create(brandItemType,
                Offer.builder()
                        .id(itemDetail.id())
                        .name(itemDetail.name())
                        .numberOfStores(numberOfStores)
                        .image(itemDetail.image())
                        .messageColor(messageColor)
                        .message(itemDetail.message())
                        .nearestStoreDistance(nearestStoreDistance == null ? 0 : nearestStoreDistance)
                        .category(OfferCategory.fromString(itemDetail.category()))
                        .build()));
    }

    /**
     * Converts each card response into a BrandCardEntity, building its optional sub-entities only
     * when the matching section is present. Example: a card with an offer and a category but no
     * subscription or reward yields an entity whose subscription and reward are null.
     */
    @WorkerThread
    @NonNull
    protected List<BrandCardEntity> toBrandCards(final List<CardBrandResponseBody> cards) {
        final List<BrandCardEntity> brandCardEntities = new ArrayList<>(cards.size());

        for (final CardBrandResponseBody card : cards) {
            // Declared inside the loop, so every card starts from null and never inherits a
            // previous card's sections.
            BrandSubscriptionCardEntity subscription = null;
            RedeemableBrandCardEntity offer = null;
            RedeemableBrandCardEntity reward = null;
            MemberGetMemberBrandCardEntity m2m = null;
            BrandCardCategory category = null;

            // Convert the subscription card from the API response.
            final SubscriptionCardBody subscriptionCard = card.subscription();
            if (null != subscriptionCard) {

                // Convert member-get-member card.
                final CardsMemberGetMemberResponse m2mCard = subscriptionCard.m2m();
                // The member-get-member entity can exist only inside a subscription, so a card
                // without a subscription has no m2m data.
                if (null != m2mCard) {

                    m2m = new MemberGetMemberBrandCardEntity(
                            m2mCard.code(),
                            m2mCard.link(),
                            m2mCard.text());
                }

                subscription = new BrandSubscriptionCardEntity(
                        subscriptionCard.id(),
                        subscriptionCard.balance(),
                        m2m,
                        subscriptionCard.message());
            }

            // Convert the offer card from the API response.
            final RedeemableCardBody offerCard = card.offer();
            if (null != offerCard) {

                // The offer entity is built with 0 as its last argument, whereas the reward entity
                // below takes the card's points().
                offer = new RedeemableBrandCardEntity(
                        offerCard.id(),
                        offerCard.image(),
                        offerCard.name(),
                        offerCard.description(),
                        0);
            }

            // Convert the reward card from the API response.
            final RedeemableCardBody rewardCard = card.reward();
            if (null != rewardCard) {

                reward = new RedeemableBrandCardEntity(
                        rewardCard.id(),
                        rewardCard.image(),
                        rewardCard.name(),
                        rewardCard.description(),
                        rewardCard.points());
            }

            final BrandCategoryResponseBody categoryResponseBody = card.category();
            // A missing category leaves category null.
            if (null != categoryResponseBody) {

                category = new BrandCardCategory(
                        categoryResponseBody.id(),
                        categoryResponseBody.title(),
                        categoryResponseBody.color());
            }

            // reviewTags() and rules() are used without null checks, so every card must come with
            // both lists; empty lists are fine.
            final List<String> reviewTagsList = card.reviewTags();
            // Copies the tags into an array sized exactly to the list.
            final String[] reviewTags = reviewTagsList.toArray(new String[reviewTagsList.size()]);

            final List<BrandCardRuleBody> ruleData = card.rules();
            final List<BrandCardRuleEntity> rules = new ArrayList<>(ruleData.size());
            // Rules keep their response order; each rule's order value is copied into the entity
            // and not applied here.
            for (final BrandCardRuleBody ruleResponse : ruleData) {
                rules.add(new BrandCardRuleEntity(
                        ruleResponse.title(),
                        ruleResponse.description(),
                        ruleResponse.image(),
                        ruleResponse.value(),
                        ruleResponse.order()));
            }

            // Top-level card fields are copied straight through; only the nested sections above
            // are converted.
            brandCardEntities.add(new BrandCardEntity(
                    card.id(),
                    card.name(),
                    card.logo(),
                    card.card(),
                    card.distance(),
                    card.nearestStoreName(),
                    card.storesCount(),
                    card.primaryColor(),
                    card.minimumReceiptValue(),
                    subscription,
                    offer,
                    reward,
                    category,
                    rules,
                    reviewTags));
        }

        return brandCardEntities;
    }

    /**
     * Delivers a brand's cities near the given coordinates to cityCallback; a missing endpoint is
     * reported as unauthorized and no request is made.
     */
    public void getCities(final long brandId,
                          final double latitude,
                          final double longitude,
                          final RepositoryCallback<List<CityStore>> cityCallback) {

        final BrandEndpoint brandEndpoint = ServiceGenerator.createAuthenticatedService(BrandEndpoint.class);

        if (null == brandEndpoint) {
            cityCallback.onError(RepositoryError.unauthorized());
            return;
        }

        // Only onSuccess is overridden here; cityCallback is also handed to ApiCallback when it is
        // constructed.
        brandEndpoint.getCities(brandId, latitude, longitude)
                .enqueue(new ApiCallback<DataResponse<List<StoreCityResponseBody>>>(cityCallback) {
            @Override
            public void onSuccess(
                    final DataResponse<List<StoreCityResponseBody>> listDataResponse) {

                // The conversion happens in CityStoreMapper, which turns a missing selection flag
                // into false.
                cityCallback.onSuccess(CityStoreMapper.toCityStores(listDataResponse));
            }
        });
    }

    /**
     * Delivers the stores of one city and state to storeCallback, with the same unauthorized early
     * return as getCities.
     */
    public void getStores(final long brandId,
                          final String city,
                          final String state,
                          final double latitude,
                          final double longitude,
                          final RepositoryCallback<List<Store>> storeCallback) {

        final BrandEndpoint brandEndpoint = ServiceGenerator.createAuthenticatedService(BrandEndpoint.class);

        if (null == brandEndpoint) {
            storeCallback.onError(RepositoryError.unauthorized());
            return;
        }

        brandEndpoint.getStoresForCity(brandId, city, state, latitude, longitude)
                .enqueue(new ApiCallback<DataResponse<List<StoreResponse>>>(storeCallback) {
            @Override
            public void onSuccess(final DataResponse<List<StoreResponse>> listDataResponse) {

                // Each response entry is mapped with StoreMapper in order; an empty data list
                // yields an empty store list.
                final List<StoreResponse> stores = listDataResponse.getData();
                final List<Store> storeList = new ArrayList<>(stores.size());
                for (final StoreResponse store : stores) {
                    storeList.add(StoreMapper.toStore(store));
                }

                storeCallback.onSuccess(storeList);
            }
        });
    }
}
