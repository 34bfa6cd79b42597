/*
 * Lets the shared store-list screen load cities and stores without knowing whether the list
 * belongs to a brand, an offer or a reward. Results arrive through ScreenCallback.
 */
package me.branevex.app.android.prod.ui.fragments.stores;

import java.util.List;

import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.CityStore;
import me.branevex.app.android.prod.domain.dto.Store;

public interface StoresDataSource {

    void getCities(final double latitude, final double longitude, final ScreenCallback<List<CityStore>> screenCallback);

    void getStores(final String city, final String state, final double latitude, final double longitude, final ScreenCallback<List<Store>> screenCallback);

    /**
     * Gives the pin image that the adapter puts into each tapped StoreItem.
     */
    String getStoreMapPinImage();

}
