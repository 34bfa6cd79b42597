/*
 * Binds each store to a list row showing its name, address, a colored map pin and, when known, its
 * distance. The pin colors repeat through a fixed list of four drawables by row position. Tapping
 * a row packs the row's values, plus the shared pin image, into a StoreItem and opens
 * StoreLocationActivity with it. The list passed in is used directly, not copied, and getItemCount
 * follows its size.
 */
package me.branevex.app.android.prod.ui.fragments.stores;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.util.TextViewUtil;
import me.branevex.app.android.prod.domain.dto.Store;
import me.branevex.app.android.prod.domain.dto.StoreItem;
import me.branevex.app.android.prod.ui.features.StoreLocationActivity;

final class StoresAdapter extends RecyclerView.Adapter<StoresAdapter.ViewHolder> {

    private final List<Store> stores;
    private final String pinImage;
    private final Context context;
    private final LayoutInflater inflater;
    private List<Integer> pinDrawables;

    /**
     * pinImage is the same for every row; it comes from the data source and is only passed on when
     * a row is tapped.
     */
    StoresAdapter(final List<Store> stores, final String pinImage, Context context) {
        this.stores = stores;
        this.pinImage = pinImage;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.initPinDrawables();
    }

    /**
     * The order here sets the color cycle: red, blue, yellow, green, then back to red.
     */
    private void initPinDrawables() {
        pinDrawables = new ArrayList<>(4);
        pinDrawables.add(R.drawable.ico_map_red_vector);
        pinDrawables.add(R.drawable.ico_map_blue_vector);
        pinDrawables.add(R.drawable.ico_map_yellow_vector);
        pinDrawables.add(R.drawable.ico_map_green_vector);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_store_root)
        View root;

        @BindView(R.id.row_store_name)
        TextView storeName;

        @BindView(R.id.row_store_address)
        TextView address;

        @BindView(R.id.row_store_map)
        ImageView mapImage;

        @BindView(R.id.row_store_distance_text)
        TextView distanceText;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The distance icon is set once per holder, not on every bind, because it does not
            // change from row to row.
            TextViewUtil.setTopDrawable(distanceText, R.drawable.ic_distance_grey_vector, distanceText.getContext());
        }
    }

    @Override public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = inflater.inflate(R.layout.row_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Store store = stores.get(position);

        final String name = store.getName();
        final String address = store.getDescriptiveLocation();

        final double distance = store.getDistance();

        // Position modulo four picks the color. For example, position 5 gives 5 % 4 = 1, which is
        // the blue pin, and position 8 wraps back to red.
        final int mapColor = pinDrawables.get(position % pinDrawables.size());

        holder.storeName.setText(name);
        holder.address.setText(address);
        
        holder.mapImage.setImageResource(mapColor);

        // A distance of exactly 0 is taken to mean no distance, so the text is hidden. The VISIBLE
        // branch is needed because recycled holders may still be hidden from an earlier row.
        if (distance == 0) {
            holder.distanceText.setVisibility(View.GONE);
        } else {
            holder.distanceText.setVisibility(View.VISIBLE);
            // The number is formatted with the device locale using the distance_format string
            // resource.
            holder.distanceText.setText(String.format(Locale.getDefault(), context.getString(R.string.distance_format), distance));
        }

        // The click listener captures this row's values, so a recycled holder gets a fresh
        // listener with new values on each bind.
        holder.root.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(final View v) {
                        final StoreItem storeParcel
                                = StoreItem.builder()
                                .name(name)
                                .address(address)
                                .distance(distance)
                                .latLng(store.getLatLng())
                                .pinImage(pinImage)
                                .mapColor(mapColor)
                                .brandName(store.getBrandName())
                                .logoImage(store.getLogoImage())
                                .build();

                        StoreLocationActivity.launch(storeParcel, context);
                    }
                }
        );
    }

    @Override public int getItemCount() {
        return stores.size();
    }
}
