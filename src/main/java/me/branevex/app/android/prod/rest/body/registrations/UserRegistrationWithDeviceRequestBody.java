/*
 * Declares a request body that pairs a user registration body with a device body, plus static
 * access to its builder and Gson adapter.
 */
package me.branevex.app.android.prod.rest.body.registrations;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import me.branevex.app.android.prod.rest.body.session.UserDeviceBody;

public abstract class UserRegistrationWithDeviceRequestBody {

  public static TypeAdapter<UserRegistrationWithDeviceRequestBody> typeAdapter(Gson gson) {
    return new AutoValue_UserRegistrationWithDeviceRequestBody.GsonTypeAdapter(gson);
  }

  /**
   * Both user and userDevice must be set before build(), or it throws IllegalStateException.
   */
  public static Builder builder() {
    return new $AutoValue_UserRegistrationWithDeviceRequestBody.Builder();
  }

  public abstract UserRegisterRequestBody user();

  /**
   * Maps to the JSON key user_device, which the adapter also uses.
   */
  @SerializedName("user_device")
  public abstract UserDeviceBody userDevice();

  public abstract static class Builder {
    public abstract Builder user(UserRegisterRequestBody input);
    public abstract Builder userDevice(UserDeviceBody input);

    public abstract UserRegistrationWithDeviceRequestBody build();
  }

}
