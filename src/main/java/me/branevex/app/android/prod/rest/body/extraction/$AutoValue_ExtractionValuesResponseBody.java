/*
 * Immutable set of four extraction items: coo, cnpj, totalValue and saleTime. Each item is an
 * ExtractionItemResponseBody and may be null. equals and hashCode combine the four in declaration
 * order with null checks. The totalValue and saleTime accessors are annotated with total_value and
 * sale_time, while coo and cnpj carry no annotation.
 */
package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ExtractionValuesResponseBody extends ExtractionValuesResponseBody {

  private final ExtractionItemResponseBody coo;
  private final ExtractionItemResponseBody cnpj;
  private final ExtractionItemResponseBody totalValue;
  private final ExtractionItemResponseBody saleTime;

  $AutoValue_ExtractionValuesResponseBody(
      ExtractionItemResponseBody coo,
      ExtractionItemResponseBody cnpj,
      ExtractionItemResponseBody totalValue,
      ExtractionItemResponseBody saleTime) {
    // The constructor does no null checks, so any of the four items may be absent. This is why
    // every comparison and hash step below guards against null.
    this.coo = coo;
    this.cnpj = cnpj;
    this.totalValue = totalValue;
    this.saleTime = saleTime;
  }

  @Override
  public ExtractionItemResponseBody coo() {
    return coo;
  }

  @Override
  public ExtractionItemResponseBody cnpj() {
    return cnpj;
  }

  @SerializedName("total_value")
  @Override
  public ExtractionItemResponseBody totalValue() {
    return totalValue;
  }

  @SerializedName("sale_time")
  @Override
  public ExtractionItemResponseBody saleTime() {
    return saleTime;
  }

  @Override
  public String toString() {
    return "ExtractionValuesResponseBody{"
        + "coo=" + coo + ", "
        + "cnpj=" + cnpj + ", "
        + "totalValue=" + totalValue + ", "
        + "saleTime=" + saleTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExtractionValuesResponseBody) {
      ExtractionValuesResponseBody that = (ExtractionValuesResponseBody) o;
      // Each item is compared null-aware, and all four must match. For example, two values that
      // both have coo null and equal other items are equal, while null on one side against an item
      // on the other is not.
      return ((this.coo == null) ? (that.coo() == null) : this.coo.equals(that.coo()))
           && ((this.cnpj == null) ? (that.cnpj() == null) : this.cnpj.equals(that.cnpj()))
           && ((this.totalValue == null) ? (that.totalValue() == null) : this.totalValue.equals(that.totalValue()))
           && ((this.saleTime == null) ? (that.saleTime() == null) : this.saleTime.equals(that.saleTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four rounds of multiply by 1000003 then XOR, with a null item contributing 0. Because every
    // round multiplies, moving two different items between fields changes h even though the same
    // hashes are combined.
    int h = 1;
    h *= 1000003;
    h ^= (coo == null) ? 0 : this.coo.hashCode();
    h *= 1000003;
    h ^= (cnpj == null) ? 0 : this.cnpj.hashCode();
    h *= 1000003;
    h ^= (totalValue == null) ? 0 : this.totalValue.hashCode();
    h *= 1000003;
    h ^= (saleTime == null) ? 0 : this.saleTime.hashCode();
    return h;
  }

}
