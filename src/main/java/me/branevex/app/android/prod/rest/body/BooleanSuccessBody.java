/*
 * Response whose payload is a single success flag; its text form shows only that flag, not the
 * inherited fields.
 */
package me.branevex.app.android.prod.rest.body;

public final class BooleanSuccessBody extends DataResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "BooleanSuccessBody{" +
               "success=" + success +
               '}';
    }

}
