/*
 * Value class pairing a list of dated activity groups with a MetaResponse. The constructor rejects
 * null for either field, and equality, hashing and toString use both.
 */
package me.branevex.app.android.prod.rest.body.activity;

import java.util.List;

import me.branevex.app.android.prod.rest.body.MetaResponse;

abstract class $AutoValue_UserActivitiesResponseBody extends UserActivitiesResponseBody {

  private final List<ListUserActivityResponse> data;
  private final MetaResponse meta;

  $AutoValue_UserActivitiesResponseBody(
      List<ListUserActivityResponse> data,
      MetaResponse meta) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    // meta must be non-null even though MetaResponse holds only an int, so a body built without
    // meta fails here.
    if (meta == null) {
      throw new NullPointerException("Null meta");
    }
    this.meta = meta;
  }

  @Override
  public List<ListUserActivityResponse> data() {
    return data;
  }

  @Override
  public MetaResponse meta() {
    return meta;
  }

  @Override
  public String toString() {
    return "UserActivitiesResponseBody{"
        + "data=" + data
        + ", meta=" + meta
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through that's accessors, so any UserActivitiesResponseBody with equal data and
    // meta matches. MetaResponse does not override equals, so meta is compared by identity.
    if (o instanceof UserActivitiesResponseBody) {
      UserActivitiesResponseBody that = (UserActivitiesResponseBody) o;
      return (this.data.equals(that.data()))
           && (this.meta.equals(that.meta()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.data.hashCode();
    h *= 1000003;
    h ^= this.meta.hashCode();
    return h;
  }

}
