/*
 * Holds the immutable values of a Reward and gives them value semantics: the accessors return the
 * stored fields, and equals, hashCode and toString cover all eight properties. The nested Builder
 * collects properties one at a time in nullable fields. Its build checks that the required ones
 * were set, then passes them to the AutoValue_Reward constructor. name and image must be non-null,
 * while numberOfStores, message and messageColor may be null.
 */
package me.branevex.app.android.prod.domain.dto;

abstract class $AutoValue_Reward extends Reward {

  private final long id;
  private final String name;
  private final String image;
  private final int pointsRequired;
  private final Integer numberOfStores;
  private final String message;
  private final Integer messageColor;
  private final double nearestStoreDistance;

  /**
   * Throws a NullPointerException naming the field for a null name or image; the three boxed
   * properties are stored as given, null included.
   */
  $AutoValue_Reward(long id, String name, String image, int pointsRequired, Integer numberOfStores, String message, Integer messageColor, double nearestStoreDistance) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    this.pointsRequired = pointsRequired;
    this.numberOfStores = numberOfStores;
    this.message = message;
    this.messageColor = messageColor;
    this.nearestStoreDistance = nearestStoreDistance;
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
  public String image() {
    return image;
  }

  @Override
  public int pointsRequired() {
    return pointsRequired;
  }

  @Override
  public Integer numberOfStores() {
    return numberOfStores;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public Integer messageColor() {
    return messageColor;
  }

  @Override
  public double nearestStoreDistance() {
    return nearestStoreDistance;
  }

  @Override
  public String toString() {
    return "Reward{"
         + "id=" + id
         + ", name=" + name
         + ", image=" + image
         + ", pointsRequired=" + pointsRequired
         + ", numberOfStores=" + numberOfStores
         + ", message=" + message
         + ", messageColor=" + messageColor
         + ", nearestStoreDistance=" + nearestStoreDistance
        + "}";
  }

  /**
   * Accepts any Reward and reads the other side through its accessors. A nullable property matches
   * only when both sides are null or both are equal. The distance is compared by bit pattern, so
   * two NaN distances are equal while 0.0 and -0.0 are not, the same as Double.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Reward) {
      Reward that = (Reward) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.image.equals(that.image()))
           && (this.pointsRequired == that.pointsRequired())
           && ((this.numberOfStores == null) ? (that.numberOfStores() == null) : this.numberOfStores.equals(that.numberOfStores()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && ((this.messageColor == null) ? (that.messageColor() == null) : this.messageColor.equals(that.messageColor()))
           && (Double.doubleToLongBits(this.nearestStoreDistance) == Double.doubleToLongBits(that.nearestStoreDistance()));
    }
    return false;
  }

  /**
   * Mixes each property in declaration order by multiplying by 1000003 and then XOR-ing in its
   * hash, with 0 for a null property, so values equal under equals get the same hash.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long into an int by XOR-ing its high and low halves; for example, id 0x100000002
    // gives 0x100000003, whose int cast is 3.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= image.hashCode();
    h *= 1000003;
    h ^= pointsRequired;
    h *= 1000003;
    h ^= (numberOfStores == null) ? 0 : numberOfStores.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (messageColor == null) ? 0 : messageColor.hashCode();
    h *= 1000003;
    // The compound XOR narrows the folded double bits to their low 32 bits, the same way the id is
    // folded above.
    h ^= (Double.doubleToLongBits(nearestStoreDistance) >>> 32) ^ Double.doubleToLongBits(nearestStoreDistance);
    return h;
  }

  /**
   * Boxed fields let null mean "not set yet", so build can detect even a primitive such as
   * pointsRequired as missing.
   */
  static final class Builder extends Reward.Builder {
    private Long id;
    private String name;
    private String image;
    private Integer pointsRequired;
    private Integer numberOfStores;
    private String message;
    private Integer messageColor;
    private Double nearestStoreDistance;
    Builder() {
    }
    /**
     * Copies every property of an existing Reward so some can be changed before building a new
     * value.
     */
    Builder(Reward source) {
      this.id = source.id();
      this.name = source.name();
      this.image = source.image();
      this.pointsRequired = source.pointsRequired();
      this.numberOfStores = source.numberOfStores();
      this.message = source.message();
      this.messageColor = source.messageColor();
      this.nearestStoreDistance = source.nearestStoreDistance();
    }
    @Override
    public Reward.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Reward.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Reward.Builder image(String image) {
      this.image = image;
      return this;
    }
    @Override
    public Reward.Builder pointsRequired(int pointsRequired) {
      this.pointsRequired = pointsRequired;
      return this;
    }
    @Override
    public Reward.Builder numberOfStores(Integer numberOfStores) {
      this.numberOfStores = numberOfStores;
      return this;
    }
    @Override
    public Reward.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public Reward.Builder messageColor(Integer messageColor) {
      this.messageColor = messageColor;
      return this;
    }
    @Override
    public Reward.Builder nearestStoreDistance(double nearestStoreDistance) {
      this.nearestStoreDistance = nearestStoreDistance;
      return this;
    }
    /**
     * Gathers the names of all unset required properties before failing, so one exception lists
     * them all; with id and image unset the message reads "Missing required properties: id image".
     * numberOfStores, message and messageColor are not checked and pass through as null.
     */
    @Override
    public Reward build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (name == null) {
        missing += " name";
      }
      if (image == null) {
        missing += " image";
      }
      if (pointsRequired == null) {
        missing += " pointsRequired";
      }
      if (nearestStoreDistance == null) {
        missing += " nearestStoreDistance";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing id, pointsRequired and nearestStoreDistance cannot throw here, because the checks
      // above proved them non-null.
      return new AutoValue_Reward(
          this.id,
          this.name,
          this.image,
          this.pointsRequired,
          this.numberOfStores,
          this.message,
          this.messageColor,
          this.nearestStoreDistance);
    }
  }

}
