/*
 * Binds StoreResponse to JSON through a Gson TypeAdapter. Write emits eight keys in a fixed order,
 * using descriptive_location and logo_image for the two snake-case fields. Read takes keys in any
 * order and skips unknown ones. It starts every field from a configurable default, which the
 * chained setters change for all later reads on that adapter instance. The result goes to the
 * constructor, whose null checks on name and descriptiveLocation still apply.
 */
package me.branevex.app.android.prod.rest.body.store;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import me.branevex.app.android.prod.rest.body.brand.BrandBody;

final class AutoValue_StoreResponse extends $AutoValue_StoreResponse {

    /**
     * Only forwards the eight values; the parent constructor enforces which ones may be null.
     */
    AutoValue_StoreResponse(
            int id,
            String name,
            double latitude,
            double longitude,
            String descriptiveLocation,
            String logoImage,
            Double distance,
            BrandBody brand) {
        super(id, name, latitude, longitude, descriptiveLocation, logoImage, distance, brand);
    }

    /**
     * Every field has its own adapter from Gson, resolved once in the constructor. Several of
     * these are the same String or Double adapter, held under separate names.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<StoreResponse> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Double> latitudeAdapter;
        private final TypeAdapter<Double> longitudeAdapter;
        private final TypeAdapter<String> descriptiveLocationAdapter;
        private final TypeAdapter<String> logoImageAdapter;
        private final TypeAdapter<Double> distanceAdapter;
        private final TypeAdapter<BrandBody> brandAdapter;
        /**
         * The primitive defaults are 0 and 0.0. An object without id, latitude or longitude
         * therefore yields 0 for those fields instead of failing. For example,
         * {"name":"A","descriptive_location":"B"} reads as id 0 at coordinates 0.0, 0.0.
         */
        private int defaultId = 0;
        /**
         * These reference defaults are null. A missing "name" or "descriptive_location" makes the
         * constructor throw unless a default was set, while a missing logo, distance or brand
         * simply stays null.
         */
        private String defaultName = null;
        private double defaultLatitude = 0.0;
        private double defaultLongitude = 0.0;
        private String defaultDescriptiveLocation = null;
        private String defaultLogoImage = null;
        private Double defaultDistance = null;
        private BrandBody defaultBrand = null;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.latitudeAdapter = gson.getAdapter(Double.class);
            this.longitudeAdapter = gson.getAdapter(Double.class);
            this.descriptiveLocationAdapter = gson.getAdapter(String.class);
            this.logoImageAdapter = gson.getAdapter(String.class);
            this.distanceAdapter = gson.getAdapter(Double.class);
            this.brandAdapter = gson.getAdapter(BrandBody.class);
        }

        /**
         * Setters mutate this adapter instance and return it for chaining. Defaults should be set
         * before the adapter is used, because they apply to every read from then on.
         */
        public GsonTypeAdapter setDefaultId(int defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultLatitude(double defaultLatitude) {
            this.defaultLatitude = defaultLatitude;
            return this;
        }

        public GsonTypeAdapter setDefaultLongitude(double defaultLongitude) {
            this.defaultLongitude = defaultLongitude;
            return this;
        }

        public GsonTypeAdapter setDefaultDescriptiveLocation(String defaultDescriptiveLocation) {
            this.defaultDescriptiveLocation = defaultDescriptiveLocation;
            return this;
        }

        public GsonTypeAdapter setDefaultLogoImage(String defaultLogoImage) {
            this.defaultLogoImage = defaultLogoImage;
            return this;
        }

        public GsonTypeAdapter setDefaultDistance(Double defaultDistance) {
            this.defaultDistance = defaultDistance;
            return this;
        }

        public GsonTypeAdapter setDefaultBrand(BrandBody defaultBrand) {
            this.defaultBrand = defaultBrand;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, StoreResponse object) throws IOException {
            // A null body becomes JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Primitives are boxed into the Integer and Double adapters here. Nullable fields are
            // passed to their adapters as they are, including null.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("latitude");
            this.latitudeAdapter.write(jsonWriter, object.latitude());
            jsonWriter.name("longitude");
            this.longitudeAdapter.write(jsonWriter, object.longitude());
            jsonWriter.name("descriptive_location");
            this.descriptiveLocationAdapter.write(jsonWriter, object.descriptiveLocation());
            jsonWriter.name("logo_image");
            this.logoImageAdapter.write(jsonWriter, object.logoImage());
            jsonWriter.name("distance");
            this.distanceAdapter.write(jsonWriter, object.distance());
            jsonWriter.name("brand");
            this.brandAdapter.write(jsonWriter, object.brand());
            jsonWriter.endObject();
        }

        @Override
        public StoreResponse read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null StoreResponse once nextNull has consumed the token.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local begins at its default, so only keys present in the JSON replace it. When
            // a key repeats, the later value wins.
            int id = this.defaultId;
            String name = this.defaultName;
            double latitude = this.defaultLatitude;
            double longitude = this.defaultLongitude;
            String descriptiveLocation = this.defaultDescriptiveLocation;
            String logoImage = this.defaultLogoImage;
            Double distance = this.defaultDistance;
            BrandBody brand = this.defaultBrand;
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "id":
                        // The Integer and Double adapters return boxed values, and these are
                        // unboxed into int and double here. An explicit JSON null for id, latitude
                        // or longitude therefore throws a NullPointerException.
                        id = this.idAdapter.read(jsonReader);
                        break;
                    case "name":
                        name = this.nameAdapter.read(jsonReader);
                        break;
                    case "latitude":
                        latitude = this.latitudeAdapter.read(jsonReader);
                        break;
                    case "longitude":
                        longitude = this.longitudeAdapter.read(jsonReader);
                        break;
                    case "descriptive_location":
                        descriptiveLocation = this.descriptiveLocationAdapter.read(jsonReader);
                        break;
                    case "logo_image":
                        logoImage = this.logoImageAdapter.read(jsonReader);
                        break;
                    case "distance":
                        distance = this.distanceAdapter.read(jsonReader);
                        break;
                    case "brand":
                        brand = this.brandAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are consumed with skipValue, nested content included, so
                        // reading continues at the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // An explicit JSON null for name or descriptive_location reaches this call as null,
            // and the constructor rejects it.
            return new AutoValue_StoreResponse(id, name, latitude, longitude, descriptiveLocation, logoImage,
                    distance, brand);
        }
    }
}
