/*
 * Immutable category made of three strings (id, title and image), created only through the nested
 * builder, which requires all three. Because build rejects nulls, equals and hashCode call methods
 * on every field without null checks.
 */
package me.branevex.app.android.prod.domain.dto;

final class AutoValue_BrandCategory extends BrandCategory {

  private final String id;
  private final String title;
  private final String image;

  private AutoValue_BrandCategory(
      String id,
      String title,
      String image) {
    this.id = id;
    this.title = title;
    this.image = image;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String image() {
    return image;
  }

  @Override
  public String toString() {
    return "BrandCategory{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "image=" + image
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BrandCategory) {
      BrandCategory that = (BrandCategory) o;
      // Any BrandCategory whose three strings are equal by String.equals counts as equal, whatever
      // its concrete class.
      return (this.id.equals(that.id()))
           && (this.title.equals(that.title()))
           && (this.image.equals(that.image()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= image.hashCode();
    return h;
  }

  static final class Builder extends BrandCategory.Builder {
    private String id;
    private String title;
    private String image;
    Builder() {
    }
    /**
     * Prefills all three values from an existing category, so one property can be changed before
     * rebuilding.
     */
    Builder(BrandCategory source) {
      this.id = source.id();
      this.title = source.title();
      this.image = source.image();
    }
    @Override
    public BrandCategory.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public BrandCategory.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override
    public BrandCategory.Builder image(String image) {
      this.image = image;
      return this;
    }
    @Override
    public BrandCategory build() {
      // Reports every unset field at once. For example, setting only title fails with "Missing
      // required properties: id image".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (title == null) {
        missing += " title";
      }
      if (image == null) {
        missing += " image";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BrandCategory(
          this.id,
          this.title,
          this.image);
    }
  }

}
