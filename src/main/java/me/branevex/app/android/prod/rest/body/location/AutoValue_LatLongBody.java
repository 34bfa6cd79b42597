/*
 * Holds a coordinate pair and a Gson TypeAdapter that writes it as {"latitude": ..., "longitude":
 * ...} and reads that shape back. LatLongBody.create and LatLongBody.typeAdapter route here.
 * Reading starts from configurable defaults, overwrites any coordinate whose key appears, skips
 * other keys, and passes the pair to the constructor.
 */
package me.branevex.app.android.prod.rest.body.location;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LatLongBody extends $AutoValue_LatLongBody {
  AutoValue_LatLongBody(
      final double latitude,
      final double longitude) {
    super(latitude, longitude);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LatLongBody> {

    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;
    /**
     * A missing coordinate reads as 0.0 unless a setter changed it; for example {"latitude": 12.5}
     * yields latitude 12.5 and longitude 0.0.
     */
    private double defaultLatitude = 0.0;
    private double defaultLongitude = 0.0;

    public GsonTypeAdapter(Gson gson) {
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
    }

    public GsonTypeAdapter setDefaultLatitude(double defaultLatitude) {
      this.defaultLatitude = defaultLatitude;
      return this;
    }

    public GsonTypeAdapter setDefaultLongitude(double defaultLongitude) {
      this.defaultLongitude = defaultLongitude;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LatLongBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("latitude");
      // The primitive is boxed to Double for the delegate. Gson rejects NaN or infinite values
      // here unless the Gson instance allows special floating-point values.
      latitudeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("longitude");
      longitudeAdapter.write(jsonWriter, object.longitude());
      jsonWriter.endObject();
    }

    @Override
    public LatLongBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      double latitude = defaultLatitude;
      double longitude = defaultLongitude;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "latitude": {
            // A repeated key replaces the earlier value, so {"latitude":1,"latitude":2} reads
            // latitude 2.0. A JSON null here throws when it is unboxed.
            latitude = latitudeAdapter.read(jsonReader);
            break;
          }
          case "longitude": {
            longitude = longitudeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LatLongBody(latitude, longitude);
    }
  }

}
