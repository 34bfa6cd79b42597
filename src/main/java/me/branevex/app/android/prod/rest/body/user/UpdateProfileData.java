/*
 * Immutable holder of a name, a gender and a photo URL, with photo_url as the annotated JSON name.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.annotations.SerializedName;

public final class UpdateProfileData {
  private final String name;
  private final String gender;
  @SerializedName("photo_url")
  private final String photoUrl;

  /**
   * Parameters come in the order name, photoUrl, gender, which differs from the field order.
   * toString lists gender before photoUrl.
   */
  public UpdateProfileData(String name, String photoUrl, String gender) {
    this.name = name;
    this.gender = gender;
    this.photoUrl = photoUrl;
  }

  @Override
  public String toString() {
    return "UpdateProfileData{" +
        "name='" + name + '\'' +
        ", gender='" + gender + '\'' +
        ", photoUrl='" + photoUrl + '\'' +
        '}';
  }
}
