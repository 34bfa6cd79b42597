/*
 * Holds the value of a redeemable item, used for both a card's reward and its offer. Equality and
 * hashing cover all five fields in one order, with strings compared null-safely.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

/**
 * Value class behind RedeemableCardBody.
 */
abstract class $AutoValue_RedeemableCardBody extends RedeemableCardBody {

  private final long id;
  private final String image;
  private final String name;
  private final String description;
  /**
   * A plain int, so a missing value reads as 0. Nothing here limits its range.
   */
  private final int points;

  $AutoValue_RedeemableCardBody(
      long id,
      String image,
      String name,
      String description,
      int points) {
    // Stores the arguments without checks. Any of the strings may be null.
    this.id = id;
    this.image = image;
    this.name = name;
    this.description = description;
    this.points = points;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String image() {
    return image;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public int points() {
    return points;
  }

  @Override
  public String toString() {
    // Lists the fields in constructor order, with null strings printed as "null".
    return "RedeemableCardBody{"
        + "id=" + id + ", "
        + "image=" + image + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "points=" + points
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RedeemableCardBody implementation can be equal to this one if its accessors return the
    // same values.
    if (o instanceof RedeemableCardBody) {
      RedeemableCardBody that = (RedeemableCardBody) o;
      // id and points compare with ==, and the strings compare null-safely with equals.
      return (this.id == that.id())
          && ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()))
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
          && (this.points == that.points());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and xors in the next field. For example, with id 0 and
    // everything else null or 0, every xor adds 0, so h is 1000003 to the fifth power, wrapped to
    // an int.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by xoring its two halves.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    // The points go in unchanged as the last mix step.
    h ^= points;
    return h;
  }
}
