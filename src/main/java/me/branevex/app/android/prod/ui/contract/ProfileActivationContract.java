/*
 * Declares the profile activation contract: the presenter starts and reacts to the
 * activate-account click, and the view binds or opens UserProfileDetails or shows a user data load
 * error.
 */
package me.branevex.app.android.prod.ui.contract;

import me.branevex.app.android.prod.domain.dto.UserProfileDetails;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

public interface ProfileActivationContract {
    interface Presenter extends BasePresenter {
        void onActivateAccountClicked();
    }

    interface View extends ViewWithPresenter<Presenter> {

        void openProfileActivation(UserProfileDetails userProfileDetails);

        void showLoadUserDataError();

        void bindUserDetail(UserProfileDetails userProfileDetails);
    }
}
