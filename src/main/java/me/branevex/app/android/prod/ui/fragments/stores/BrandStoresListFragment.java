/*
 * Lists the stores of one brand through the shared store-list screen. newInstance puts the brand
 * id and pin image into the argument bundle, and onCreate reads them back to build a
 * BrandDataSource. Because the values sit in the arguments, they survive the fragment being
 * recreated. The nested data source adds the brand id to each city and store query and passes the
 * query to BrandInteractor.
 */
package me.branevex.app.android.prod.ui.fragments.stores;

import android.os.Bundle;

import java.util.List;

import me.branevex.app.android.prod.domain.BrandInteractor;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.CityStore;
import me.branevex.app.android.prod.domain.dto.Store;

public final class BrandStoresListFragment extends StoresListBaseFragment {

    private BrandDataSource dataSource;

    public static BrandStoresListFragment newInstance(final long brandId, final String pinImage) {
        final BrandStoresListFragment fragment = new BrandStoresListFragment();

        final Bundle bundle = new Bundle();
        bundle.putLong("BRAND_ID_KEY", brandId);
        bundle.putString("BRAND_PIN_KEY", pinImage);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        // The arguments exist only when the fragment was made through newInstance. A missing id
        // key reads as 0, and a missing pin key reads as null.
        final long brandId = getArguments().getLong("BRAND_ID_KEY");
        final String pinImage = getArguments().getString("BRAND_PIN_KEY");

        dataSource = new BrandDataSource(new BrandInteractor(), brandId, pinImage);

        // super.onCreate has to run after dataSource is assigned, because the base class calls
        // getDataSource() inside its own onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override public StoresDataSource getDataSource() {
        return dataSource;
    }

    /**
     * Supplies cities and stores for one brand. Every query carries brandId along with the
     * caller's coordinates.
     */
    private static class BrandDataSource implements StoresDataSource {

        private final BrandInteractor repository;
        private final long brandId;
        private String pinImage;

        BrandDataSource(final BrandInteractor repository, final long brandId, final String pinImage) {
            this.repository = repository;
            this.brandId = brandId;
            this.pinImage = pinImage;
        }

        @Override public void getCities(final double latitude, final double longitude, final ScreenCallback<List<CityStore>> screenCallback) {
            repository.loadCityStores(brandId, latitude, longitude, screenCallback);
        }

        @Override public void getStores(final String city, final String state, final double latitude, final double longitude, final ScreenCallback<List<Store>> screenCallback) {
            repository.loadStores(brandId, city, state, latitude, longitude, screenCallback);
        }

        @Override
        public String getStoreMapPinImage() {
            return pinImage;
        }
    }
}
