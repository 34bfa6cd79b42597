/*
 * Converts one store response into a Store, filling in defaults for absent distance and brand data
 * instead of failing.
 */
package me.branevex.app.android.prod.domain.repository.mapper;

import android.support.annotation.WorkerThread;

import me.branevex.app.android.prod.domain.dto.Store;
import me.branevex.app.android.prod.rest.body.brand.BrandBody;
import me.branevex.app.android.prod.rest.body.store.StoreResponse;

public final class StoreMapper {

    @WorkerThread
    public static Store toStore(final StoreResponse storeResponse) {

        // A null distance becomes 0, so a store without a distance looks the same as one at zero
        // distance.
        final double distance = storeResponse.distance() == null ? 0 : storeResponse.distance();
        final BrandBody brand = storeResponse.brand();
        // Without a brand object, the brand name is null.
        final String brandName = (brand == null) ? null : brand.name();

        // This mapper always passes null as the sixth constructor argument.
        return new Store(
                storeResponse.name(),
                storeResponse.latitude(),
                storeResponse.longitude(),
                storeResponse.descriptiveLocation(),
                brandName,
                null,
                storeResponse.logoImage(),
                distance);
    }
}
