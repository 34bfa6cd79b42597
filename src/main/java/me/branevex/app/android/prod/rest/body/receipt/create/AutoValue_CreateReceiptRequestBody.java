/*
 * Concrete create-receipt body plus its Gson adapter, which writes the keys receipt, brand_id,
 * review and type in that order and reads them back in any order. Each value goes through the
 * adapter that the supplied Gson returns for its type, so that Gson must handle the nested receipt
 * and review types. Setters on the adapter choose fallback values for keys missing during reading.
 */
package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateReceiptRequestBody extends $AutoValue_CreateReceiptRequestBody {

  AutoValue_CreateReceiptRequestBody(
      ReceiptDataRequestBody receipt,
      long brandId,
      ReceiptReviewRequestBody review,
      String type) {
    super(receipt, brandId, review, type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateReceiptRequestBody> {

    private final TypeAdapter<ReceiptDataRequestBody> receiptAdapter;
    private final TypeAdapter<Long> brandIdAdapter;
    private final TypeAdapter<ReceiptReviewRequestBody> reviewAdapter;
    private final TypeAdapter<String> typeAdapter;
    private ReceiptDataRequestBody defaultReceipt = null;
    /**
     * Fallbacks for read(): an absent brand_id reads as 0. An absent receipt or type stays null,
     * and the constructor then rejects it with NullPointerException unless a default was set
     * first.
     */
    private long defaultBrandId = 0L;
    private ReceiptReviewRequestBody defaultReview = null;
    private String defaultType = null;

    public GsonTypeAdapter(Gson gson) {
      this.receiptAdapter = gson.getAdapter(ReceiptDataRequestBody.class);
      this.brandIdAdapter = gson.getAdapter(Long.class);
      this.reviewAdapter = gson.getAdapter(ReceiptReviewRequestBody.class);
      this.typeAdapter = gson.getAdapter(String.class);
    }
    public GsonTypeAdapter setDefaultReceipt(ReceiptDataRequestBody defaultReceipt) {
      this.defaultReceipt = defaultReceipt;
      return this;
    }
    public GsonTypeAdapter setDefaultBrandId(long defaultBrandId) {
      this.defaultBrandId = defaultBrandId;
      return this;
    }
    public GsonTypeAdapter setDefaultReview(ReceiptReviewRequestBody defaultReview) {
      this.defaultReview = defaultReview;
      return this;
    }
    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CreateReceiptRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("receipt");
      receiptAdapter.write(jsonWriter, object.receipt());
      jsonWriter.name("brand_id");
      // The primitive brand id is boxed to Long to match the Long adapter.
      brandIdAdapter.write(jsonWriter, object.brandId());
      jsonWriter.name("review");
      reviewAdapter.write(jsonWriter, object.review());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.endObject();
    }

    /**
     * A JSON null yields a null body rather than an exception, and the null token is consumed
     * first so the reader stays positioned after it.
     */
    @Override
    public CreateReceiptRequestBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ReceiptDataRequestBody receipt = defaultReceipt;
      long brandId = defaultBrandId;
      ReceiptReviewRequestBody review = defaultReview;
      String type = defaultType;
      // Walks the object's members in whatever order they arrive; unknown keys are skipped, and a
      // key seen twice keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "receipt":
            receipt = receiptAdapter.read(jsonReader);
            break;
          case "brand_id":
            brandId = brandIdAdapter.read(jsonReader);
            break;
          case "review":
            review = reviewAdapter.read(jsonReader);
            break;
          case "type":
            type = typeAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The constructor enforces the required fields here, so a body missing receipt or type with
      // no default fails at this point rather than later.
      return new AutoValue_CreateReceiptRequestBody(receipt, brandId, review, type);
    }
  }
}
