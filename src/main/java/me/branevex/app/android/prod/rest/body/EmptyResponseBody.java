/*
 * Response with no fields of its own beyond the raw DataResponse envelope.
 */
package me.branevex.app.android.prod.rest.body;

public class EmptyResponseBody extends DataResponse {
}
