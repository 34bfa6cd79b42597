/*
 * Obtains upload URLs from an authenticated S3 endpoint and uploads local files to such a URL with
 * a raw OkHttp PUT, reporting progress as a percentage. Each Retrofit and OkHttp call it starts is
 * stored in activeCalls so that cancelAll can cancel them together; cancelled calls then produce
 * no callback. uploadProfilePhoto first copies a content Uri into a cache file, uploads it through
 * uploadFile, and deletes the copy on both success and error.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.repository.ProgressCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.util.TempFiles;
import me.branevex.app.android.prod.rest.OkHttpFactory;
import me.branevex.app.android.prod.rest.ProgressRequestBody;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.s3.MediaUrlBody;
import me.branevex.app.android.prod.rest.endpoint.S3Endpoint;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Call;

public final class MediaRepository {

    /**
     * Holds both retrofit2.Call and okhttp3.Call objects, hence the Object element type; an entry
     * is added as each call starts.
     */
    private final Set<Object> activeCalls = new HashSet<>();

    public void fetchMediaUrl(final RepositoryCallback<String> callback) {
        S3Endpoint s3Endpoint = ServiceGenerator.createAuthenticatedService(S3Endpoint.class);
        if (s3Endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }

        Call<DataResponse<MediaUrlBody>> call = s3Endpoint.getMediaUrl();
        activeCalls.add(call);

        call.enqueue(new ApiCallback<DataResponse<MediaUrlBody>>(callback) {
            @Override
            public void onSuccess(DataResponse<MediaUrlBody> mediaUrlDataResponse) {
                // Unwraps the DataResponse envelope and passes on only the URL string.
                callback.onSuccess(mediaUrlDataResponse.getData().getUrl());
            }
        });
    }

    public void fetchProfileMediaUrl(final RepositoryCallback<DataResponse<MediaUrlBody>> callback) {
        S3Endpoint s3Endpoint = ServiceGenerator.createAuthenticatedService(S3Endpoint.class);
        if (s3Endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }

        // Same endpoint as fetchMediaUrl but with the profile argument, and the whole envelope is
        // passed on without unwrapping.
        Call<DataResponse<MediaUrlBody>> call = s3Endpoint.getMediaUrl("profile");
        activeCalls.add(call);

        call.enqueue(new ApiCallback<DataResponse<MediaUrlBody>>(callback) {
            @Override
            public void onSuccess(DataResponse<MediaUrlBody> responseBody) {
                callback.onSuccess(responseBody);
            }
        });
    }

    public void uploadFile(final String uploadToUrl, String localFilePath, final ProgressCallback<String> callback) {
        OkHttpClient client = OkHttpFactory.getOkHttpClient();

        File file = new File(localFilePath);
        // The file is streamed as raw bytes with an image/jpeg content type, whatever the file
        // actually holds.
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(
                MediaType.parse("image/jpeg"),
                file
        );

        ProgressRequestBody progressRequestBody = new ProgressRequestBody(
                requestBody,
                new ProgressRequestBody.Listener() {
                    @Override
                    public void onProgress(double current, double total) {
                        // Converts byte counts to a truncated whole percentage: 512 of 2048 bytes
                        // gives 0.25 * 100 = 25.
                        callback.onProgress((int) (current / total * 100));
                    }
                }
        );

        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(uploadToUrl)
                .put(progressRequestBody)
                .build();

        okhttp3.Call call = client.newCall(request);
        activeCalls.add(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A call cancelled through cancelAll arrives here as an IOException; it is
                // ignored, so the caller hears nothing.
                if (!call.isCanceled()) {
                    AnalyticsTracker.logError(getClass().getSimpleName(), "Error uploading file: " + e.getMessage());
                    callback.onError(RepositoryError.remoteError());
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // A successful HTTP status counts as success and reports the upload URL.
                if (!response.isSuccessful()) {
                    AnalyticsTracker.logError(getClass().getSimpleName(), "Error uploading file: HTTP " + response.code());
                    callback.onError(RepositoryError.remoteError());
                    return;
                }
                // The caller gets back the same URL it uploaded to, not anything read from the
                // response.
                callback.onSuccess(uploadToUrl);
            }
        });
    }

    public void uploadProfilePhoto(String uploadToUrl, Uri profilePhotoUri, Context context, final RepositoryCallback<String> callback) throws Exception {
        // uploadFile needs a file path, so the Uri content is first copied into a cache file; the
        // copy can throw, hence the throws clause.
        final File profilePhotoFile = TempFiles.copyUriToCacheFile(profilePhotoUri, "ProfilePhoto", context);

        uploadFile(uploadToUrl, profilePhotoFile.getPath(), new ProgressCallback<String>() {
            @Override public void onSuccess(String uploadedUrl) {
                TempFiles.deleteFile(profilePhotoFile.getPath());
                callback.onSuccess(uploadedUrl);
            }

            @Override public void onProgress(int percentage) {
                // do nothing
            }

            // The temporary copy is removed here too, and whatever error occurred is reported to
            // the caller as remoteError.
            @Override public void onError(RepositoryError error) {
                TempFiles.deleteFile(profilePhotoFile.getPath());
                callback.onError(RepositoryError.remoteError());
            }
        });
    }

    public void cancelAll() {
        // Each stored call is cast back to its own library's type before it is cancelled.
        for (Object request : activeCalls) {
            if (request instanceof okhttp3.Call) {
                ((okhttp3.Call) request).cancel();
            } else if (request instanceof Call) {
                ((Call) request).cancel();
            }
        }
    }
}
