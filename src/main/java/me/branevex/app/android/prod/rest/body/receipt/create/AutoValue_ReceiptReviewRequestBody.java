/*
 * Serialises and parses the review part of a receipt request. GsonTypeAdapter maps rating,
 * positive and selectedItems to the JSON keys "rating", "positive" and "selected_tags". write
 * emits all three keys in that order on every call. read starts from the adapter's default values
 * and overwrites each one whose key appears, in whatever order the keys arrive. Gson supplies the
 * field adapters once, at construction, and the default setters return the adapter so they can be
 * chained before use.
 */
package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_ReceiptReviewRequestBody extends $AutoValue_ReceiptReviewRequestBody {

    AutoValue_ReceiptReviewRequestBody(
            final int rating,
            final boolean positive,
            final List<String> selectedItems) {
        super(rating, positive, selectedItems);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ReceiptReviewRequestBody> {
        private final TypeAdapter<Integer> ratingAdapter;
        private final TypeAdapter<Boolean> positiveAdapter;
        private final TypeAdapter<List<String>> selectedItemsAdapter;
        private int defaultRating = 0;
        private boolean defaultPositive = false;
        /**
         * The default is an empty list, so a body read without "selected_tags" has no selected
         * items rather than null. Collections.emptyList is immutable, so nothing can be added to a
         * list obtained this way.
         */
        private List<String> defaultSelectedItems = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.ratingAdapter = gson.getAdapter(Integer.class);
            this.positiveAdapter = gson.getAdapter(Boolean.class);
            // The anonymous TypeToken subclass keeps the String element type at runtime. This
            // makes Gson return a list adapter that reads each element as a string rather than as
            // a raw List.
            this.selectedItemsAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
        }

        public GsonTypeAdapter setDefaultRating(int defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public GsonTypeAdapter setDefaultPositive(boolean defaultPositive) {
            this.defaultPositive = defaultPositive;
            return this;
        }

        /**
         * The list reference is stored here as given and becomes the starting value of every later
         * read that lacks "selected_tags".
         */
        public GsonTypeAdapter setDefaultSelectedItems(List<String> defaultSelectedItems) {
            this.defaultSelectedItems = defaultSelectedItems;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final ReceiptReviewRequestBody object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("rating");
            this.ratingAdapter.write(jsonWriter, object.rating());
            jsonWriter.name("positive");
            this.positiveAdapter.write(jsonWriter, object.positive());
            // The JSON key is "selected_tags" while the accessor is selectedItems. read matches
            // the same literal, so both must change together with the @SerializedName on
            // ReceiptReviewRequestBody.
            jsonWriter.name("selected_tags");
            this.selectedItemsAdapter.write(jsonWriter, object.selectedItems());
            jsonWriter.endObject();
        }

        @Override
        public ReceiptReviewRequestBody read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each read begins from the current defaults. For {"rating":4} with no setters called,
            // the result has rating 4, positive false and the empty default list.
            int rating = this.defaultRating;
            boolean positive = this.defaultPositive;
            List<String> selectedItems = this.defaultSelectedItems;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                switch (_name) {
                    case "rating": {
                        rating = this.ratingAdapter.read(jsonReader);
                        break;
                    }
                    case "positive": {
                        positive = this.positiveAdapter.read(jsonReader);
                        break;
                    }
                    case "selected_tags": {
                        selectedItems = this.selectedItemsAdapter.read(jsonReader);
                        break;
                    }
                    // An unrecognised key has its value skipped, nested content included, which
                    // keeps the reader aligned on the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_ReceiptReviewRequestBody(rating, positive, selectedItems);
        }
    }
}
