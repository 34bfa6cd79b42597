package me.branevex.app.android.prod.rest.body.session;

import com.google.gson.f;
import com.google.gson.s;

public abstract class LoginResponseBody {

    public abstract String id();

    public abstract String token();

    /**
     * Returns a Gson adapter that reads and writes the JSON keys "id" and "token" for this body.
     */
    public static s<LoginResponseBody> typeAdapter(f gson) {
        return new AutoValue_LoginResponseBody.GsonTypeAdapter(gson);
    }
}
