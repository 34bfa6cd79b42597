/*
 * Public entry for describing a brand card search. Callers get a Builder from newBuilder, set
 * coordinates and query text, then call build. The returned builder is always
 * AutoBrandCardsQuery.AutoBuilder.
 */
package me.branevex.app.android.prod.ui.features.main.cards.query;

import me.branevex.app.android.prod.domain.dto.Coordinates;

public abstract class BrandCardsSearchRequest {

  public abstract Coordinates coordinates();
  public abstract String queryString();

  public static Builder newBuilder() {
    return new AutoBrandCardsQuery.AutoBuilder();
  }

  public abstract static class Builder {

    public abstract Builder setCoordinates(Coordinates coordinates);

    public abstract Builder setQueryString(String queryString);

    public abstract BrandCardsSearchRequest build();
  }
}
