/*
 * Holds the seven values of a purchase response immutably and gives it value semantics. The
 * constructor rejects null for the four string properties, so every instance has non-null type,
 * url, createdAt and status. equals and hashCode therefore call methods on those strings without
 * null checks, and toString prints all fields in declaration order.
 */
package me.branevex.app.android.prod.rest.body.brand.purchase;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PurchaseResponse extends PurchaseResponse {

  private final long id;
  private final String type;
  private final String url;
  private final String createdAt;
  private final String status;
  private final int receiptsCount;
  private final int points;

  $AutoValue_PurchaseResponse(
      long id,
      String type,
      String url,
      String createdAt,
      String status,
      int receiptsCount,
      int points) {
    // The null checks run in field order, so when several strings are null the message names the
    // first of type, url, createdAt and status.
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.receiptsCount = receiptsCount;
    this.points = points;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String url() {
    return url;
  }

  @SerializedName("created_at")
  @Override
  public String createdAt() {
    return createdAt;
  }

  @Override
  public String status() {
    return status;
  }

  @SerializedName("receipts_count")
  @Override
  public int receiptsCount() {
    return receiptsCount;
  }

  @Override
  public int points() {
    return points;
  }

  @Override
  public String toString() {
    return "PurchaseResponse{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "url=" + url + ", "
        + "createdAt=" + createdAt + ", "
        + "status=" + status + ", "
        + "receiptsCount=" + receiptsCount + ", "
        + "points=" + points
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any PurchaseResponse and compares through its accessors, so the other
    // object does not need to be this exact class.
    if (o instanceof PurchaseResponse) {
      PurchaseResponse that = (PurchaseResponse) o;
      return (this.id == that.id())
           && (this.type.equals(that.type()))
           && (this.url.equals(that.url()))
           && (this.createdAt.equals(that.createdAt()))
           && (this.status.equals(that.status()))
           && (this.receiptsCount == that.receiptsCount())
           && (this.points == that.points());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then xors in the next field. The long id is folded into
    // an int by xoring its high and low halves: id 4294967301 (high 1, low 5) gives 1 ^ 4294967301
    // = 4294967300, whose low 32 bits cast to 4.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= receiptsCount;
    h$ *= 1000003;
    h$ ^= points;
    return h$;
  }

}
