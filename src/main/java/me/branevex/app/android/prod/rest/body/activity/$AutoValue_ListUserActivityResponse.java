/*
 * Value class for one date and its list of user activities. The constructor rejects nulls, and
 * equals, hashCode and toString all derive from both fields. AutoValue_ListUserActivityResponse
 * extends it and adds the Gson adapter.
 */
package me.branevex.app.android.prod.rest.body.activity;

import java.util.List;

abstract class $AutoValue_ListUserActivityResponse extends ListUserActivityResponse {

  private final String date;
  private final List<UserActivityResponse> activities;

  /**
   * Throws NullPointerException if either argument is null. The list is kept as passed, so later
   * changes to it show through this object.
   */
  $AutoValue_ListUserActivityResponse(
      String date,
      List<UserActivityResponse> activities) {
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (activities == null) {
      throw new NullPointerException("Null activities");
    }
    this.activities = activities;
  }

  @Override
  public String date() {
    return date;
  }

  @Override
  public List<UserActivityResponse> activities() {
    return activities;
  }

  @Override
  public String toString() {
    return "ListUserActivityResponse{"
        + "date=" + date
        + ", activities=" + activities
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ListUserActivityResponse) {
      ListUserActivityResponse that = (ListUserActivityResponse) o;
      return (this.date.equals(that.date()))
           && (this.activities.equals(that.activities()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before XOR-ing in each field's hash, letting int
    // overflow wrap. Objects that are equal by equals therefore get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.date.hashCode();
    h *= 1000003;
    h ^= this.activities.hashCode();
    return h;
  }

}
