/*
 * Shows the store list for one brand. openBrandStores passes the brand id and pin as extras.
 * onCreate reads them and places a BrandStoresListFragment built from them in the container. Each
 * location update that reaches onLocationChanged asks that fragment to refresh, and the close
 * button finishes the screen.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.ui.features.LocationBaseActivity;
import me.branevex.app.android.prod.ui.fragments.stores.BrandStoresListFragment;

public class BrandStoresActivity extends LocationBaseActivity {

    private long brandId;
    private String brandPin;

    private BrandStoresListFragment storesFragment;

    public static void openBrandStores(Context context, long brandId, String brandPin) {
        Intent brandStoresIntent = new Intent(context, BrandStoresActivity.class);
        brandStoresIntent.putExtra("BRAND_ID_EXTRA", brandId);
        brandStoresIntent.putExtra("BRAND_PIN_EXTRA", brandPin);
        context.startActivity(brandStoresIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since Android window features must be set before
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_brand_stores);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Without extras brandId stays 0 and brandPin stays null, and the fragment is still
        // created with those values.
        if (extras != null) {
            brandId = extras.getLong("BRAND_ID_EXTRA");
            brandPin = extras.getString("BRAND_PIN_EXTRA");
        }
        storesFragment = BrandStoresListFragment.newInstance(brandId, brandPin);

        // Replaced rather than added, so a recreated screen holds this one fragment and not also the
        // one restored from its saved state.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.brand_stores_list_container, storesFragment)
            .commit();
    }

    @Override
    protected void onLocationChanged(LatLng lastLocation) {
        // The parent handles the new location first, and then the fragment reloads its stores.
        super.onLocationChanged(lastLocation);
        storesFragment.refresh();
    }

    @OnClick(R.id.brand_stores_close)
    void onCloseClick() {
        finish();
    }

}
