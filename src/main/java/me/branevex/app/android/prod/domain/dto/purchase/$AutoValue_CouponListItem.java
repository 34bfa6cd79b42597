/*
 * Holds one immutable coupon list entry and its builder. It has the same shape as the coupon
 * record, plus a required action, and its url may be null. The builder collects values, and
 * build() reports every missing required property in one IllegalStateException, otherwise passing
 * them to the AutoValue_CouponListItem constructor. This class's constructor throws
 * NullPointerException for a null type, status, action, createdAt or couponContestAction. That
 * leaves url, rejectionReason and couponContestMessage as the only fields that may be null.
 * equals, hashCode and toString read all ten fields in declaration order.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

import java.util.Date;

abstract class $AutoValue_CouponListItem extends CouponListItem {

  private final long id;
  private final CouponType type;
  private final CouponListStatus status;
  private final CouponListAction action;
  private final Date createdAt;
  private final String url;
  private final int numberOfSeals;
  private final String rejectionReason;
  private final CouponContestAction couponContestAction;
  private final String couponContestMessage;

  /**
   * Validates in parameter order, so with both type and action null the message is "Null type".
   * url is stored without a check, unlike the required references around it.
   */
  $AutoValue_CouponListItem(
      long id,
      CouponType type,
      CouponListStatus status,
      CouponListAction action,
      Date createdAt,
      String url,
      int numberOfSeals,
      String rejectionReason,
      CouponContestAction couponContestAction,
      String couponContestMessage) {
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.url = url;
    this.numberOfSeals = numberOfSeals;
    this.rejectionReason = rejectionReason;
    if (couponContestAction == null) {
      throw new NullPointerException("Null couponContestAction");
    }
    this.couponContestAction = couponContestAction;
    this.couponContestMessage = couponContestMessage;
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
  public CouponListStatus status() {
    return status;
  }

  @Override
  public CouponListAction action() {
    return action;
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

  @Override
  public String rejectionReason() {
    return rejectionReason;
  }

  @Override
  public CouponContestAction couponContestAction() {
    return couponContestAction;
  }

  @Override
  public String couponContestMessage() {
    return couponContestMessage;
  }

  /**
   * Lists all ten fields in declaration order; null fields print as null.
   */
  @Override
  public String toString() {
    return "CouponListItem{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "status=" + status + ", "
        + "action=" + action + ", "
        + "createdAt=" + createdAt + ", "
        + "url=" + url + ", "
        + "numberOfSeals=" + numberOfSeals + ", "
        + "rejectionReason=" + rejectionReason + ", "
        + "couponContestAction=" + couponContestAction + ", "
        + "couponContestMessage=" + couponContestMessage
        + "}";
  }

  /**
   * Accepts any CouponListItem and compares through its accessors. url, rejectionReason and
   * couponContestMessage use a null-aware comparison, so two nulls match; the other fields compare
   * directly because the constructor has ruled out null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CouponListItem) {
      CouponListItem that = (CouponListItem) o;
      return (this.id == that.id())
          && (this.type.equals(that.type()))
          && (this.status.equals(that.status()))
          && (this.action.equals(that.action()))
          && (this.createdAt.equals(that.createdAt()))
          && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
          && (this.numberOfSeals == that.numberOfSeals())
          && ((this.rejectionReason == null) ? (that.rejectionReason() == null) : this.rejectionReason.equals(that.rejectionReason()))
          && (this.couponContestAction.equals(that.couponContestAction()))
          && ((this.couponContestMessage == null) ? (that.couponContestMessage() == null) : this.couponContestMessage.equals(that.couponContestMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the fields by multiplying by 1000003 and then XORing, in the same order as equals,
    // so equal items hash alike; each null optional field contributes 0.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id to an int by XORing its upper and lower 32 bits; e.g. id 7 has no upper
    // bits and contributes 7.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= action.hashCode();
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    // The seal count is XORed in unchanged.
    h ^= numberOfSeals;
    h *= 1000003;
    h ^= (rejectionReason == null) ? 0 : rejectionReason.hashCode();
    h *= 1000003;
    h ^= couponContestAction.hashCode();
    h *= 1000003;
    h ^= (couponContestMessage == null) ? 0 : couponContestMessage.hashCode();
    return h;
  }

  /**
   * Chained setters store values without checks; all validation happens in build().
   */
  static final class Builder extends CouponListItem.Builder {
    /**
     * id and numberOfSeals are boxed so null can stand for never set.
     */
    private Long id;
    private CouponType type;
    private CouponListStatus status;
    private CouponListAction action;
    private Date createdAt;
    private String url;
    private Integer numberOfSeals;
    private String rejectionReason;
    private CouponContestAction couponContestAction;
    private String couponContestMessage;
    Builder() {
    }
    /**
     * Copies all ten values from an existing item; id and numberOfSeals are boxed on the way in,
     * so a copy always passes build()'s checks for those two.
     */
    Builder(CouponListItem source) {
      this.id = source.id();
      this.type = source.type();
      this.status = source.status();
      this.action = source.action();
      this.createdAt = source.createdAt();
      this.url = source.url();
      this.numberOfSeals = source.numberOfSeals();
      this.rejectionReason = source.rejectionReason();
      this.couponContestAction = source.couponContestAction();
      this.couponContestMessage = source.couponContestMessage();
    }
    @Override
    public CouponListItem.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public CouponListItem.Builder type(CouponType type) {
      this.type = type;
      return this;
    }
    @Override
    public CouponListItem.Builder status(CouponListStatus status) {
      this.status = status;
      return this;
    }
    @Override
    public CouponListItem.Builder action(CouponListAction action) {
      this.action = action;
      return this;
    }
    @Override
    public CouponListItem.Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public CouponListItem.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public CouponListItem.Builder numberOfSeals(int numberOfSeals) {
      this.numberOfSeals = numberOfSeals;
      return this;
    }
    @Override
    public CouponListItem.Builder rejectionReason(String rejectionReason) {
      this.rejectionReason = rejectionReason;
      return this;
    }
    @Override
    public CouponListItem.Builder couponContestAction(CouponContestAction couponContestAction) {
      this.couponContestAction = couponContestAction;
      return this;
    }
    @Override
    public CouponListItem.Builder couponContestMessage(String couponContestMessage) {
      this.couponContestMessage = couponContestMessage;
      return this;
    }
    @Override
    public CouponListItem build() {
      // Checks the seven required properties in a fixed order and names every missing one; e.g.
      // unset action and createdAt give "Missing required properties: action createdAt". url is
      // not checked, which matches the constructor accepting a null url.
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
      if (action == null) {
        missing += " action";
      }
      if (createdAt == null) {
        missing += " createdAt";
      }
      if (numberOfSeals == null) {
        missing += " numberOfSeals";
      }
      if (couponContestAction == null) {
        missing += " couponContestAction";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // id and numberOfSeals unbox here; the checks above have already thrown if either was null.
      return new AutoValue_CouponListItem(
          this.id,
          this.type,
          this.status,
          this.action,
          this.createdAt,
          this.url,
          this.numberOfSeals,
          this.rejectionReason,
          this.couponContestAction,
          this.couponContestMessage);
    }
  }

}
