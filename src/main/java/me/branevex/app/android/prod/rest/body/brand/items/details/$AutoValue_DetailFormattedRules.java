/*
 * Immutable value holding an image, a title and a description, none of them null, with value-based
 * equality: two instances are equal when all three strings are equal, and hashCode mixes the same
 * three fields in the same order so equal values hash alike.
 */
package me.branevex.app.android.prod.rest.body.brand.items.details;

abstract class $AutoValue_DetailFormattedRules extends DetailFormattedRules {

  private final String image;
  private final String title;
  private final String description;

  $AutoValue_DetailFormattedRules(
      String image,
      String title,
      String description) {
    // Each argument is checked in turn, so the first null met decides the exception message, and
    // no instance can ever hold a null field.
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
  }

  @Override
  public String image() {
    return image;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "DetailFormattedRules{"
        + "image=" + image + ", "
        + "title=" + title + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any DetailFormattedRules, not only this class, comparing through the other object's
    // accessors.
    if (o instanceof DetailFormattedRules) {
      DetailFormattedRules that = (DetailFormattedRules) o;
      return (this.image.equals(that.image()))
           && (this.title.equals(that.title()))
           && (this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.image.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    return h;
  }

}
