/*
 * Holds an immutable value of three required strings (title, description and image) with a nested
 * builder that refuses to build until all three are set. The constructor rejects each null, so
 * equals and hashCode call the strings' own methods without checks. equals accepts any
 * RedeemableItem and reads it through its accessors.
 */
package me.branevex.app.android.prod.domain.dto;

abstract class $AutoValue_RedeemableItem extends RedeemableItem {

  private final String title;

  private final String description;

  private final String image;

  $AutoValue_RedeemableItem(
      String title,
      String description,
      String image) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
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
  public String image() {
    return image;
  }

  @Override
  public String toString() {
    return "RedeemableItem{"
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "image=" + image
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RedeemableItem) {
      RedeemableItem that = (RedeemableItem) o;
      // Compares title, then description, then image, stopping at the first mismatch.
      return (this.title.equals(that.title()))
           && (this.description.equals(that.description()))
           && (this.image.equals(that.image()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For three properties this computes h = ((1000003 ^ t) * 1000003 ^ d) * 1000003 ^ i with
    // wrapping int arithmetic, where t, d and i are the strings' hashes.
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= image.hashCode();
    return h;
  }

  static final class Builder extends RedeemableItem.Builder {
    private String title;
    private String description;
    private String image;
    Builder() {
    }
    /**
     * Copies all three strings from source, so build() succeeds without further setters.
     */
    Builder(RedeemableItem source) {
      this.title = source.title();
      this.description = source.description();
      this.image = source.image();
    }
    @Override
    public RedeemableItem.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override
    public RedeemableItem.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public RedeemableItem.Builder image(String image) {
      this.image = image;
      return this;
    }
    @Override
    public RedeemableItem build() {
      // Collects the missing names in field order. For example, with no title and no image the
      // exception reads "Missing required properties: title image".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RedeemableItem(
          this.title,
          this.description,
          this.image);
    }
  }

}
