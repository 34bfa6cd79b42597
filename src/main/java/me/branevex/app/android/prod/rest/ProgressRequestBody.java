/*
 * Wraps another request body so an upload reports progress. Type and length come from the wrapped
 * body, and writeTo streams it through a counting sink that calls the listener and logs after each
 * chunk.
 */
package me.branevex.app.android.prod.rest;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import java.io.IOException;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProgressRequestBody extends RequestBody {

    private static final String LOG_TAG = ProgressRequestBody.class.getSimpleName();

    private final RequestBody requestBody;
    private final Listener progressListener;

    public ProgressRequestBody(final RequestBody requestBody, final Listener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(final BufferedSink sink) throws IOException {
        // Read once before writing; a wrapped body that reports -1 for an unknown length passes -1
        // to the listener as the total.
        final long totalBytes = contentLength();
        final BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            private long bytesWritten = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Flushing the delegate after each chunk moves those bytes on to the real sink
                // before they are counted.
                super.write(source, byteCount);
                super.flush();
                // Running total across chunks; for example, chunks of 8192 and 1808 bytes report
                // 8192 and then 10000 against the same total.
                bytesWritten += byteCount;
                progressListener.onProgress(bytesWritten, totalBytes);
                AnalyticsTracker.log(LOG_TAG, "Upload progress: bytesWritten= " + bytesWritten + " totalBytes: " + totalBytes);
            }
        });
        AnalyticsTracker.log(LOG_TAG, "Upload started");

        requestBody.writeTo(bufferedSink);
        // Without this final flush, bytes still held in the outer buffer would never reach the
        // sink or be counted.
        bufferedSink.flush();
    }

    public interface Listener {
        void onProgress(double bytesWritten, double totalBytes);
    }

}
