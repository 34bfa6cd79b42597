/*
 * Immutable page of brand card entities: the current page, the total page count, an optional query
 * string and the entity list. It is built only through the nested builder. build requires the two
 * page numbers and the list but lets queryString stay null, which is why equals and hashCode guard
 * only that property. The constructor stores the list reference without copying it, so equality
 * and the hash follow whatever that list holds at the time of the call.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.List;

import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;

final class AutoValue_BrandCardContainer extends BrandCardContainer {

  private final int currentPage;
  private final int totalPages;
  private final String queryString;
  private final List<BrandCardEntity> brandCardEntities;

  private AutoValue_BrandCardContainer(
      int currentPage,
      int totalPages,
      String queryString,
      List<BrandCardEntity> brandCardEntities) {
    this.currentPage = currentPage;
    this.totalPages = totalPages;
    this.queryString = queryString;
    this.brandCardEntities = brandCardEntities;
  }

  @Override
  public int currentPage() {
    return currentPage;
  }

  @Override
  public int totalPages() {
    return totalPages;
  }

  @Override
  public String queryString() {
    return queryString;
  }

  @Override
  public List<BrandCardEntity> brandCardEntities() {
    return brandCardEntities;
  }

  @Override
  public String toString() {
    return "BrandCardContainer{"
        + "currentPage=" + currentPage + ", "
        + "totalPages=" + totalPages + ", "
        + "queryString=" + queryString + ", "
        + "brandCardEntities=" + brandCardEntities
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BrandCardContainer) {
      BrandCardContainer that = (BrandCardContainer) o;
      // A null queryString matches only a null one. The lists are compared with List.equals, which
      // checks elements in order.
      return (this.currentPage == that.currentPage())
           && (this.totalPages == that.totalPages())
           && (this.queryString == null ? that.queryString() == null : this.queryString.equals(that.queryString()))
           && (this.brandCardEntities.equals(that.brandCardEntities()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= currentPage;
    h *= 1000003;
    h ^= totalPages;
    h *= 1000003;
    h ^= (queryString == null) ? 0 : queryString.hashCode();
    h *= 1000003;
    // The hash depends on the list's elements and their order, so changing the list after build
    // changes this value.
    h ^= brandCardEntities.hashCode();
    return h;
  }

  static final class Builder extends BrandCardContainer.Builder {
    private Integer currentPage;
    private Integer totalPages;
    private String queryString;
    private List<BrandCardEntity> brandCardEntities;
    Builder() {
    }
    /**
     * Copies the list reference, so the builder and the source container share the same list.
     */
    Builder(BrandCardContainer source) {
      this.currentPage = source.currentPage();
      this.totalPages = source.totalPages();
      this.queryString = source.queryString();
      this.brandCardEntities = source.brandCardEntities();
    }
    @Override
    public BrandCardContainer.Builder currentPage(int currentPage) {
      this.currentPage = currentPage;
      return this;
    }
    @Override
    public BrandCardContainer.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }
    @Override
    public BrandCardContainer.Builder queryString(String queryString) {
      this.queryString = queryString;
      return this;
    }
    @Override
    public BrandCardContainer.Builder brandCardEntities(List<BrandCardEntity> brandCardEntities) {
      this.brandCardEntities = brandCardEntities;
      return this;
    }
    @Override
    public BrandCardContainer build() {
      // queryString is not checked, because it is the one optional property. For example, a
      // builder with currentPage 1, totalPages 3 and an empty list builds, and its query is null.
      String missing = "";
      if (currentPage == null) {
        missing += " currentPage";
      }
      if (totalPages == null) {
        missing += " totalPages";
      }
      if (brandCardEntities == null) {
        missing += " brandCardEntities";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the page numbers is safe because the checks above ruled out null.
      return new AutoValue_BrandCardContainer(
          this.currentPage,
          this.totalPages,
          this.queryString,
          this.brandCardEntities);
    }
  }

}
