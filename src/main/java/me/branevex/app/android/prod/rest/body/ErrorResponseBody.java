/*
 * Error payload with a list of messages, a forbidden flag and a reason text, exposed read-only
 * through getters.
 */
package me.branevex.app.android.prod.rest.body;

import java.util.List;

public class ErrorResponseBody {

    private List<String> errors;
    private boolean forbidden;
    private String reason;

    public List<String> getErrors() {
        return errors;
    }

    public boolean isForbidden() {
        return forbidden;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        // The reason is printed in quotes, so a null one shows as 'null'.
        return "ErrorResponseBody{" +
               "errors=" + errors +
               ", forbidden=" + forbidden +
               ", reason='" + reason + '\'' +
               '}';
    }

}
