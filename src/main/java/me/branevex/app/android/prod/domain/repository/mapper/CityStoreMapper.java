/*
 * Converts the city list in a store-cities response into CityStore objects, one per entry and in
 * the same order, and fills in a missing default-selection flag.
 */
package me.branevex.app.android.prod.domain.repository.mapper;

import android.support.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.domain.dto.CityStore;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.store.StoreCityResponseBody;

public final class CityStoreMapper {

    @WorkerThread
    public static List<CityStore> toCityStores(
            final DataResponse<List<StoreCityResponseBody>> storesResponse) {

        // The response must carry a data list; an empty list gives an empty result.
        final List<StoreCityResponseBody> cityResponses = storesResponse.getData();

        final List<CityStore> cityStores = new ArrayList<>(cityResponses.size());

        for (final StoreCityResponseBody cityResponse : cityResponses) {

            // A null flag is treated as false, so only cities the server explicitly marks true
            // become default selections.
            final Boolean defaultSelection = cityResponse.defaultSelection() == null ?
                    false : cityResponse.defaultSelection();

            cityStores.add(CityStore.builder()
                    .name(cityResponse.name())
                    .state(cityResponse.state())
                    .defaultSelection(defaultSelection)
                    .build());
        }

        return cityStores;
    }

}
