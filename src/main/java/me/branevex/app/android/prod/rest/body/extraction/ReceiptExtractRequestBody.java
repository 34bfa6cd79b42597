/*
 * Declares the request body for receipt extraction. create builds one from an image URL and an
 * attempt count, and typeAdapter supplies its Gson adapter.
 */
package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ReceiptExtractRequestBody {

  public static TypeAdapter<ReceiptExtractRequestBody> typeAdapter(Gson gson) {
    return new AutoValue_ReceiptExtractRequestBody.GsonTypeAdapter(gson);
  }

  public static ReceiptExtractRequestBody create(String imageUrl, int attempts) {
    return new AutoValue_ReceiptExtractRequestBody(imageUrl, attempts);
  }

  @SerializedName("image_url")
  public abstract String imageUrl();

  public abstract int attempts();

}
