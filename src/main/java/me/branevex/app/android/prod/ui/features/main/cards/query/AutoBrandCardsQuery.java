/*
 * Immutable value holding the coordinates and query text of a brand card search, built only
 * through AutoBuilder. Coordinates may be null, while the query text is required. equals and
 * hashCode handle the null case explicitly, so two requests with the same values compare equal and
 * hash alike.
 */
package me.branevex.app.android.prod.ui.features.main.cards.query;

import me.branevex.app.android.prod.domain.dto.Coordinates;

final class AutoBrandCardsQuery extends BrandCardsSearchRequest {

  private final Coordinates coordinates;
  private final String queryString;

  private AutoBrandCardsQuery(Coordinates coordinates, String queryString) {
    this.coordinates = coordinates;
    this.queryString = queryString;
  }

  @Override
  public Coordinates coordinates() {
    return coordinates;
  }

  @Override
  public String queryString() {
    return queryString;
  }

  @Override
  public String toString() {
    return "BrandCardsQuery{"
        + "coordinates=" + coordinates + ", "
        + "queryString=" + queryString
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BrandCardsSearchRequest counts and is compared through its accessors, so another
    // implementation with the same values is also equal. queryString needs no null check because
    // build rejects a null one.
    if (o instanceof BrandCardsSearchRequest) {
      BrandCardsSearchRequest that = (BrandCardsSearchRequest) o;
      return ((this.coordinates == null)
           ? (that.coordinates() == null) : this.coordinates.equals(that.coordinates()))
          && (this.queryString.equals(that.queryString()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by the prime and xor-ing in its hash. The int
    // arithmetic overflows and wraps, which is expected. A null coordinates contributes 0.
    h *= 1000003;
    h ^= (coordinates == null) ? 0 : coordinates.hashCode();
    h *= 1000003;
    h ^= queryString.hashCode();
    return h;
  }

  static final class AutoBuilder extends BrandCardsSearchRequest.Builder {
    private Coordinates coordinates;
    private String queryString;

    @Override
    public BrandCardsSearchRequest.Builder setCoordinates(Coordinates coordinates) {
      this.coordinates = coordinates;
      return this;
    }

    @Override
    public BrandCardsSearchRequest.Builder setQueryString(String queryString) {
      this.queryString = queryString;
      return this;
    }

    @Override
    public BrandCardsSearchRequest build() {
      String missing = "";
      if (queryString == null) {
        missing += " queryString";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoBrandCardsQuery(
          coordinates, 
          queryString);
    }

  }

}
