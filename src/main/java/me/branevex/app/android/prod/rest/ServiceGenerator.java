package me.branevex.app.android.prod.rest;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class ServiceGenerator {

    public static <S> S createAuthenticatedService(final Class<S> svcClass) {
        return createAuthenticatedService(svcClass, "https://api.example");
    }

    public static <S> S createAuthenticatedService(final Class<S> serviceClass, final String baseUrl) {
        // Without a prior OkHttpFactory.init this is null, and the method then returns null
        // instead of a service.
        OkHttpClient authenticatedOk3Client = OkHttpFactory.getAuthenticatedOk3Client();
        // Callers must check for null before using the returned service.
        return authenticatedOk3Client != null ? getBuilder(baseUrl, authenticatedOk3Client).create(serviceClass) : null;
    }

    public static <S> S createService(final String baseUrl, final Class<S> serviceClass) {
        // Unauthenticated services share one cached client.
        return getBuilder(baseUrl, OkHttpFactory.getOk3Client()).create(serviceClass);
    }

    public static <S> S createService(final Class<S> serviceClass) {
        return createService("https://api.example", serviceClass);
    }

    /**
     * Every service gets RxJava call adapters and the default converter; only the client and base
     * URL differ. The system property branevex.server, when set, sends every service to that one
     * server instead. Call results come on the main thread, as Retrofit gives them on a device
     * (off a device it would give them on OkHttp's threads).
     */
    private static Retrofit getBuilder(final String baseUrl, final OkHttpClient client) {
        final Retrofit.Builder builder = new Retrofit.Builder();
        return builder.client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(DefaultConverterFactory.getConverter())
                .baseUrl(System.getProperty("branevex.server", baseUrl))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

}
