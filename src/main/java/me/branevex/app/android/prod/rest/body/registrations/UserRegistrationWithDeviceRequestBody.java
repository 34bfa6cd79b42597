package me.branevex.app.android.prod.rest.body.registrations;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

import me.branevex.app.android.prod.rest.body.session.UserDeviceBody;

/**
 * Request wrapper combining the user registration with device details. Both parts are required.
 */
public abstract class UserRegistrationWithDeviceRequestBody {

  public static s<UserRegistrationWithDeviceRequestBody> typeAdapter(f gson) {
    return new AutoValue_UserRegistrationWithDeviceRequestBody.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $AutoValue_UserRegistrationWithDeviceRequestBody.Builder();
  }

  public abstract UserRegisterRequestBody user();

  /**
   * Serialised under the "user_device" key, both through this annotation and in the generated
   * adapter.
   */
  @c("user_device")
  public abstract UserDeviceBody userDevice();

  public abstract static class Builder {
    public abstract Builder user(UserRegisterRequestBody input);
    public abstract Builder userDevice(UserDeviceBody input);

    public abstract UserRegistrationWithDeviceRequestBody build();
  }

}
