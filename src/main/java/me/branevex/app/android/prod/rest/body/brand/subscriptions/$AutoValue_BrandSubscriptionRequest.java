/*
 * Immutable value pairing an integer brand id with a subscribe flag, with equality, hashing and a
 * readable string all built from those two fields. A concrete subclass adds Gson reading and
 * writing on top of this storage. Only the brand id accessor carries an explicit JSON name,
 * brand_id.
 */
package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_BrandSubscriptionRequest extends BrandSubscriptionRequest {

  private final int brandId;
  private final boolean subscribe;

  $AutoValue_BrandSubscriptionRequest(
      int brandId,
      boolean subscribe) {
    this.brandId = brandId;
    this.subscribe = subscribe;
  }

  @SerializedName("brand_id")
  @Override
  public int brandId() {
    return brandId;
  }

  @Override
  public boolean subscribe() {
    return subscribe;
  }

  @Override
  public String toString() {
    return "BrandSubscriptionRequest{"
        + "brandId=" + brandId + ", "
        + "subscribe=" + subscribe
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BrandSubscriptionRequest) {
      BrandSubscriptionRequest that = (BrandSubscriptionRequest) o;
      return (this.brandId == that.brandId())
           && (this.subscribe == that.subscribe());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.brandId;
    h *= 1000003;
    // Booleans fold in as 1231 or 1237, the same constants Boolean.hashCode uses, so true and
    // false change the hash differently.
    h ^= this.subscribe ? 1231 : 1237;
    return h;
  }

}
