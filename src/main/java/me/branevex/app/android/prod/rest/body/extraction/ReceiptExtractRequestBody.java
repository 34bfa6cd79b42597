package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

public abstract class ReceiptExtractRequestBody {

  public static s<ReceiptExtractRequestBody> typeAdapter(f gson) {
    return new AutoValue_ReceiptExtractRequestBody.GsonTypeAdapter(gson);
  }

  /**
   * The only way to build a request in code; attempts goes out exactly as given, with no range
   * check.
   */
  public static ReceiptExtractRequestBody create(String imageUrl, int attempts) {
    return new AutoValue_ReceiptExtractRequestBody(imageUrl, attempts);
  }

  /**
   * Sent as "image_url", the key the adapter writes.
   */
  @c("image_url")
  public abstract String imageUrl();

  public abstract int attempts();

}
