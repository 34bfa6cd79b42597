/*
 * OkHttp interceptor that times each call in wall-clock milliseconds around chain.proceed, then
 * reports the request with its start and end times to AnalyticsTracker.
 */
package me.branevex.app.android.prod.rest;

import java.io.IOException;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkTimingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        long startNetworkCall = System.currentTimeMillis();
        Request request = chain.request();
        // If proceed throws, the exception propagates and no timing is reported for that call.
        Response response = chain.proceed(request);
        long endNetworkCall = System.currentTimeMillis();
        AnalyticsTracker.trackNetworkCall(request, startNetworkCall, endNetworkCall);
        return response;
    }

}
