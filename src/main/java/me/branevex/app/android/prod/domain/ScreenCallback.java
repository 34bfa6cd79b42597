/*
 * Adds to Callback a way to turn a RepositoryError into screen behaviour for a BaseAppActivity.
 * dispatchError sends errors that ErrorChecker reports to the suspended-user screen. It passes
 * server error messages to onError, and otherwise falls back to a generic communication error
 * list.
 */
package me.branevex.app.android.prod.domain;

import java.lang.ref.WeakReference;
import java.util.List;

import me.branevex.app.android.prod.ErrorChecker;
import me.branevex.app.android.prod.domain.util.ResponseErrors;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.user.SuspendedUserInfoActivity;

/**
 * Basic callback for screen related actions.
 *
 */
public abstract class ScreenCallback<T> implements Callback<T> {

    /**
     * Weak so that a pending request does not keep a closed activity alive.
     */
    private final WeakReference<BaseAppActivity> activityRef;

    protected ScreenCallback(BaseAppActivity activity){
        this.activityRef = new WeakReference<>(activity);
    }

    void dispatchError(RepositoryError error){

        // Errors that shouldReport accepts (a suspended account) open the suspended screen and
        // never reach onError.
        if(ErrorChecker.shouldReport(error)){
            BaseAppActivity activity = activityRef.get();
            if(activity != null) {
                SuspendedUserInfoActivity.start(activity);
            }
            return;
        }

        List<String> errors = error.getErrors();
        // Server messages are passed on as given whenever there is at least one.
        if(errors != null && errors.size() != 0){
            onError(errors);
        }else {
            // With no messages, the generic list needs the activity as its Context. If the
            // activity is gone, onError is never called.
            BaseAppActivity activity = activityRef.get();
            if(activity != null) {

                errors = ResponseErrors.communicationErrorList(activity);
                onError(errors);
            }
        }
    }
}
