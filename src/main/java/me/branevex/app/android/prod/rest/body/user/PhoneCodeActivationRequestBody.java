/*
 * Immutable request body wrapping a single code string. create builds the concrete value, and
 * typeAdapter supplies the Gson adapter a Gson instance needs to serialize it.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PhoneCodeActivationRequestBody {
  public static PhoneCodeActivationRequestBody create(final String code) {
    return new AutoValue_PhoneCodeActivationRequestBody(code);
  }

  public static TypeAdapter<PhoneCodeActivationRequestBody> typeAdapter(final Gson gson) {
    return new AutoValue_PhoneCodeActivationRequestBody.GsonTypeAdapter(gson);
  }

  public abstract String code();
}
