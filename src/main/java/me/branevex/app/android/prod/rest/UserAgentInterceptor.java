/*
 * Interceptor that sets the User-Agent header on every request, replacing any earlier value, from
 * a string fixed at construction.
 */
package me.branevex.app.android.prod.rest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class UserAgentInterceptor implements Interceptor {

    private static final String INVALID_CHARS_REGEX = "[^\\x00-\\x7F]";

    private String userAgent;

    UserAgentInterceptor(String userAgent) {
        // Strips every non-ASCII character, which OkHttp rejects in header values, so Café becomes
        // Caf; a null agent throws NullPointerException here.
        this.userAgent = userAgent.replaceAll(INVALID_CHARS_REGEX, "");
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder()
            .header("User-Agent", userAgent);
        return chain.proceed(requestBuilder.build());
    }

}
