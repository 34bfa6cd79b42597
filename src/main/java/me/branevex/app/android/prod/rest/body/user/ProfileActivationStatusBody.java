/*
 * Immutable set of three flags named phone, cpf and email. It is built through create or the
 * adapter's read, and typeAdapter binds that adapter to a Gson instance that must supply Boolean
 * adapters.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ProfileActivationStatusBody {

  public static ProfileActivationStatusBody create(final boolean phone,
                                                   final boolean cpf,
                                                   final boolean email) {
    return new AutoValue_ProfileActivationStatusBody(phone, cpf, email);
  }

  public static TypeAdapter<ProfileActivationStatusBody> typeAdapter(final Gson gson) {
    return new AutoValue_ProfileActivationStatusBody.GsonTypeAdapter(gson);
  }

  public abstract boolean phone();

  public abstract boolean cpf();

  public abstract boolean email();
}
