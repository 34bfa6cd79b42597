/*
 * Records a redemption id, its Date and an optional validation code in an immutable object created
 * through the package-private constructor. The constructor rejects a null date with
 * NullPointerException, so equals and hashCode use date without a null check. validationCode may
 * be null and is null-checked in both.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.Date;

final class AutoValue_Redeem extends Redeem {

  private final long id;

  private final Date date;

  private final String validationCode;

  AutoValue_Redeem(
      long id,
      Date date,
      String validationCode) {
    this.id = id;
    // Fails at construction so that a missing date surfaces here rather than later inside equals
    // or hashCode.
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    this.validationCode = validationCode;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public Date date() {
    return date;
  }

  @Override
  public String validationCode() {
    return validationCode;
  }

  @Override
  public String toString() {
    return "Redeem{"
        + "id=" + id + ", "
        + "date=" + date + ", "
        + "validationCode=" + validationCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Redeem) {
      Redeem that = (Redeem) o;
      return (this.id == that.id())
           && (this.date.equals(that.date()))
           && ((this.validationCode == null) ? (that.validationCode() == null) : this.validationCode.equals(that.validationCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long id into an int by XORing its high and low 32-bit halves, so any id below 2^32
    // contributes its own value.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= (validationCode == null) ? 0 : this.validationCode.hashCode();
    return h;
  }

}
