/*
 * Immutable value type behind LoginFacebookRequestBody, holding an OAuth token, a numeric uid, a
 * device body and an email. The constructor rejects a null token or device, and the accessors
 * return the stored fields. equals, hashCode and toString all cover the four fields. The nested
 * Builder collects values in mutable fields, and build checks that the three required ones are set
 * before it creates the concrete AutoValue_LoginFacebookRequestBody subclass. Email is the only
 * optional field, so every comparison and hash null-checks it.
 */
package me.branevex.app.android.prod.rest.body.session;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_LoginFacebookRequestBody extends LoginFacebookRequestBody {

  private final String oauthAccessToken;
  /**
   * Primitive long, so it needs no null check in the constructor, equals or hashCode.
   */
  private final long facebookUid;
  private final UserDeviceBody userDevice;
  private final String email;

  $AutoValue_LoginFacebookRequestBody(
      String oauthAccessToken,
      long facebookUid,
      UserDeviceBody userDevice,
      String email) {
    if (oauthAccessToken == null) {
      throw new NullPointerException("Null oauthAccessToken");
    }
    this.oauthAccessToken = oauthAccessToken;
    this.facebookUid = facebookUid;
    if (userDevice == null) {
      throw new NullPointerException("Null userDevice");
    }
    this.userDevice = userDevice;
    // Email may stay null; nothing here checks it.
    this.email = email;
  }

  @SerializedName("oauth_access_token") 
  @Override
  public String oauthAccessToken() {
    return oauthAccessToken;
  }

  @SerializedName("facebook_uid") 
  @Override
  public long facebookUid() {
    return facebookUid;
  }

  @SerializedName("user_device") 
  @Override
  public UserDeviceBody userDevice() {
    return userDevice;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "LoginFacebookRequestBody{"
        + "oauthAccessToken=" + oauthAccessToken + ", "
        + "facebookUid=" + facebookUid + ", "
        + "userDevice=" + userDevice + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LoginFacebookRequestBody counts, not only this class, because the other side is read
    // through its accessors.
    if (o instanceof LoginFacebookRequestBody) {
      LoginFacebookRequestBody that = (LoginFacebookRequestBody) o;
      return (this.oauthAccessToken.equals(that.oauthAccessToken()))
           && (this.facebookUid == that.facebookUid())
           && (this.userDevice.equals(that.userDevice()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, so field order
    // changes the result. The long uid is folded to an int by XOR-ing its high 32 bits into the
    // low ones, and the compound assignment keeps only the low 32 bits. For a uid of 4294967297,
    // (1 ^ 4294967297) is 4294967296, whose low 32 bits are 0.
    int h = 1;
    h *= 1000003;
    h ^= this.oauthAccessToken.hashCode();
    h *= 1000003;
    h ^= (this.facebookUid >>> 32) ^ this.facebookUid;
    h *= 1000003;
    h ^= this.userDevice.hashCode();
    h *= 1000003;
    // A null email contributes 0 to the hash.
    h ^= (this.email == null) ? 0 : this.email.hashCode();
    return h;
  }

  static final class Builder extends LoginFacebookRequestBody.Builder {
    private String oauthAccessToken;
    /**
     * Boxed Long rather than long, so build can tell an unset uid (null) from an explicit 0.
     */
    private Long facebookUid;
    private UserDeviceBody userDevice;
    private String email;
    Builder() {
    }
    /**
     * Starts from an existing instance's values, so callers can change a few fields and build a
     * new instance.
     */
    Builder(LoginFacebookRequestBody source) {
      this.oauthAccessToken = source.oauthAccessToken();
      this.facebookUid = source.facebookUid();
      this.userDevice = source.userDevice();
      this.email = source.email();
    }
    @Override
    public LoginFacebookRequestBody.Builder oauthAccessToken(String oauthAccessToken) {
      this.oauthAccessToken = oauthAccessToken;
      return this;
    }
    @Override
    public LoginFacebookRequestBody.Builder facebookUid(long facebookUid) {
      this.facebookUid = facebookUid;
      return this;
    }
    @Override
    public LoginFacebookRequestBody.Builder userDevice(UserDeviceBody userDevice) {
      this.userDevice = userDevice;
      return this;
    }
    @Override
    public LoginFacebookRequestBody.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public LoginFacebookRequestBody build() {
      // Names of unset required fields accumulate here. If the token and device are both unset,
      // the message reads "Missing required properties: oauthAccessToken userDevice". Email is
      // never reported.
      String missing = "";
      if (this.oauthAccessToken == null) {
        missing += " oauthAccessToken";
      }
      if (this.facebookUid == null) {
        missing += " facebookUid";
      }
      if (this.userDevice == null) {
        missing += " userDevice";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // facebookUid is unboxed to long here; the null check above guarantees a value at this
      // point.
      return new AutoValue_LoginFacebookRequestBody(
          this.oauthAccessToken,
          this.facebookUid,
          this.userDevice,
          this.email);
    }
  }

}
