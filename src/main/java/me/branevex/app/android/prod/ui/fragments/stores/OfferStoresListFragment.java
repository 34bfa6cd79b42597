/*
 * Lists the stores where one offer applies, using the shared store-list screen. newInstance keeps
 * the OfferDetail in a field, not in the arguments. onSaveInstanceState stores it as a Parcelable,
 * and onCreate restores it after recreation. onCreate then builds an OfferDataSource from the
 * offer's id and map pin image before the base class reads it. The nested data source adds the
 * offer id to each city and store query and passes the query to OfferService.
 */
package me.branevex.app.android.prod.ui.fragments.stores;

import android.os.Bundle;

import java.util.List;

import me.branevex.app.android.prod.domain.OfferService;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.CityStore;
import me.branevex.app.android.prod.domain.dto.OfferDetail;
import me.branevex.app.android.prod.domain.dto.Store;

public final class OfferStoresListFragment extends StoresListBaseFragment {

    private OfferDataSource dataSource;
    private OfferDetail offerDetail;


    public static OfferStoresListFragment newInstance(final OfferDetail offerDetail) {
        final OfferStoresListFragment fragment = new OfferStoresListFragment();
        fragment.offerDetail = offerDetail;

        return fragment;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        // After the fragment is recreated, the field set by newInstance is gone, so the saved
        // Parcelable is the only source of the offer.
        if (savedInstanceState != null && savedInstanceState.containsKey("OFFER_DETAIL_KEY")) {
            offerDetail = savedInstanceState.getParcelable("OFFER_DETAIL_KEY");
        }

        // offerDetail must be non-null at this point, either set by newInstance or restored above.
        // super.onCreate runs afterwards because the base class fetches the data source there.
        dataSource = new OfferDataSource(new OfferService(), offerDetail.storeMapPinImage(), offerDetail.id());

        super.onCreate(savedInstanceState);
    }

    @Override public void onSaveInstanceState(final Bundle outState) {
        // Saving the offer here is what lets onCreate rebuild the data source after the fragment
        // is recreated.
        outState.putParcelable("OFFER_DETAIL_KEY", offerDetail);

        super.onSaveInstanceState(outState);
    }

    @Override public StoresDataSource getDataSource() {
        return dataSource;
    }

    /**
     * Supplies cities and stores for one offer. Every query carries offerId; only the pin image is
     * kept for the adapter.
     */
    private static class OfferDataSource implements StoresDataSource {

        private final OfferService repository;
        private String pinImage;
        private final long offerId;

        OfferDataSource(final OfferService repository, final String pinImage, final long offerId) {
            this.repository = repository;
            this.pinImage = pinImage;
            this.offerId = offerId;
        }

        @Override public void getCities(final double latitude, final double longitude, final ScreenCallback<List<CityStore>> screenCallback) {
            repository.fetchCityStores(offerId, latitude, longitude, screenCallback);
        }

        @Override public void getStores(final String city, final String state, final double latitude, final double longitude, final ScreenCallback<List<Store>> screenCallback) {
            repository.fetchStores(offerId, city, state, latitude, longitude, screenCallback);
        }

        @Override
        public String getStoreMapPinImage() {
            return pinImage;
        }
    }
}
