package me.branevex.app.android.prod.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one shared Gson converter for the Retrofit clients.
 */
class DefaultConverterFactory {

    private static GsonConverterFactory gsonConverter;

    /**
     * Create lazily a {@link GsonConverterFactory} that we will use to convert the request and response.
     * We are using auto-generated Gson adapters for some AutoValues. This is the reason the use of
     * {@link AutoValueAdapterFactory}.
     *
     * @return Gson converter to be used
     */
    static synchronized GsonConverterFactory getConverter() {
        // Built once on first use; the synchronized method keeps two threads from creating
        // separate instances.
        if (gsonConverter == null) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(AutoValueAdapterFactory.create())
                    .create();

            gsonConverter = GsonConverterFactory.create(gson);
        }

        return gsonConverter;
    }
}
