/*
 * Builds and holds the OkHttp clients for the rest layer, all from one builder recipe of timeouts,
 * a timing interceptor and a User-Agent interceptor. getOk3Client caches one plain client,
 * getOkHttpClient builds a new one on each call, and init makes the authenticated client by adding
 * a token interceptor.
 */
package me.branevex.app.android.prod.rest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkHttpFactory {

    /**
     * Null until init runs and again after clearClientCache, so callers of
     * getAuthenticatedOk3Client must handle null.
     */
    private static OkHttpClient authenticatedClient;
    private static OkHttpClient client;

    static synchronized void init(String authenticationToken) {
        authenticatedClient = getBuilder().addInterceptor(new TokenInterceptor(authenticationToken)).build();
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        return getBuilder().build();
    }

    static synchronized OkHttpClient getOk3Client() {
        if (client == null) {
            client = getBuilder().build();
        }
        return client;
    }

    static synchronized OkHttpClient getAuthenticatedOk3Client() {
        return authenticatedClient;
    }

    /**
     * Reads the user agent here, so SessionManager must have built it first; a null agent makes
     * UserAgentInterceptor's constructor throw.
     */
    private static OkHttpClient.Builder getBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(new NetworkTimingInterceptor())
                .addInterceptor(new UserAgentInterceptor(SessionManager.getUserAgent()));
    }

    public static synchronized void clearClientCache() {
        authenticatedClient = null;
    }

}
