/*
 * Holds one brand's data as an immutable value whose twelve fields are set once in the constructor
 * and read back through accessor overrides of BrandBody. The constructor rejects null for six
 * String fields, while rules, storeReviewItems and category may stay null. equals, hashCode and
 * toString follow that split and treat only those three as possibly null. equals and hashCode read
 * the other object through its BrandBody accessors, so the comparison works against any BrandBody,
 * not only this class.
 */
package me.branevex.app.android.prod.rest.body.brand;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.branevex.app.android.prod.rest.body.brand.cards.BrandCardRuleBody;
import me.branevex.app.android.prod.rest.body.brand.cards.BrandCategoryResponseBody;

abstract class $AutoValue_BrandBody extends BrandBody {

  private final int id;

  private final String name;

  private final String primaryColor;

  private final String logoImage;

  private final String mapPinImage;

  private final String cardPinImage;

  private final double minimumReceiptValue;

  private final String cardImage;

  private final List<BrandCardRuleBody> rules;

  private final int storesCount;

  private final List<String> storeReviewItems;

  private final BrandCategoryResponseBody category;

  /**
   * Each required String is checked just before it is stored, so a null fails at once with a
   * NullPointerException naming that field. For example, a null cardImage throws "Null cardImage",
   * and the caller gets no object.
   */
  $AutoValue_BrandBody(
      int id,
      String name,
      String primaryColor,
      String logoImage,
      String mapPinImage,
      String cardPinImage,
      double minimumReceiptValue,
      String cardImage,
      List<BrandCardRuleBody> rules,
      int storesCount,
      List<String> storeReviewItems,
      BrandCategoryResponseBody category) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (primaryColor == null) {
      throw new NullPointerException("Null primaryColor");
    }
    this.primaryColor = primaryColor;
    if (logoImage == null) {
      throw new NullPointerException("Null logoImage");
    }
    this.logoImage = logoImage;
    if (mapPinImage == null) {
      throw new NullPointerException("Null mapPinImage");
    }
    this.mapPinImage = mapPinImage;
    if (cardPinImage == null) {
      throw new NullPointerException("Null cardPinImage");
    }
    this.cardPinImage = cardPinImage;
    this.minimumReceiptValue = minimumReceiptValue;
    if (cardImage == null) {
      throw new NullPointerException("Null cardImage");
    }
    this.cardImage = cardImage;
    // rules, storesCount, storeReviewItems and category are stored without checks. The lists are
    // kept as the very references the caller passed, so later changes to those lists show through
    // this object.
    this.rules = rules;
    this.storesCount = storesCount;
    this.storeReviewItems = storeReviewItems;
    this.category = category;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @SerializedName(value = "primary_color")
  @Override
  public String primaryColor() {
    return primaryColor;
  }

  @SerializedName(value = "logo_image")
  @Override
  public String logoImage() {
    return logoImage;
  }

  @SerializedName(value = "map_pin_image")
  @Override
  public String mapPinImage() {
    return mapPinImage;
  }

  @SerializedName(value = "card_pin_image")
  @Override
  public String cardPinImage() {
    return cardPinImage;
  }

  @SerializedName(value = "minimum_receipt_value")
  @Override
  public double minimumReceiptValue() {
    return minimumReceiptValue;
  }

  @SerializedName(value = "card_image")
  @Override
  public String cardImage() {
    return cardImage;
  }

  @Override
  public List<BrandCardRuleBody> rules() {
    return rules;
  }

  @SerializedName(value = "stores_count")
  @Override
  public int storesCount() {
    return storesCount;
  }

  @SerializedName(value = "review_tags")
  @Override
  public List<String> storeReviewItems() {
    return storeReviewItems;
  }

  @Override
  public BrandCategoryResponseBody category() {
    return category;
  }

  @Override
  public String toString() {
    return "BrandBody{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "primaryColor=" + primaryColor + ", "
        + "logoImage=" + logoImage + ", "
        + "mapPinImage=" + mapPinImage + ", "
        + "cardPinImage=" + cardPinImage + ", "
        + "minimumReceiptValue=" + minimumReceiptValue + ", "
        + "cardImage=" + cardImage + ", "
        + "rules=" + rules + ", "
        + "storesCount=" + storesCount + ", "
        + "storeReviewItems=" + storeReviewItems + ", "
        + "category=" + category
        + "}";
  }

  /**
   * Fields are compared in declaration order, and the first mismatch ends the chain. The double is
   * compared through doubleToLongBits, so two NaN values count as equal while 0.0 and -0.0 do not,
   * which keeps equals consistent with hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BrandBody) {
      BrandBody that = (BrandBody) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.primaryColor.equals(that.primaryColor()))
           && (this.logoImage.equals(that.logoImage()))
           && (this.mapPinImage.equals(that.mapPinImage()))
           && (this.cardPinImage.equals(that.cardPinImage()))
           && (Double.doubleToLongBits(this.minimumReceiptValue)
                == Double.doubleToLongBits(that.minimumReceiptValue()))
           && (this.cardImage.equals(that.cardImage()))
           && ((this.rules == null) ? (that.rules() == null) : this.rules.equals(that.rules()))
           && (this.storesCount == that.storesCount())
           && ((this.storeReviewItems == null) ? (that.storeReviewItems() == null) : this.storeReviewItems.equals(that.storeReviewItems()))
           && ((this.category == null) ? (that.category() == null) : this.category.equals(that.category()));
    }
    return false;
  }

  /**
   * Each field is folded in by multiplying by 1000003 and then XORing, in the same order equals
   * checks them, and the int products wrap around silently. Example: h = 1 becomes 1000003, and an
   * id of 5 then gives 1000006, because only the low byte changes: 0x43 ^ 0x05 = 0x46.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= primaryColor.hashCode();
    h *= 1000003;
    h ^= logoImage.hashCode();
    h *= 1000003;
    h ^= mapPinImage.hashCode();
    h *= 1000003;
    h ^= cardPinImage.hashCode();
    h *= 1000003;
    // The 64-bit pattern is folded by XORing its high half into it, and the compound assignment
    // keeps only the low 32 bits. For 1.0 the bits are 0x3FF0000000000000, so 0x3FF00000 is what
    // gets mixed into h.
    h ^= (Double.doubleToLongBits(minimumReceiptValue) >>> 32) ^ Double.doubleToLongBits(minimumReceiptValue);
    h *= 1000003;
    h ^= cardImage.hashCode();
    h *= 1000003;
    // A null list contributes 0, which matches equals treating two null lists as equal.
    h ^= (rules == null) ? 0 : rules.hashCode();
    h *= 1000003;
    h ^= storesCount;
    h *= 1000003;
    h ^= (storeReviewItems == null) ? 0 : storeReviewItems.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : category.hashCode();
    return h;
  }

}
