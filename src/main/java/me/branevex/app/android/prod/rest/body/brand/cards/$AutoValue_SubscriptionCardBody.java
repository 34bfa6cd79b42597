/*
 * Holds a user's subscription to a brand: its id, point balance, nested member-get-member data and
 * a message. equals and hashCode handle the two references null-safely and the numbers by ==.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

/**
 * Value class behind SubscriptionCardBody; m2m is null when the subscription has no member-get-member part.
 */
abstract class $AutoValue_SubscriptionCardBody extends SubscriptionCardBody {

  private final long id;
  /**
   * An int, so a balance missing from the response reads as 0. Negative values are not rejected
   * here.
   */
  private final int balance;
  /**
   * Compared through CardsMemberGetMemberResponse.equals, so two subscriptions are equal only if
   * their nested text, code and link match as well.
   */
  private final CardsMemberGetMemberResponse m2m;
  private final String message;

  $AutoValue_SubscriptionCardBody(
      long id,
      int balance,
      CardsMemberGetMemberResponse m2m,
      String message) {
    this.id = id;
    this.balance = balance;
    this.m2m = m2m;
    this.message = message;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public int balance() {
    return balance;
  }

  @Override
  public CardsMemberGetMemberResponse m2m() {
    return m2m;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    // The nested m2m prints through its own toString, giving one line with all the subscription
    // data.
    return "SubscriptionCardBody{"
        + "id=" + id + ", "
        + "balance=" + balance + ", "
        + "m2m=" + m2m + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubscriptionCardBody) {
      SubscriptionCardBody that = (SubscriptionCardBody) o;
      // Works with any SubscriptionCardBody, reading the other side through its accessors.
      return (this.id == that.id())
          && (this.balance == that.balance())
          && ((this.m2m == null) ? (that.m2m() == null) : this.m2m.equals(that.m2m()))
          && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Mixes the id in first by folding its two 32-bit halves. balance, m2m and message follow in
    // equals order.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= balance;
    h *= 1000003;
    // A null m2m adds 0, which matches equals treating two nulls as equal.
    h ^= (m2m == null) ? 0 : m2m.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    return h;
  }
}
