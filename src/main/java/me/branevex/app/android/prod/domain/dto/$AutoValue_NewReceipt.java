/*
 * Adds two copy-with-change methods on top of the receipt value class. Each one builds a new
 * AutoValue_NewReceipt that carries over every value through the accessors except the ones passed
 * in, and leaves the original instance unchanged.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.List;

 abstract class $AutoValue_NewReceipt extends $$AutoValue_NewReceipt {

   $AutoValue_NewReceipt(
      String url,
      String fileUrl,
      long brandId,
      String brandName,
      NewReceiptType type,
      long purchaseId,
      boolean positiveStoreReview,
      int reviewRating,
      List<String> reviewSelectedItems) {
    super(
        url,
        fileUrl,
        brandId,
        brandName,
        type,
        purchaseId,
        positiveStoreReview,
        reviewRating,
        reviewSelectedItems);
  }

  @Override
  public final NewReceipt withUrl(String url) {
    return new AutoValue_NewReceipt(
        url,
        fileUrl(),
        brandId(),
        brandName(),
        type(),
        purchaseId(),
        positiveStoreReview(),
        reviewRating(),
        reviewSelectedItems());
  }

  /**
   * The parameters come in a different order from the constructor's: reviewRating is passed to the
   * constructor's reviewRating slot and positiveStoreReview to its own slot, after purchaseId.
   */
  @Override
  public final NewReceipt withReview(
      int reviewRating,
      boolean positiveStoreReview,
      List<String> reviewSelectedItems) {
    return new AutoValue_NewReceipt(
        url(),
        fileUrl(),
        brandId(),
        brandName(),
        type(),
        purchaseId(),
        positiveStoreReview,
        reviewRating,
        reviewSelectedItems);
  }

}
