/*
 * Lists the stores where one reward can be redeemed, using the shared store-list screen.
 * newInstance assigns the RewardDetail to a public field. onSaveInstanceState stores it as a
 * Parcelable, and onCreate restores it after recreation. onCreate then builds a RewardDataSource
 * from the reward's id and map pin image before the base class asks for it. The nested data source
 * adds the reward id to each city and store query and passes the query to RewardService.
 */
package me.branevex.app.android.prod.ui.fragments.stores;

import android.os.Bundle;

import java.util.List;

import me.branevex.app.android.prod.domain.RewardService;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.CityStore;
import me.branevex.app.android.prod.domain.dto.RewardDetail;
import me.branevex.app.android.prod.domain.dto.Store;

public final class RewardStoresListFragment extends StoresListBaseFragment {

    private RewardDataSource dataSource;
    public RewardDetail reward;

    public static RewardStoresListFragment newInstance(final RewardDetail reward) {
        final RewardStoresListFragment fragment = new RewardStoresListFragment();
        fragment.reward = reward;

        return fragment;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        // After the fragment is recreated, the field set by newInstance is empty, so the saved
        // Parcelable is the only way to get the reward back.
        if (savedInstanceState != null && savedInstanceState.containsKey("REWARD_DETAIL_KEY")) {
            reward = savedInstanceState.getParcelable("REWARD_DETAIL_KEY");
        }

        // reward must be non-null here. The data source is built before super.onCreate because the
        // base class calls getDataSource() from its onCreate.
        dataSource = new RewardDataSource(new RewardService(), reward.id(), reward.storeMapPinImage());

        super.onCreate(savedInstanceState);
    }

    @Override public void onSaveInstanceState(final Bundle outState) {
        // Saving the reward here is what lets onCreate rebuild the data source after recreation.
        outState.putParcelable("REWARD_DETAIL_KEY", reward);

        super.onSaveInstanceState(outState);
    }

    @Override public StoresDataSource getDataSource() {
        return dataSource;
    }

    /**
     * Supplies cities and stores for one reward by adding rewardId to each query it passes to
     * RewardService.
     */
    private static class RewardDataSource implements StoresDataSource {

        private final RewardService repository;
        private final long rewardId;
        private String pinImage;

        RewardDataSource(final RewardService repository, final long rewardId, final String pinImage) {
            this.repository = repository;
            this.rewardId = rewardId;
            this.pinImage = pinImage;
        }

        @Override public void getCities(final double latitude, final double longitude, final ScreenCallback<List<CityStore>> screenCallback) {
            repository.fetchRewardCityStores(rewardId, latitude, longitude, screenCallback);
        }

        @Override public void getStores(final String city, final String state, final double latitude, final double longitude, final ScreenCallback<List<Store>> screenCallback) {
            repository.fetchRewardStores(rewardId, city, state, latitude, longitude, screenCallback);
        }

        @Override
        public String getStoreMapPinImage() {
            return pinImage;
        }
    }
}
