/*
 * Immutable extraction response with success and confirmation flags and an optional
 * ExtractionDataResponseBody. equals and hashCode work field by field in that order.
 */
package me.branevex.app.android.prod.rest.body.extraction;

abstract class $AutoValue_ReceiptExtractResponseBody extends ReceiptExtractResponseBody {

  private final boolean success;
  private final boolean confirmation;
  private final ExtractionDataResponseBody data;

  $AutoValue_ReceiptExtractResponseBody(
      boolean success,
      boolean confirmation,
      ExtractionDataResponseBody data) {
    this.success = success;
    this.confirmation = confirmation;
    // data is stored without a null check, so a response can carry no data at all. equals treats
    // two null data fields as equal, and hashCode counts null data as 0.
    this.data = data;
  }

  @Override
  public boolean success() {
    return success;
  }

  @Override
  public boolean confirmation() {
    return confirmation;
  }

  @Override
  public ExtractionDataResponseBody data() {
    return data;
  }

  @Override
  public String toString() {
    return "ReceiptExtractResponseBody{"
        + "success=" + success + ", "
        + "confirmation=" + confirmation + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReceiptExtractResponseBody) {
      ReceiptExtractResponseBody that = (ReceiptExtractResponseBody) o;
      // The flags are compared with == and data with equals. For example, two responses with
      // success true, confirmation false and null data are equal.
      return (this.success == that.success())
           && (this.confirmation == that.confirmation())
           && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each flag adds 1231 for true or 1237 for false, the Boolean.hashCode constants, so success
    // true with confirmation false hashes differently from the reverse.
    h ^= this.success ? 1231 : 1237;
    h *= 1000003;
    h ^= this.confirmation ? 1231 : 1237;
    h *= 1000003;
    h ^= (data == null) ? 0 : this.data.hashCode();
    return h;
  }

}
