/*
 * Holds a receipt value and provides a Gson TypeAdapter that turns it into a JSON object and back.
 * The adapter gets one delegate adapter per property from the Gson instance when it is built.
 * Before each read, every property starts from a per-adapter default, and the chained setDefault
 * methods can change these defaults. Reading walks the object's keys in any order, passes each
 * known key to its delegate, skips unknown keys, and then builds the receipt. Writing emits all
 * eleven keys in a fixed order. The key lists in write and read must stay in step.
 */
package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ReceiptResponse extends $AutoValue_ReceiptResponse {

  /**
   * Passes all eleven values to the superclass in the same order. Every argument after id is a
   * String, so swapping two of them still compiles but puts the value into the wrong property.
   */
  AutoValue_ReceiptResponse(
      long id,
      String type,
      String url,
      String approvedAt,
      String rejectedAt,
      String rejectionReason,
      String createdAt,
      String points,
      String status,
      String contestStatus,
      String contestMessage) {
    super(id, type, url, approvedAt, rejectedAt, rejectionReason, createdAt, points, status, contestStatus, contestMessage);
  }

  /**
   * One instance holds the per-property delegates and the read defaults. The defaults are plain
   * mutable fields, so set them before the adapter reads anything. They have no effect on write.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ReceiptResponse> {
    /**
     * The delegate is fetched for the boxed Long. A JSON null under "id" therefore reads as a null
     * Long, and assigning it to the long local in read throws NullPointerException.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> approvedAtAdapter;
    private final TypeAdapter<String> rejectedAtAdapter;
    private final TypeAdapter<String> rejectionReasonAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> pointsAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> contestStatusAdapter;
    private final TypeAdapter<String> contestMessageAdapter;
    /**
     * These defaults are used only by read, and only for keys missing from the input. Out of the
     * box, id falls back to 0 and every string falls back to null.
     */
    private long defaultId = 0;
    private String defaultType = null;
    private String defaultUrl = null;
    private String defaultApprovedAt = null;
    private String defaultRejectedAt = null;
    private String defaultRejectionReason = null;
    private String defaultCreatedAt = null;
    private String defaultPoints = null;
    private String defaultStatus = null;
    private String defaultContestStatus = null;
    private String defaultContestMessage = null;

    /**
     * Looks up each delegate once here, not on every read or write call. The ten String delegates
     * all come from the same String.class lookup.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.approvedAtAdapter = gson.getAdapter(String.class);
      this.rejectedAtAdapter = gson.getAdapter(String.class);
      this.rejectionReasonAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.pointsAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.contestStatusAdapter = gson.getAdapter(String.class);
      this.contestMessageAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this so setters can be chained. For example, setDefaultId(-1).setDefaultStatus("x")
     * makes a receipt JSON that has neither an id key nor a status key read as id -1 and status
     * "x".
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultApprovedAt(String defaultApprovedAt) {
      this.defaultApprovedAt = defaultApprovedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultRejectedAt(String defaultRejectedAt) {
      this.defaultRejectedAt = defaultRejectedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultRejectionReason(String defaultRejectionReason) {
      this.defaultRejectionReason = defaultRejectionReason;
      return this;
    }

    public GsonTypeAdapter setDefaultCreatedAt(String defaultCreatedAt) {
      this.defaultCreatedAt = defaultCreatedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultPoints(String defaultPoints) {
      this.defaultPoints = defaultPoints;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultContestStatus(String defaultContestStatus) {
      this.defaultContestStatus = defaultContestStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultContestMessage(String defaultContestMessage) {
      this.defaultContestMessage = defaultContestMessage;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ReceiptResponse object) throws IOException {
      // A null receipt is written as a JSON null, not an empty object. This mirrors read, which
      // returns null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("type");
      this.typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("url");
      this.urlAdapter.write(jsonWriter, object.url());
      jsonWriter.name("approved_at");
      this.approvedAtAdapter.write(jsonWriter, object.approvedAt());
      jsonWriter.name("rejected_at");
      this.rejectedAtAdapter.write(jsonWriter, object.rejectedAt());
      jsonWriter.name("rejection_reason");
      this.rejectionReasonAdapter.write(jsonWriter, object.rejectionReason());
      jsonWriter.name("created_at");
      this.createdAtAdapter.write(jsonWriter, object.createdAt());
      // points is written through the String delegate, so it appears as a JSON string, not a
      // number.
      jsonWriter.name("points");
      this.pointsAdapter.write(jsonWriter, object.points());
      jsonWriter.name("status");
      this.statusAdapter.write(jsonWriter, object.status());
      // The contest properties go out under dispute_status and dispute_reason, the same keys
      // read's switch matches.
      jsonWriter.name("dispute_status");
      this.contestStatusAdapter.write(jsonWriter, object.contestStatus());
      jsonWriter.name("dispute_reason");
      this.contestMessageAdapter.write(jsonWriter, object.contestMessage());
      jsonWriter.endObject();
    }

    @Override
    public ReceiptResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null receipt. nextNull consumes the token, so a reader that sits
      // inside an array or parent object stays correctly positioned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from its default, so a key that is absent keeps the default. If a key
      // appears twice, the later value overwrites the earlier one.
      long id = this.defaultId;
      String type = this.defaultType;
      String url = this.defaultUrl;
      String approvedAt = this.defaultApprovedAt;
      String rejectedAt = this.defaultRejectedAt;
      String rejectionReason = this.defaultRejectionReason;
      String createdAt = this.defaultCreatedAt;
      String points = this.defaultPoints;
      String status = this.defaultStatus;
      String contestStatus = this.defaultContestStatus;
      String contestMessage = this.defaultContestMessage;
      while (jsonReader.hasNext()) {
        // Key matching is exact and case-sensitive. For example, "Status" does not match and falls
        // through to default.
        switch (jsonReader.nextName()) {
          case "id":
            id = this.idAdapter.read(jsonReader);
            break;
          case "type":
            type = this.typeAdapter.read(jsonReader);
            break;
          case "url":
            url = this.urlAdapter.read(jsonReader);
            break;
          case "approved_at":
            approvedAt = this.approvedAtAdapter.read(jsonReader);
            break;
          case "rejected_at":
            rejectedAt = this.rejectedAtAdapter.read(jsonReader);
            break;
          case "rejection_reason":
            rejectionReason = this.rejectionReasonAdapter.read(jsonReader);
            break;
          case "created_at":
            createdAt = this.createdAtAdapter.read(jsonReader);
            break;
          case "points":
            points = this.pointsAdapter.read(jsonReader);
            break;
          case "status":
            status = this.statusAdapter.read(jsonReader);
            break;
          case "dispute_status":
            contestStatus = this.contestStatusAdapter.read(jsonReader);
            break;
          case "dispute_reason":
            contestMessage = this.contestMessageAdapter.read(jsonReader);
            break;
          default:
            // skipValue consumes the whole value, nested objects and arrays included, so the next
            // nextName lands on the following key.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Builds the receipt from the locals in constructor order. Any property that was neither
      // present nor given a default stays null.
      return new AutoValue_ReceiptResponse(
          id,
          type,
          url,
          approvedAt,
          rejectedAt,
          rejectionReason,
          createdAt,
          points,
          status,
          contestStatus,
          contestMessage);
    }
  }
}
