/*
 * Interceptor that stamps every outgoing request with an Authorization header carrying a token
 * fixed at construction.
 */
package me.branevex.app.android.prod.rest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TokenInterceptor implements Interceptor {

    private final String authenticationToken;

    public TokenInterceptor(final String authenticationToken) {
        // The prefix is added once here so each request reuses the finished value; token abc gives
        // Token token=abc.
        this.authenticationToken = "Token token=" + authenticationToken;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();
        // header replaces any Authorization value the request already had rather than adding a
        // second one.
        final Request.Builder requestBuilder = request.newBuilder()
            .header("Authorization", authenticationToken);
        return chain.proceed(requestBuilder.build());
    }

}
