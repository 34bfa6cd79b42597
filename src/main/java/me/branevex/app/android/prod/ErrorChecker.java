/*
 * Sorts failed calls into the ones handled centrally and the ones each screen reports itself.
 * shouldReport looks at the repository's own error objects, and isHandled looks at errors thrown
 * by Retrofit stream calls. Both are stateless static checks, so they can be called from any
 * thread in any order.
 */
package me.branevex.app.android.prod;

import java.net.HttpURLConnection;

import me.branevex.app.android.prod.domain.repository.RepositoryError;

import retrofit2.HttpException;

/**
 * Picks out the errors the app deals with in one place rather than on the screen that made the
 * call: a forbidden reply, a profile that says the account is suspended (the validation error
 * UserRemoteRepository.getProfile gives for it), or terms of use not accepted (the server error
 * ApiCallback gives for it). ScreenCallback opens the suspended screen, with its terms, for them.
 */
public final class ErrorChecker {

    private ErrorChecker() {
    }

    /**
     * @return true when the error means a suspended account or terms not accepted, so the screen's
     * callback shows the suspended screen instead of an error of its own
     */
    public static boolean shouldReport(RepositoryError error) {
        // Matching uses the type code alone. Any error whose type equals a 403, or the type of
        // validationError() or serverError(), counts. A null error gives false.
        return error != null && (error.getType() == HttpURLConnection.HTTP_FORBIDDEN
                || error.getType() == RepositoryError.validationError().getType()
                || error.getType() == RepositoryError.serverError().getType());
    }

    /**
     * @return true when a failed stream call is one this checker deals with, so the screen shows
     * no error of its own
     */
    public static boolean isHandled(Throwable throwable) {
        // Only a Retrofit HttpException with status 403 counts. Any other throwable gives false,
        // and so does null, because instanceof is false for null.
        return throwable instanceof HttpException
                && ((HttpException) throwable).code() == HttpURLConnection.HTTP_FORBIDDEN;
    }
}
