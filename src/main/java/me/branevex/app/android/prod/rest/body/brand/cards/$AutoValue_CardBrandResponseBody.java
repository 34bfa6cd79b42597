/*
 * Holds the value data of a brand card response: brand identity and images, distance to the
 * nearest store, and receipt settings. It also carries the nested reward, offer, subscription,
 * category and rule parts. Accessors return the fields exactly as the constructor stored them, so
 * lists come back without copying. equals and hashCode visit the fields in one fixed order and
 * treat null and doubles the same way, so two equal instances always hash alike. toString prints
 * every field, including the nested parts' own toString, which makes the whole tree readable in a
 * log.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

import java.util.List;

/**
 * Value class behind CardBrandResponseBody. The offer, reward, subscription and category parts are
 * null when the response has none.
 */
abstract class $AutoValue_CardBrandResponseBody extends CardBrandResponseBody {

  /**
   * A primitive, so an id missing from the response reads as 0, never null.
   */
  private final long id;
  private final String name;
  private final String logo;
  private final String card;
  /**
   * Compared and hashed by bit pattern, like minimumReceiptValue below.
   */
  private final double distance;
  private final String nearestStoreName;
  private final int storesCount;
  private final String primaryColor;
  private final double minimumReceiptValue;
  /**
   * Kept as the list passed in, so changes made to that list later show through reviewTags() and
   * alter equals and hashCode.
   */
  private final List<String> reviewTags;
  /**
   * Both reward and offer use RedeemableCardBody. Which one a value is comes only from the slot it
   * sits in.
   */
  private final RedeemableCardBody reward;
  private final RedeemableCardBody offer;
  private final SubscriptionCardBody subscription;
  private final BrandCategoryResponseBody category;
  private final List<BrandCardRuleBody> rules;

  /**
   * Stores every argument as given, with no null checks and no copies. Callers decide which parts
   * may be missing.
   */
  $AutoValue_CardBrandResponseBody(
      long id,
      String name,
      String logo,
      String card,
      double distance,
      String nearestStoreName,
      int storesCount,
      String primaryColor,
      double minimumReceiptValue,
      List<String> reviewTags,
      RedeemableCardBody reward,
      RedeemableCardBody offer,
      SubscriptionCardBody subscription,
      BrandCategoryResponseBody category,
      List<BrandCardRuleBody> rules) {
    this.id = id;
    this.name = name;
    this.logo = logo;
    this.card = card;
    this.distance = distance;
    this.nearestStoreName = nearestStoreName;
    this.storesCount = storesCount;
    this.primaryColor = primaryColor;
    this.minimumReceiptValue = minimumReceiptValue;
    this.reviewTags = reviewTags;
    this.reward = reward;
    this.offer = offer;
    this.subscription = subscription;
    this.category = category;
    this.rules = rules;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String logo() {
    return logo;
  }

  @Override
  public String card() {
    return card;
  }

  @Override
  public double distance() {
    return distance;
  }

  @Override
  public String nearestStoreName() {
    return nearestStoreName;
  }

  @Override
  public int storesCount() {
    return storesCount;
  }

  @Override
  public String primaryColor() {
    return primaryColor;
  }

  @Override
  public double minimumReceiptValue() {
    return minimumReceiptValue;
  }

  @Override
  public List<String> reviewTags() {
    return reviewTags;
  }

  @Override
  public RedeemableCardBody reward() {
    return reward;
  }

  @Override
  public RedeemableCardBody offer() {
    return offer;
  }

  @Override
  public SubscriptionCardBody subscription() {
    return subscription;
  }

  @Override
  public BrandCategoryResponseBody category() {
    return category;
  }

  @Override
  public List<BrandCardRuleBody> rules() {
    return rules;
  }

  @Override
  public String toString() {
    // Null fields print as "null", and nested bodies print through their own toString. For
    // example, a card with no offer shows "offer=null" in the middle of the string.
    return "CardBrandResponseBody{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "logo=" + logo + ", "
        + "card=" + card + ", "
        + "distance=" + distance + ", "
        + "nearestStoreName=" + nearestStoreName + ", "
        + "storesCount=" + storesCount + ", "
        + "primaryColor=" + primaryColor + ", "
        + "minimumReceiptValue=" + minimumReceiptValue + ", "
        + "reviewTags=" + reviewTags + ", "
        + "reward=" + reward + ", "
        + "offer=" + offer + ", "
        + "subscription=" + subscription + ", "
        + "category=" + category + ", "
        + "rules=" + rules
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CardBrandResponseBody implementation and reads the other side through its
    // accessors, so fields are compared by accessor value, not by class.
    if (o instanceof CardBrandResponseBody) {
      CardBrandResponseBody that = (CardBrandResponseBody) o;
      // Each reference field is equal when both are null or when equals holds. Nested bodies and
      // lists therefore compare deeply, through their own equals.
      return (this.id == that.id())
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.logo == null) ? (that.logo() == null) : this.logo.equals(that.logo()))
          && ((this.card == null) ? (that.card() == null) : this.card.equals(that.card()))
          && (Double.doubleToLongBits(this.distance) == Double.doubleToLongBits(that.distance()))
          && ((this.nearestStoreName == null) ? (that.nearestStoreName() == null) : this.nearestStoreName.equals(that.nearestStoreName()))
          && (this.storesCount == that.storesCount())
          && ((this.primaryColor == null) ? (that.primaryColor() == null) : this.primaryColor.equals(that.primaryColor()))
          && (Double.doubleToLongBits(this.minimumReceiptValue) == Double.doubleToLongBits(that.minimumReceiptValue()))
          && ((this.reviewTags == null) ? (that.reviewTags() == null) : this.reviewTags.equals(that.reviewTags()))
          && ((this.reward == null) ? (that.reward() == null) : this.reward.equals(that.reward()))
          && ((this.offer == null) ? (that.offer() == null) : this.offer.equals(that.offer()))
          && ((this.subscription == null) ? (that.subscription() == null) : this.subscription.equals(that.subscription()))
          && ((this.category == null) ? (that.category() == null) : this.category.equals(that.category()))
          && ((this.rules == null) ? (that.rules() == null) : this.rules.equals(that.rules()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in order multiplies by 1000003 and xors in that field's
    // hash. For example, with id 5, h becomes 1000003 and then 1000003 ^ 5 = 1000006. Later
    // multiplies overflow and wrap, which is harmless here.
    int h = 1;
    h *= 1000003;
    // Folds the long id into an int by xoring its high 32 bits with its low 32 bits.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    // A null field adds 0. This matches equals, where two nulls are equal.
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (logo == null) ? 0 : logo.hashCode();
    h *= 1000003;
    h ^= (card == null) ? 0 : card.hashCode();
    h *= 1000003;
    // Hashes the same bit pattern that equals compares.
    h ^= (int) ((Double.doubleToLongBits(distance) >>> 32) ^ Double.doubleToLongBits(distance));
    h *= 1000003;
    h ^= (nearestStoreName == null) ? 0 : nearestStoreName.hashCode();
    h *= 1000003;
    h ^= storesCount;
    h *= 1000003;
    h ^= (primaryColor == null) ? 0 : primaryColor.hashCode();
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(minimumReceiptValue) >>> 32) ^ Double.doubleToLongBits(minimumReceiptValue));
    h *= 1000003;
    // List.hashCode depends on element order, as List.equals does.
    h ^= (reviewTags == null) ? 0 : reviewTags.hashCode();
    h *= 1000003;
    h ^= (reward == null) ? 0 : reward.hashCode();
    h *= 1000003;
    h ^= (offer == null) ? 0 : offer.hashCode();
    h *= 1000003;
    h ^= (subscription == null) ? 0 : subscription.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : category.hashCode();
    h *= 1000003;
    // The last field; the fields are visited in the same order as in equals.
    h ^= (rules == null) ? 0 : rules.hashCode();
    return h;
  }
}
