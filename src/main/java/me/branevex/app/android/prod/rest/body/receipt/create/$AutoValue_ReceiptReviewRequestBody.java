/*
 * Immutable review attached to a receipt body: an integer rating, a positive flag and the chosen
 * item strings, compared and hashed by value. selectedItems must be non-null, but an empty list is
 * accepted. The list reference is stored as given, so its equality and hash follow the List that
 * was passed in.
 */
package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_ReceiptReviewRequestBody extends ReceiptReviewRequestBody {

  private final int rating;

  private final boolean positive;

  private final List<String> selectedItems;

  $AutoValue_ReceiptReviewRequestBody(
      int rating,
      boolean positive,
      List<String> selectedItems) {
    this.rating = rating;
    this.positive = positive;
    if (selectedItems == null) {
      throw new NullPointerException("Null selectedItems");
    }
    this.selectedItems = selectedItems;
  }

  @Override
  public int rating() {
    return rating;
  }

  @Override
  public boolean positive() {
    return positive;
  }

  /**
   * Serialized under "selected_tags" instead of the accessor name.
   */
  @SerializedName("selected_tags")
  @Override
  public List<String> selectedItems() {
    return selectedItems;
  }

  @Override
  public String toString() {
    return "ReceiptReviewRequestBody{"
        + "rating=" + rating + ", "
        + "positive=" + positive + ", "
        + "selectedItems=" + selectedItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReceiptReviewRequestBody) {
      ReceiptReviewRequestBody that = (ReceiptReviewRequestBody) o;
      return (this.rating == that.rating())
           && (this.positive == that.positive())
           && (this.selectedItems.equals(that.selectedItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int rating is mixed in directly; for rating 4, XORing 4 into 1000003 gives 1000007.
    h ^= this.rating;
    h *= 1000003;
    h ^= this.positive ? 1231 : 1237;
    h *= 1000003;
    h ^= this.selectedItems.hashCode();
    return h;
  }

}
