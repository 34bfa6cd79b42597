/*
 * Declares the registration body's nine properties and its builder contract, with static methods
 * that return the concrete builder and the Gson adapter.
 */
package me.branevex.app.android.prod.rest.body.registrations;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserRegisterRequestBody {

  /**
   * Each call returns a new adapter, so defaults set on one adapter do not affect another.
   */
  public static TypeAdapter<UserRegisterRequestBody> typeAdapter(Gson gson) {
    return new AutoValue_UserRegisterRequestBody.GsonTypeAdapter(gson);
  }

  /**
   * Returns an empty builder; every property except facebookOAuthToken must be set before build(),
   * or build() throws IllegalStateException.
   */
  public static Builder builder() {
    return new $AutoValue_UserRegisterRequestBody.Builder();
  }

  public abstract String name();
  public abstract String email();

  /**
   * Maps to the JSON key phone; the adapter's write and read use the same key.
   */
  @SerializedName("phone")
  public abstract String phoneNumber();

  public abstract String birthday();
  public abstract String password();
  public abstract String cpf();
  public abstract String gender();

  @SerializedName("terms")
  public abstract boolean useTermsAccepted();

  /**
   * The only property build() does not require, so it may be null.
   */
  @SerializedName("oauth_access_token")
  public abstract String facebookOAuthToken();

  public abstract static class Builder {

    public abstract Builder name(String input);
    public abstract Builder email(String input);
    public abstract Builder phoneNumber(String input);
    public abstract Builder birthday(String input);
    public abstract Builder password(String input);
    public abstract Builder cpf(String input);
    public abstract Builder gender(String input);
    public abstract Builder useTermsAccepted(boolean input);
    public abstract Builder facebookOAuthToken(String input);

    public abstract UserRegisterRequestBody build();
  }

}
