/*
 * Immutable value describing one receipt: a numeric id, a type, a URL, timestamps and a rejection
 * reason kept as strings, a points value kept as a string, a status, and a contest status with its
 * message. The constructor enforces which fields are required, and equals and hashCode rely on
 * that to skip null checks for them. A concrete subclass adds Gson reading and writing. Accessor
 * annotations map the camel-case names to snake-case JSON keys, and the contest fields map to
 * dispute_status and dispute_reason.
 */
package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ReceiptResponse extends ReceiptResponse {

  private final long id;
  private final String type;
  private final String url;
  private final String approvedAt;
  private final String rejectedAt;
  private final String rejectionReason;
  private final String createdAt;
  private final String points;
  private final String status;
  private final String contestStatus;
  private final String contestMessage;

  $AutoValue_ReceiptResponse(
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
    // type, url, status and contestStatus are required and a null for any of them throws
    // NullPointerException naming the field. approvedAt, rejectedAt, rejectionReason, createdAt,
    // points and contestMessage may be null. Because of these checks, no object of this class
    // exists with a required field set to null.
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.approvedAt = approvedAt;
    this.rejectedAt = rejectedAt;
    this.rejectionReason = rejectionReason;
    this.createdAt = createdAt;
    this.points = points;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (contestStatus == null) {
      throw new NullPointerException("Null contestStatus");
    }
    this.contestStatus = contestStatus;
    this.contestMessage = contestMessage;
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

  @SerializedName("approved_at")
  @Override
  public String approvedAt() {
    return approvedAt;
  }

  @SerializedName("rejected_at")
  @Override
  public String rejectedAt() {
    return rejectedAt;
  }

  @SerializedName("rejection_reason")
  @Override
  public String rejectionReason() {
    return rejectionReason;
  }

  @SerializedName("created_at")
  @Override
  public String createdAt() {
    return createdAt;
  }

  @Override
  public String points() {
    return points;
  }

  @Override
  public String status() {
    return status;
  }

  /**
   * The JSON key differs from the Java name here: dispute_status supplies contestStatus, and
   * dispute_reason supplies contestMessage below.
   */
  @SerializedName("dispute_status")
  @Override
  public String contestStatus() {
    return contestStatus;
  }

  @SerializedName("dispute_reason")
  @Override
  public String contestMessage() {
    return contestMessage;
  }

  @Override
  public String toString() {
    return "ReceiptResponse{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "url=" + url + ", "
        + "approvedAt=" + approvedAt + ", "
        + "rejectedAt=" + rejectedAt + ", "
        + "rejectionReason=" + rejectionReason + ", "
        + "createdAt=" + createdAt + ", "
        + "points=" + points + ", "
        + "status=" + status + ", "
        + "contestStatus=" + contestStatus + ", "
        + "contestMessage=" + contestMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReceiptResponse) {
      ReceiptResponse that = (ReceiptResponse) o;
      // Required fields are compared with equals directly because the constructor keeps them
      // non-null. Optional fields use the null-safe form, so a null only equals a null.
      return (this.id == that.id())
           && (this.type.equals(that.type()))
           && (this.url.equals(that.url()))
           && ((this.approvedAt == null) ? (that.approvedAt() == null) : this.approvedAt.equals(that.approvedAt()))
           && ((this.rejectedAt == null) ? (that.rejectedAt() == null) : this.rejectedAt.equals(that.rejectedAt()))
           && ((this.rejectionReason == null) ? (that.rejectionReason() == null) : this.rejectionReason.equals(that.rejectionReason()))
           && ((this.createdAt == null) ? (that.createdAt() == null) : this.createdAt.equals(that.createdAt()))
           && ((this.points == null) ? (that.points() == null) : this.points.equals(that.points()))
           && (this.status.equals(that.status()))
           && (this.contestStatus.equals(that.contestStatus()))
           && ((this.contestMessage == null) ? (that.contestMessage() == null) : this.contestMessage.equals(that.contestMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The running value is multiplied by 1000003 before each field is XORed in, so field order
    // matters. Overflow simply wraps in int arithmetic.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits the same way Long.hashCode does. For id 4294967296 (2^32),
    // id>>>32 is 1, XOR gives 2^32+1, and the int cast keeps only the low bits, giving 1.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= (approvedAt == null) ? 0 : this.approvedAt.hashCode();
    h *= 1000003;
    h ^= (rejectedAt == null) ? 0 : this.rejectedAt.hashCode();
    h *= 1000003;
    h ^= (rejectionReason == null) ? 0 : this.rejectionReason.hashCode();
    h *= 1000003;
    h ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
    h *= 1000003;
    h ^= (points == null) ? 0 : this.points.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.contestStatus.hashCode();
    h *= 1000003;
    // Nullable fields add 0 when null, matching the null-equals-null rule in equals.
    h ^= (contestMessage == null) ? 0 : this.contestMessage.hashCode();
    return h;
  }

}
