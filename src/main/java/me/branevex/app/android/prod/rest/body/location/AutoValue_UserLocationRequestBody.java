/*
 * Holds a location request wrapping a LatLongBody, with a Gson TypeAdapter that nests the
 * coordinates under a "user_location" key. Writing and reading the inner object is left to
 * whatever adapter Gson returns for LatLongBody, so this adapter handles only the outer object and
 * its single key.
 */
package me.branevex.app.android.prod.rest.body.location;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserLocationRequestBody extends $AutoValue_UserLocationRequestBody {
  AutoValue_UserLocationRequestBody(
      final LatLongBody userLocation) {
    super(userLocation);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserLocationRequestBody> {

    private final TypeAdapter<LatLongBody> userLocationAdapter;
    /**
     * With this null default, a request object without "user_location" reaches the constructor
     * with null. The NullPointerException from the superclass constructor then propagates out of
     * read.
     */
    private LatLongBody defaultUserLocation = null;

    public GsonTypeAdapter(Gson gson) {
      this.userLocationAdapter = gson.getAdapter(LatLongBody.class);
    }

    public GsonTypeAdapter setDefaultUserLocation(LatLongBody defaultUserLocation) {
      this.defaultUserLocation = defaultUserLocation;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserLocationRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user_location");
      userLocationAdapter.write(jsonWriter, object.userLocation());
      jsonWriter.endObject();
    }

    @Override
    public UserLocationRequestBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Setting a non-null default with setDefaultUserLocation before reading lets objects without
      // the key still build.
      LatLongBody userLocation = defaultUserLocation;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "user_location": {
            userLocation = userLocationAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserLocationRequestBody(userLocation);
    }
  }

}
