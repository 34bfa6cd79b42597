/*
 * Holds one immutable coupon record and its builder. The builder gathers values through chained
 * setters. build() names every missing required property in one IllegalStateException and
 * otherwise passes the values to the AutoValue_Coupon constructor. This class's constructor
 * rejects a null type, status, createdAt, url or contestAction with a NullPointerException, so
 * only rejectionReason and contestMessage may be null. equals, hashCode and toString read all nine
 * fields in the same order.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $AutoValue_Coupon extends Coupon {

  private final long id;
  private final CouponType type;
  private final CouponStatus status;
  private final Date createdAt;
  private final String url;
  private final int numberOfSeals;
  private final String rejectionReason;
  private final CouponContestAction contestAction;
  private final String contestMessage;

  /**
   * Each required reference is checked just before it is stored, so a null type fails with "Null
   * type" before later fields are looked at; numberOfSeals is a primitive and cannot be null.
   */
  $AutoValue_Coupon(
      long id,
      CouponType type,
      CouponStatus status,
      Date createdAt,
      String url,
      int numberOfSeals,
      String rejectionReason,
      CouponContestAction contestAction,
      String contestMessage) {
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.numberOfSeals = numberOfSeals;
    this.rejectionReason = rejectionReason;
    if (contestAction == null) {
      throw new NullPointerException("Null contestAction");
    }
    this.contestAction = contestAction;
    this.contestMessage = contestMessage;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public CouponType type() {
    return type;
  }

  @Override
  public CouponStatus status() {
    return status;
  }

  @Override
  public Date createdAt() {
    return createdAt;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public int numberOfSeals() {
    return numberOfSeals;
  }

  /**
   * Gson's SerializedName annotation ties this property to the key rejection_reason; none of the
   * other accessors carry it.
   */
  @Override
  @SerializedName(value="rejection_reason")
  public String rejectionReason() {
    return rejectionReason;
  }

  @Override
  public CouponContestAction contestAction() {
    return contestAction;
  }

  @Override
  public String contestMessage() {
    return contestMessage;
  }

  @Override
  public String toString() {
    return "Coupon{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "status=" + status + ", "
        + "createdAt=" + createdAt + ", "
        + "url=" + url + ", "
        + "numberOfSeals=" + numberOfSeals + ", "
        + "rejectionReason=" + rejectionReason + ", "
        + "contestAction=" + contestAction + ", "
        + "contestMessage=" + contestMessage
        + "}";
  }

  /**
   * Accepts any Coupon and compares through its accessors. rejectionReason and contestMessage use
   * a null-aware comparison; the other fields compare directly because the constructor has ruled
   * out null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Coupon) {
      Coupon that = (Coupon) o;
      return (this.id == that.id())
          && (this.type.equals(that.type()))
          && (this.status.equals(that.status()))
          && (this.createdAt.equals(that.createdAt()))
          && (this.url.equals(that.url()))
          && (this.numberOfSeals == that.numberOfSeals())
          && ((this.rejectionReason == null) ? (that.rejectionReason() == null) : this.rejectionReason.equals(that.rejectionReason()))
          && (this.contestAction.equals(that.contestAction()))
          && ((this.contestMessage == null) ? (that.contestMessage() == null) : this.contestMessage.equals(that.contestMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in equals order, multiplies by 1000003 and then XORs in the field's hash, so
    // equal coupons hash alike; a null rejectionReason or contestMessage contributes 0.
    int h = 1;
    h *= 1000003;
    // Folds the long id into 32 bits by XORing its high and low halves before the cast.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    // The seal count is XORed in as is, so e.g. 3 seals contributes 3.
    h ^= numberOfSeals;
    h *= 1000003;
    h ^= (rejectionReason == null) ? 0 : rejectionReason.hashCode();
    h *= 1000003;
    h ^= contestAction.hashCode();
    h *= 1000003;
    h ^= (contestMessage == null) ? 0 : contestMessage.hashCode();
    return h;
  }

  /**
   * Setters only store values; every check happens in build().
   */
  static final class Builder extends Coupon.Builder {
    /**
     * id and numberOfSeals are boxed so null can mean unset, which a primitive default of 0 could
     * not show.
     */
    private Long id;
    private CouponType type;
    private CouponStatus status;
    private Date createdAt;
    private String url;
    private Integer numberOfSeals;
    private String rejectionReason;
    private CouponContestAction contestAction;
    private String contestMessage;
    Builder() {
    }
    /**
     * Copies all nine values from an existing Coupon, so a changed copy can be built from it.
     */
    Builder(Coupon source) {
      this.id = source.id();
      this.type = source.type();
      this.status = source.status();
      this.createdAt = source.createdAt();
      this.url = source.url();
      this.numberOfSeals = source.numberOfSeals();
      this.rejectionReason = source.rejectionReason();
      this.contestAction = source.contestAction();
      this.contestMessage = source.contestMessage();
    }
    @Override
    public Coupon.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Coupon.Builder type(CouponType type) {
      this.type = type;
      return this;
    }
    @Override
    public Coupon.Builder status(CouponStatus status) {
      this.status = status;
      return this;
    }
    @Override
    public Coupon.Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Coupon.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public Coupon.Builder numberOfSeals(int numberOfSeals) {
      this.numberOfSeals = numberOfSeals;
      return this;
    }
    @Override
    public Coupon.Builder rejectionReason(String rejectionReason) {
      this.rejectionReason = rejectionReason;
      return this;
    }
    @Override
    public Coupon.Builder contestAction(CouponContestAction contestAction) {
      this.contestAction = contestAction;
      return this;
    }
    @Override
    public Coupon.Builder contestMessage(String contestMessage) {
      this.contestMessage = contestMessage;
      return this;
    }
    @Override
    public Coupon build() {
      // Checks the seven required properties in a fixed order and reports all missing ones
      // together; e.g. unset status and url give "Missing required properties: status url".
      // rejectionReason and contestMessage are left optional.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (type == null) {
        missing += " type";
      }
      if (status == null) {
        missing += " status";
      }
      if (createdAt == null) {
        missing += " createdAt";
      }
      if (url == null) {
        missing += " url";
      }
      if (numberOfSeals == null) {
        missing += " numberOfSeals";
      }
      if (contestAction == null) {
        missing += " contestAction";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // id and numberOfSeals are unboxed here, which cannot meet a null because the checks above
      // have already thrown.
      return new AutoValue_Coupon(
          this.id,
          this.type,
          this.status,
          this.createdAt,
          this.url,
          this.numberOfSeals,
          this.rejectionReason,
          this.contestAction,
          this.contestMessage);
    }
  }

}
