/*
 * Holds an immutable pairing of a user registration body and a device body, both required. The
 * constructor rejects a null for either one. equals and hashCode combine the two in the same
 * order. The Builder checks that both are set before it calls the concrete subclass constructor,
 * and the device accessor maps to the JSON key user_device.
 */
package me.branevex.app.android.prod.rest.body.registrations;

import com.google.gson.annotations.SerializedName;

import me.branevex.app.android.prod.rest.body.session.UserDeviceBody;

abstract class $AutoValue_UserRegistrationWithDeviceRequestBody extends UserRegistrationWithDeviceRequestBody {

  private final UserRegisterRequestBody user;
  private final UserDeviceBody userDevice;

  $AutoValue_UserRegistrationWithDeviceRequestBody(
      UserRegisterRequestBody user,
      UserDeviceBody userDevice) {
    // user is checked first, so when both are null the message is "Null user".
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    if (userDevice == null) {
      throw new NullPointerException("Null userDevice");
    }
    this.userDevice = userDevice;
  }

  @Override
  public UserRegisterRequestBody user() {
    return user;
  }

  @Override
  @SerializedName("user_device")
  public UserDeviceBody userDevice() {
    return userDevice;
  }

  @Override
  public String toString() {
    return "UserRegistrationWithDeviceRequestBody{"
         + "user=" + user + ", "
         + "userDevice=" + userDevice
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserRegistrationWithDeviceRequestBody) {
      UserRegistrationWithDeviceRequestBody that = (UserRegistrationWithDeviceRequestBody) o;
      // Delegates to the nested objects' own equals, so a match needs all nine registration values
      // and an equal device body.
      return (this.user.equals(that.user()))
           && (this.userDevice.equals(that.userDevice()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as the registration body: h = 1000003 ^ user.hashCode(), then multiplied by
    // 1000003 again and XORed with the device hash.
    int h = 1;
    h *= 1000003;
    h ^= user.hashCode();
    h *= 1000003;
    h ^= userDevice.hashCode();
    return h;
  }

  static final class Builder extends UserRegistrationWithDeviceRequestBody.Builder {
    private UserRegisterRequestBody user;
    private UserDeviceBody userDevice;
    Builder() {
    }
    /**
     * Copies both values from an existing wrapper so a modified copy can be built.
     */
    Builder(UserRegistrationWithDeviceRequestBody source) {
      this.user = source.user();
      this.userDevice = source.userDevice();
    }
    @Override
    public UserRegistrationWithDeviceRequestBody.Builder user(UserRegisterRequestBody user) {
      this.user = user;
      return this;
    }
    @Override
    public UserRegistrationWithDeviceRequestBody.Builder userDevice(UserDeviceBody userDevice) {
      this.userDevice = userDevice;
      return this;
    }
    @Override
    public UserRegistrationWithDeviceRequestBody build() {
      // With both unset the message is "Missing required properties: user userDevice".
      String missing = "";
      if (this.user == null) {
        missing += " user";
      }
      if (this.userDevice == null) {
        missing += " userDevice";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserRegistrationWithDeviceRequestBody(
          this.user,
          this.userDevice);
    }
  }

}
