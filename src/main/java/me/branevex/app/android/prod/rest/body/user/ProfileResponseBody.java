/*
 * Abstract profile value with a factory, an adapter hook and ten accessors, three of them
 * annotated with snake_case JSON names.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ProfileResponseBody {
  // photoUrl is taken ahead of phone and cpf here, unlike the constructor order
  public static ProfileResponseBody create(final long id,
                                           final String name,
                                           final String gender,
                                           final String email,
                                           final String birthday,
                                           final String photoUrl,
                                           final String phone,
                                           final String cpf,
                                           final String suspendedAt,
                                           final ProfileActivationStatusBody activationStatus) {
    // Arguments are reordered into the constructor's order. For create(1, n, g, e, b, url, ph, c,
    // s, st), url is stored as photoUrl and ph as phone.
    return new AutoValue_ProfileResponseBody(id, name, gender, email, birthday, phone, cpf, photoUrl, suspendedAt,
        activationStatus);
  }

  /**
   * Returns a new adapter bound to gson. Its nested activation status uses whatever adapter that
   * gson gives for ProfileActivationStatusBody.
   */
  public static TypeAdapter<ProfileResponseBody> typeAdapter(final Gson gson) {
    return new AutoValue_ProfileResponseBody.GsonTypeAdapter(gson);
  }

  /**
   * A primitive long, so a profile without an id reads as the adapter's default id, 0 unless
   * changed, rather than null.
   */
  public abstract long id();

  public abstract String name();

  public abstract String gender();

  public abstract String email();

  public abstract String birthday();

  public abstract String phone();

  public abstract String cpf();

  @SerializedName("photo_url")
  public abstract String photoUrl();

  @SerializedName("suspended_at")
  public abstract String suspendedAt();

  @SerializedName("activation_status")
  public abstract ProfileActivationStatusBody activationStatus();
}
