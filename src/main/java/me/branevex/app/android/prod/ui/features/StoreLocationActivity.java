/*
 * Reads a StoreItem from the launching intent, fills the name and address views, attaches a
 * StoresListMapFragment and shows the store on it; the close view finishes the screen.
 */
package me.branevex.app.android.prod.ui.features;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.Store;
import me.branevex.app.android.prod.domain.dto.StoreItem;
import me.branevex.app.android.prod.ui.fragments.maps.StoresListMapFragment;

/**
 * Shows one store of a list: its name and address, and its pin on the map fragment.
 */
public class StoreLocationActivity extends BaseAppActivity {

    private static final String STORE_EXTRA = "STORE_EXTRA";

    /**
     * Filled by ButterKnife.bind after setContentView, so these fields must not be private and are
     * null before that call.
     */
    @BindView(R.id.store_location_name) TextView nameText;
    @BindView(R.id.store_location_address) TextView addressText;

    public static void launch(StoreItem store, Context context) {
        Intent intent = new Intent(context, StoreLocationActivity.class);
        // Read back with getParcelableExtra under the same key in onCreate.
        intent.putExtra(STORE_EXTRA, store);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_location);
        ButterKnife.bind(this);

        StoreItem item = getIntent().getParcelableExtra(STORE_EXTRA);
        nameText.setText(item.name());
        addressText.setText(item.address());

        // The map fragment's own root is its map's container, so it is added here rather than
        // from a <fragment> tag (which would give that root the tag's id).
        StoresListMapFragment mapFragment = new StoresListMapFragment();
        // commitNow runs the transaction before returning, so the fragment is already attached
        // when showStore is called on the next line.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.store_location_map_container, mapFragment)
                .commitNow();
        // The item's LatLng is split into latitude and longitude for Store, and the other values
        // pass through unchanged.
        mapFragment.showStore(new Store(item.name(), item.latLng().latitude, item.latLng().longitude,
                item.address(), item.brandName(), item.pinImage(), item.logoImage(), item.distance()));
    }

    @OnClick(R.id.store_location_close)
    void onCloseClick() {
        finish();
    }
}
