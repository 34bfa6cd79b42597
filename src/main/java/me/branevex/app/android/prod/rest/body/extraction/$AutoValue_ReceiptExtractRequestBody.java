/*
 * Immutable request holding an image URL and an attempt count, with equals, hashCode and toString
 * based on those values. imageUrl must not be null, while attempts can be any int, including zero
 * or a negative number.
 */
package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ReceiptExtractRequestBody extends ReceiptExtractRequestBody {

  private final String imageUrl;
  private final int attempts;

  $AutoValue_ReceiptExtractRequestBody(
      String imageUrl,
      int attempts) {
    // Rejecting null here lets equals and hashCode dereference imageUrl directly.
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
    this.attempts = attempts;
  }

  @SerializedName("image_url")
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public int attempts() {
    return attempts;
  }

  @Override
  public String toString() {
    return "ReceiptExtractRequestBody{"
        + "imageUrl=" + imageUrl + ", "
        + "attempts=" + attempts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReceiptExtractRequestBody) {
      ReceiptExtractRequestBody that = (ReceiptExtractRequestBody) o;
      return (this.imageUrl.equals(that.imageUrl()))
           && (this.attempts == that.attempts());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.imageUrl.hashCode();
    h *= 1000003;
    // attempts is XORed in unchanged. With an image URL hash H and attempts 2, h is ((1000003 ^ H)
    // * 1000003) ^ 2, with int overflow wrapping.
    h ^= this.attempts;
    return h;
  }

}
