/*
 * Immutable holder for the receipt URL sent when creating a receipt, with equality on the URL and
 * a Builder. A null URL is rejected in two places: build() throws IllegalStateException naming the
 * property, and the constructor throws NullPointerException when it is called without the Builder.
 */
package me.branevex.app.android.prod.rest.body.receipt.create;

abstract class $AutoValue_ReceiptDataRequestBody extends ReceiptDataRequestBody {

  private final String url;

  $AutoValue_ReceiptDataRequestBody(
      String url) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "ReceiptDataRequestBody{"
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReceiptDataRequestBody) {
      ReceiptDataRequestBody that = (ReceiptDataRequestBody) o;
      return (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.url.hashCode();
    return h;
  }

  static final class Builder extends ReceiptDataRequestBody.Builder {
    private String url;
    Builder() {
    }
    Builder(ReceiptDataRequestBody source) {
      this.url = source.url();
    }
    @Override
    public ReceiptDataRequestBody.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public ReceiptDataRequestBody build() {
      // Builds the list of unset properties as a string; with a single required property, the
      // string is either empty or " url".
      String missing = "";
      if (url == null) {
        missing += " url";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ReceiptDataRequestBody(
          this.url);
    }
  }

}
