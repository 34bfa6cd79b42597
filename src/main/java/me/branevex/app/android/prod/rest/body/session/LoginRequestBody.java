/*
 * Public abstract face of the email-and-password login request. Its static builder() returns the
 * Builder, and typeAdapter(gson) returns the Gson adapter, both from this package. Callers create
 * instances through builder(), whose build insists on all three values.
 */
package me.branevex.app.android.prod.rest.body.session;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LoginRequestBody {

  public abstract String email();

  public abstract String password();

  /**
   * Maps the accessor to the JSON key user_device.
   */
  @SerializedName("user_device")
  public abstract UserDeviceBody userDeviceBody();

  public static Builder builder() {
    return new $AutoValue_LoginRequestBody.Builder();
  }

  /**
   * Each call creates a fresh adapter whose defaults are all null.
   */
  public static TypeAdapter<LoginRequestBody> typeAdapter(Gson gson) {
    return new AutoValue_LoginRequestBody.GsonTypeAdapter(gson);
  }

  public static abstract class Builder {
    public abstract Builder email(String email);

    public abstract Builder password(String password);

    public abstract Builder userDeviceBody(UserDeviceBody userDeviceBody);

    /**
     * Throws IllegalStateException listing every field left unset.
     */
    public abstract LoginRequestBody build();
  }
}
