/*
 * Immutable pair of extraction values and an encoded string, with equals, hashCode and toString
 * based on those two values. The constructor rejects null for both fields, so equals and hashCode
 * call methods on the fields without any null checks.
 */
package me.branevex.app.android.prod.rest.body.extraction;

abstract class $AutoValue_ExtractionDataResponseBody extends ExtractionDataResponseBody {

  private final ExtractionValuesResponseBody values;
  private final String encoded;

  $AutoValue_ExtractionDataResponseBody(
      ExtractionValuesResponseBody values,
      String encoded) {
    // The checks run in parameter order, so when both arguments are null the exception message
    // names values.
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
    if (encoded == null) {
      throw new NullPointerException("Null encoded");
    }
    this.encoded = encoded;
  }

  @Override
  public ExtractionValuesResponseBody values() {
    return values;
  }

  @Override
  public String encoded() {
    return encoded;
  }

  @Override
  public String toString() {
    return "ExtractionDataResponseBody{"
        + "values=" + values + ", "
        + "encoded=" + encoded
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExtractionDataResponseBody) {
      ExtractionDataResponseBody that = (ExtractionDataResponseBody) o;
      return (this.values.equals(that.values()))
           && (this.encoded.equals(that.encoded()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, with int overflow
    // wrapping. So h goes from 1 to 1000003 ^ values.hashCode(), and then to that result times
    // 1000003, XORed with encoded.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.values.hashCode();
    h *= 1000003;
    h ^= this.encoded.hashCode();
    return h;
  }

}
