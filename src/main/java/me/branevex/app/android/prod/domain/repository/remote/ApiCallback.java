/*
 * Adapts Retrofit's Callback to the app's RepositoryCallback. Subclasses implement onSuccess for
 * bodies of successful responses. Here, non-successful responses and transport failures are mapped
 * to a RepositoryError and sent to the listener given at construction. Each repository in this
 * package wraps its enqueued Retrofit call in an anonymous subclass of this type.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import java.util.List;

import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.util.ResponseErrors;
import me.branevex.app.android.prod.rest.body.ErrorResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {

    /**
     * Used only for errors here; the subclass delivers success values, which is why a wildcard
     * type is enough.
     */
    private final RepositoryCallback<?> listener;

    protected ApiCallback(RepositoryCallback<?> listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            // Read before classification because both the forbidden check and the attached error
            // list use it; it may be null.
            final ErrorResponseBody errorBody = ResponseErrors.extractErrorBody(response);

            RepositoryError repositoryError;
            if (ResponseErrors.isForbiddenResponse(response, errorBody)) {
                // A forbidden response whose reason is terms_not_accepted is reported as a server
                // error. A missing body or any other reason yields forbidden.
                if (errorBody == null || !"terms_not_accepted".equals(errorBody.getReason())) {
                    repositoryError = RepositoryError.forbidden();
                } else {
                    repositoryError = RepositoryError.serverError();
                }

            } else if (ResponseErrors.hasStatusCode(response, new int[]{HTTP_UNAUTHORIZED})) {
                repositoryError = RepositoryError.unauthorized();

            } else if (ResponseErrors.hasStatusCode(response, new int[]{HTTP_NOT_FOUND})) {
                repositoryError = RepositoryError.notFound();

            } else {
                repositoryError = RepositoryError.remoteError();
            }

            // Field errors from the body are attached to whichever error was chosen; the list is
            // null when there is no body.
            listener.onError(repositoryError.withErrors(extractErrors(errorBody)));
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        // Cancelled calls, such as those cancelled by MediaRepository.cancelAll, produce no
        // callback at all; any other failure becomes remoteError.
        if (!call.isCanceled()) {
            listener.onError(RepositoryError.remoteError());
        }
    }

    public abstract void onSuccess(T body);

    private List<String> extractErrors(ErrorResponseBody errorResponseBody) {
        if (errorResponseBody != null) {
            return errorResponseBody.getErrors();
        }
        return null;
    }
}
