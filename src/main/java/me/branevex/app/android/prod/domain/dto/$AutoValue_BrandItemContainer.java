/*
 * Pairs a BrandItemType with a BrandItem as an immutable value, rejecting null for either one.
 * equals treats any BrandItemContainer with equal type and item as equal, and hashCode mixes the
 * same two values with the multiply-then-XOR scheme.
 */
package me.branevex.app.android.prod.domain.dto;

 abstract class $AutoValue_BrandItemContainer extends BrandItemContainer {

  private final BrandItemType type;

  private final BrandItem item;

   $AutoValue_BrandItemContainer(
      BrandItemType type,
      BrandItem item) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (item == null) {
      throw new NullPointerException("Null item");
    }
    this.item = item;
  }

  @Override
  public BrandItemType type() {
    return type;
  }

  @Override
  public BrandItem item() {
    return item;
  }

  @Override
  public String toString() {
    return "BrandItemContainer{"
        + "type=" + type + ", "
        + "item=" + item
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BrandItemContainer) {
      BrandItemContainer that = (BrandItemContainer) o;
      // Both values are known to be non-null from the constructor, so they are compared without
      // null guards.
      return (this.type.equals(that.type()))
          && (this.item.equals(that.item()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= item.hashCode();
    return h;
  }

}
