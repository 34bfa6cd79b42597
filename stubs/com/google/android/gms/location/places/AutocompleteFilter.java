// Stand-in for Google Play services Places' AutocompleteFilter (com.google.android.gms.location.places),
// which can't be had here: limits autocomplete to one country.
package com.google.android.gms.location.places;

public final class AutocompleteFilter {
    private final String country;

    private AutocompleteFilter(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public static final class Builder {
        private String country;

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(country);
        }
    }
}
