/*
 * Public abstract face of the Facebook login request, declaring accessors with their JSON names.
 * Its static builder() and typeAdapter(gson) return the concrete Builder and Gson adapter from
 * this package. Callers build instances through builder() and hand typeAdapter(gson) to Gson so
 * these bodies are read and written with these keys.
 */
package me.branevex.app.android.prod.rest.body.session;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LoginFacebookRequestBody {
  @SerializedName("oauth_access_token") public abstract String oauthAccessToken();
  @SerializedName("facebook_uid") public abstract long facebookUid();
  @SerializedName("user_device") public abstract UserDeviceBody userDevice();
  /**
   * Carries no SerializedName, so the adapter uses the key email as is; it may be null.
   */
  public abstract String email();

  public static Builder builder() {
    return new $AutoValue_LoginFacebookRequestBody.Builder();
  }

  /**
   * Returns a new adapter on each call, with null or zero defaults.
   */
  public static TypeAdapter<LoginFacebookRequestBody> typeAdapter(Gson gson) {
    return new AutoValue_LoginFacebookRequestBody.GsonTypeAdapter(gson);
  }

  public abstract static class Builder {
    public abstract Builder oauthAccessToken(String oauthAccessToken);
    public abstract Builder facebookUid(long facebookUid);
    public abstract Builder userDevice(UserDeviceBody userDevice);
    public abstract Builder email(String email);
    /**
     * Throws IllegalStateException naming any unset token, uid or device; email may be left unset.
     */
    public abstract LoginFacebookRequestBody build();
  }
}
