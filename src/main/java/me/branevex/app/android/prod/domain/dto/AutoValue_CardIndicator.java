/*
 * Immutable link between a brand id and a brand subscription id and a selected image URL and a
 * selection colour. It has a package-private constructor and no builder. The constructor rejects
 * null for either string, so equals and hashCode use both strings without null checks.
 */
package me.branevex.app.android.prod.domain.dto;

final class AutoValue_CardIndicator extends CardIndicator {

  private final int brandId;
  private final long brandSubscriptionId;
  private final String selectedImageUrl;
  private final String selectionColor;

  AutoValue_CardIndicator(
      int brandId,
      long brandSubscriptionId,
      String selectedImageUrl,
      String selectionColor) {
    this.brandId = brandId;
    this.brandSubscriptionId = brandSubscriptionId;
    if (selectedImageUrl == null) {
      throw new NullPointerException("Null selectedImageUrl");
    }
    this.selectedImageUrl = selectedImageUrl;
    if (selectionColor == null) {
      throw new NullPointerException("Null selectionColor");
    }
    this.selectionColor = selectionColor;
  }

  @Override
  public int brandId() {
    return brandId;
  }

  @Override
  public long brandSubscriptionId() {
    return brandSubscriptionId;
  }

  @Override
  public String selectedImageUrl() {
    return selectedImageUrl;
  }

  @Override
  public String selectionColor() {
    return selectionColor;
  }

  @Override
  public String toString() {
    return "CardIndicator{"
        + "brandId=" + brandId + ", "
        + "brandSubscriptionId=" + brandSubscriptionId + ", "
        + "selectedImageUrl=" + selectedImageUrl + ", "
        + "selectionColor=" + selectionColor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CardIndicator) {
      CardIndicator that = (CardIndicator) o;
      // Compares through the other object's accessors, so any CardIndicator with the same four
      // values counts as equal.
      return (this.brandId == that.brandId())
           && (this.brandSubscriptionId == that.brandSubscriptionId())
           && (this.selectedImageUrl.equals(that.selectedImageUrl()))
           && (this.selectionColor.equals(that.selectionColor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= brandId;
    h *= 1000003;
    // Folds the 64-bit subscription id into the int hash by XORing its high half into its low
    // half. For example, 1L<<32 contributes 1 rather than 0.
    h ^= (brandSubscriptionId >>> 32) ^ brandSubscriptionId;
    h *= 1000003;
    h ^= selectedImageUrl.hashCode();
    h *= 1000003;
    h ^= selectionColor.hashCode();
    return h;
  }

}
