/*
 * Concrete MetaDataItems plus a Gson adapter that maps it to and from a JSON object with
 * total_count, total_pages and page. The adapter gets Gson's Integer adapter for each field once.
 * Each read starts from three per-adapter defaults, all zero unless the setters changed them, and
 * replaces any whose key appears. It skips other keys and builds the immutable value. The setters
 * return the adapter so calls can be chained.
 */
package me.branevex.app.android.prod.rest.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MetaDataItems extends $AutoValue_MetaDataItems {

    AutoValue_MetaDataItems(
            int totalCount,
            int totalPages,
            int page) {
        super(totalCount, totalPages, page);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MetaDataItems> {
        private final TypeAdapter<Integer> totalCountAdapter;
        private final TypeAdapter<Integer> totalPagesAdapter;
        private final TypeAdapter<Integer> pageAdapter;
        /**
         * A missing key and an explicit 0 both read as 0 unless a different default is set.
         */
        private int defaultTotalCount = 0;
        private int defaultTotalPages = 0;
        private int defaultPage = 0;

        public GsonTypeAdapter(Gson gson) {
            this.totalCountAdapter = gson.getAdapter(Integer.class);
            this.totalPagesAdapter = gson.getAdapter(Integer.class);
            this.pageAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultTotalCount(int defaultTotalCount) {
            this.defaultTotalCount = defaultTotalCount;
            return this;
        }

        public GsonTypeAdapter setDefaultTotalPages(int defaultTotalPages) {
            this.defaultTotalPages = defaultTotalPages;
            return this;
        }

        public GsonTypeAdapter setDefaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, MetaDataItems object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The names written here match the ones read below, so writing and then reading gives
            // back an equal value.
            jsonWriter.name("total_count");
            totalCountAdapter.write(jsonWriter, object.totalCount());
            jsonWriter.name("total_pages");
            totalPagesAdapter.write(jsonWriter, object.totalPages());
            jsonWriter.name("page");
            pageAdapter.write(jsonWriter, object.page());
            jsonWriter.endObject();
        }

        @Override
        public MetaDataItems read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals keep each read from changing the adapter's defaults; with zero defaults,
            // {"page":2,"total_pages":5} gives totalCount 0, totalPages 5 and page 2.
            int defaultTotalCount = this.defaultTotalCount;
            int defaultTotalPages = this.defaultTotalPages;
            int defaultPage = this.defaultPage;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "total_count": {
                        // A JSON null here yields a null Integer, and unboxing it into the int
                        // throws NullPointerException.
                        defaultTotalCount = totalCountAdapter.read(jsonReader);
                        break;
                    }
                    case "total_pages": {
                        defaultTotalPages = totalPagesAdapter.read(jsonReader);
                        break;
                    }
                    case "page": {
                        defaultPage = pageAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Every key other than the three names is skipped, including a camelCase
                        // totalCount.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_MetaDataItems(defaultTotalCount, defaultTotalPages, defaultPage);
        }
    }

}
