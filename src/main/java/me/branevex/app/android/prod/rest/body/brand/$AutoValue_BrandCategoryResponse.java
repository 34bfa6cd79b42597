/*
 * Holds a brand category as three immutable Strings, id, title and image, and the constructor
 * requires each to be non-null. A null throws a NullPointerException naming the first null field.
 * Because no field can be null, equals and hashCode call equals and hashCode on every field
 * directly, and equals compares against any BrandCategoryResponse through its accessors.
 */
package me.branevex.app.android.prod.rest.body.brand;

abstract class $AutoValue_BrandCategoryResponse extends BrandCategoryResponse {

  private final String id;

  private final String title;

  private final String image;

  $AutoValue_BrandCategoryResponse(
      String id,
      String title,
      String image) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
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
    return "BrandCategoryResponse{"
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
    if (o instanceof BrandCategoryResponse) {
      BrandCategoryResponse that = (BrandCategoryResponse) o;
      return (this.id.equals(that.id()))
           && (this.title.equals(that.title()))
           && (this.image.equals(that.image()));
    }
    return false;
  }

  /**
   * For example, h = 1 first becomes 1000003. An id of "a" (hash 97) then gives 999970, and title
   * and image are mixed in the same way after it.
   */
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

}
