/*
 * Holds one offer as an immutable value: its id, name, image, store count, an optional message
 * with an optional color, the distance to the nearest store and an optional category. The
 * constructor rejects a null name or image and accepts null for message, messageColor and
 * category. equals accepts any Offer and compares the double distance by its bit pattern, and
 * hashCode mixes the same eight values in the same order. The Builder needs id, name, image,
 * numberOfStores and nearestStoreDistance before build creates an AutoValue_Offer.
 */
package me.branevex.app.android.prod.domain.dto;

 abstract class $AutoValue_Offer extends Offer {

  private final long id;

  private final String name;

  private final String image;

  private final int numberOfStores;

  private final String message;

  /**
   * Boxed so that an absent color is null; equals and hashCode treat null as its own value.
   */
  private final Integer messageColor;

  private final double nearestStoreDistance;

  private final OfferCategory category;

   $AutoValue_Offer(
      long id,
      String name,
      String image,
      int numberOfStores,
      String message,
      Integer messageColor,
      double nearestStoreDistance,
      OfferCategory category) {
    // id, numberOfStores and nearestStoreDistance are primitives and are stored without checks;
    // name and image throw a NullPointerException naming the value when null.
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    this.numberOfStores = numberOfStores;
    this.message = message;
    this.messageColor = messageColor;
    this.nearestStoreDistance = nearestStoreDistance;
    this.category = category;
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
  public int numberOfStores() {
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
  public OfferCategory category() {
    return category;
  }

  @Override
  public String toString() {
    return "Offer{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "image=" + image + ", "
        + "numberOfStores=" + numberOfStores + ", "
        + "message=" + message + ", "
        + "messageColor=" + messageColor + ", "
        + "nearestStoreDistance=" + nearestStoreDistance + ", "
        + "category=" + category
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Offer) {
      Offer that = (Offer) o;
      return (this.id == that.id())
          && (this.name.equals(that.name()))
          && (this.image.equals(that.image()))
          && (this.numberOfStores == that.numberOfStores())
          && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
          && ((this.messageColor == null) ? (that.messageColor() == null) : this.messageColor.equals(that.messageColor()))
          && (Double.doubleToLongBits(this.nearestStoreDistance) == Double.doubleToLongBits(that.nearestStoreDistance()))
          && ((this.category == null) ? (that.category() == null) : this.category.equals(that.category()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded to 32 bits by XOR-ing its high half onto it before it is mixed in.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= image.hashCode();
    h *= 1000003;
    h ^= numberOfStores;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (messageColor == null) ? 0 : messageColor.hashCode();
    h *= 1000003;
    // The distance is hashed through its raw long bits, folded the same way as id, so values that
    // equals treats as equal always hash equally.
    h ^= (Double.doubleToLongBits(nearestStoreDistance) >>> 32) ^ Double.doubleToLongBits(nearestStoreDistance);
    h *= 1000003;
    h ^= (category == null) ? 0 : category.hashCode();
    return h;
  }

   /**
    * Every value is held boxed or as a reference so that build can tell an unset value from a set
    * zero or false.
    */
   static final class Builder extends Offer.Builder {
    private Long id;
    private String name;
    private String image;
    private Integer numberOfStores;
    private String message;
    private Integer messageColor;
    private Double nearestStoreDistance;
    private OfferCategory category;
     Builder() {
    }
    Builder(Offer source) {
      this.id = source.id();
      this.name = source.name();
      this.image = source.image();
      this.numberOfStores = source.numberOfStores();
      this.message = source.message();
      this.messageColor = source.messageColor();
      this.nearestStoreDistance = source.nearestStoreDistance();
      this.category = source.category();
    }
    @Override
    public Offer.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Offer.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Offer.Builder image(String image) {
      this.image = image;
      return this;
    }
    @Override
    public Offer.Builder numberOfStores(int numberOfStores) {
      this.numberOfStores = numberOfStores;
      return this;
    }
    @Override
    public Offer.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public Offer.Builder messageColor(Integer messageColor) {
      this.messageColor = messageColor;
      return this;
    }
    @Override
    public Offer.Builder nearestStoreDistance(double nearestStoreDistance) {
      this.nearestStoreDistance = nearestStoreDistance;
      return this;
    }
    @Override
    public Offer.Builder category(OfferCategory category) {
      this.category = category;
      return this;
    }
    @Override
    public Offer build() {
      // The five required values are checked in declaration order, and each missing one is added
      // with a leading space. For example, a builder with only id and name set reports "Missing
      // required properties: image numberOfStores nearestStoreDistance".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.numberOfStores == null) {
        missing += " numberOfStores";
      }
      if (this.nearestStoreDistance == null) {
        missing += " nearestStoreDistance";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed id, numberOfStores and nearestStoreDistance are unboxed here; the checks above
      // ensured they are non-null.
      return new AutoValue_Offer(
          this.id,
          this.name,
          this.image,
          this.numberOfStores,
          this.message,
          this.messageColor,
          this.nearestStoreDistance,
          this.category);
    }
  }

}
