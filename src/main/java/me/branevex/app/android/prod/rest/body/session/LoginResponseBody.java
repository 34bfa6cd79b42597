/*
 * Holds the id and token from a login response; typeAdapter supplies the Gson adapter that reads
 * and writes it.
 */
package me.branevex.app.android.prod.rest.body.session;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LoginResponseBody {

    public abstract String id();

    public abstract String token();

    public static TypeAdapter<LoginResponseBody> typeAdapter(Gson gson) {
        return new AutoValue_LoginResponseBody.GsonTypeAdapter(gson);
    }
}
