/*
 * Helpers for handling Retrofit responses. They build a one-item communication error list, match
 * status codes, strip a URL's query part, tell whether a response is forbidden, and parse the
 * backend error body with Gson. A parse failure is logged and yields null.
 */
package me.branevex.app.android.prod.domain.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.rest.body.ErrorResponseBody;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ResponseErrors {

	@NonNull
	public static List<String> communicationErrorList(@NonNull final Context context) {
		// Sized 1 because it only ever holds the localized communication failure message.
		final List<String> list = new ArrayList<>(1);
		list.add(context.getString(R.string.comunication_failure));
		return list;
	}

	public static boolean hasStatusCode(
			@NonNull final Response response,
			final int... statusCode) {
		// Returns true on the first code that matches; with no codes passed, the loop never runs
		// and the result is false.
		for (int i = 0; i < statusCode.length; i++) {
			if (response.code() == statusCode[i]) return true;
		}

		return false;
	}

	@NonNull
	public static String stripQuery(@NonNull String url) {
		// Returns the text before the first "?", or the whole URL when there is no "?";
		// "/receipts/1?page=2" gives "/receipts/1".
		final String[] valores = url.split("[?]");
		return valores[0];
	}

	/**
	 * True for a 403 response, or a 401 response whose error body reports it as forbidden.
	 */
	@SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean isForbiddenResponse(
			@NonNull final Response<?> response,
			@Nullable final ErrorResponseBody errorResponseBody) {
		// A 401 counts only when a body was parsed; with a null body the null check stops
		// evaluation before isForbidden is called.
		return hasStatusCode(response, 403) ||
				(hasStatusCode(response, 401) && errorResponseBody != null && errorResponseBody.isForbidden());
	}

	/**
	 * Tries to parse the backend ErrorResponseBody of an unsuccessful response.
	 * Returns null if there is none or it cannot be read.
	 */
	@Nullable
	public static ErrorResponseBody extractErrorBody(@NonNull final Response<?> response) {
		ErrorResponseBody errorResponseBody = null;
		// Successful responses carry no error body, so they return null without touching the
		// response.
		if (!response.isSuccessful()) {
			try {
				final ResponseBody errorBody = response.errorBody();
				if (errorBody != null) {
					// Reading the body with string() consumes it, so this response's error body
					// cannot be read again afterwards. Any read or JSON failure is logged below
					// and leaves the result null.
					final String errorResponse = errorBody.string();
					errorResponseBody = new com.google.gson.Gson()
							.fromJson(errorResponse, ErrorResponseBody.class);
				}
			} catch (Exception e) {
				AnalyticsTracker.logError(ResponseErrors.class.getSimpleName(), "Error extracting errors ¯\\_(ツ)_/¯", e);
			}
		}
		return errorResponseBody;
	}
}
