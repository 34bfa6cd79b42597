/*
 * Holds one OCR field as an immutable value: two flags and a text value that may be null. equals
 * accepts any OcrItem and compares both flags and the value with null safety. hashCode mixes the
 * same three values. The Builder demands both flags before build creates an AutoValue_OcrItem, and
 * value is optional.
 */
package me.branevex.app.android.prod.domain.dto;

 abstract class $AutoValue_OcrItem extends OcrItem {

  private final boolean required;

  private final boolean shows;

  private final String value;

   $AutoValue_OcrItem(
      boolean required,
      boolean shows,
      String value) {
    this.required = required;
    this.shows = shows;
    // value is not null-checked, which is why equals and hashCode guard it.
    this.value = value;
  }

  @Override
  public boolean required() {
    return required;
  }

  @Override
  public boolean shows() {
    return shows;
  }

  @Override
  public String value() {
    return value;
  }

  @Override
  public String toString() {
    return "OcrItem{"
        + "required=" + required + ", "
        + "shows=" + shows + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OcrItem) {
      OcrItem that = (OcrItem) o;
      return (this.required == that.required())
          && (this.shows == that.shows())
          && ((this.value == null) ? (that.value() == null) : this.value.equals(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Both flags use the Boolean.hashCode constants, 1231 for true and 1237 for false.
    h ^= required ? 1231 : 1237;
    h *= 1000003;
    h ^= shows ? 1231 : 1237;
    h *= 1000003;
    h ^= (value == null) ? 0 : value.hashCode();
    return h;
  }

   /**
    * The flags are held as Boolean so that an unset flag stays null and build can detect it.
    */
   static final class Builder extends OcrItem.Builder {
    private Boolean required;
    private Boolean shows;
    private String value;
     Builder() {
    }
    Builder(OcrItem source) {
      this.required = source.required();
      this.shows = source.shows();
      this.value = source.value();
    }
    @Override
    public OcrItem.Builder required(boolean required) {
      this.required = required;
      return this;
    }
    @Override
    public OcrItem.Builder shows(boolean shows) {
      this.shows = shows;
      return this;
    }
    @Override
    public OcrItem.Builder value(String value) {
      this.value = value;
      return this;
    }
    @Override
    public OcrItem build() {
      // When neither flag is set, the message reads "Missing required properties: required shows";
      // a missing value alone never fails the build.
      String missing = "";
      if (this.required == null) {
        missing += " required";
      }
      if (this.shows == null) {
        missing += " shows";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OcrItem(
          this.required,
          this.shows,
          this.value);
    }
  }

}
