/*
 * Loads the user's profile for the profile screen and keeps the last loaded details so activation
 * can start. The constructor registers itself with the view through setPresenter. start runs
 * refreshProfile; on success the details are bound into the view and stored, and on error the view
 * shows a load error.
 */
package me.branevex.app.android.prod.ui.features.main.profile;

import java.util.List;

import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.UserProfileService;
import me.branevex.app.android.prod.domain.dto.UserProfileDetails;
import me.branevex.app.android.prod.ui.contract.ProfileActivationContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

class UserProfilePresenter implements ProfileActivationContract.Presenter {
    private ProfileActivationContract.View view;
    private BaseAppActivity activity;
    private UserProfileDetails details;

    UserProfilePresenter(BaseAppActivity activity, ProfileActivationContract.View view) {
        this.view = view;
        this.activity = activity;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        loadProfile();
    }

    private void loadProfile() {
        new UserProfileService().refreshProfile(activity, new ScreenCallback<UserProfileDetails>(activity) {
            @Override
            public void onSuccess(UserProfileDetails result) {
                showDetails(result);
            }

            public void showDetails(UserProfileDetails userDetails) {
                view.bindUserDetail(userDetails);
                // Details are stored only after a successful load; until then
                // onActivateAccountClicked does nothing.
                details = userDetails;
            }

            @Override
            public void onError(List<String> errors) {
                view.showLoadUserDataError();
            }
        });
    }

    @Override
    public void onActivateAccountClicked() {
        // A tap before the profile has loaded, or after a failed load, is ignored with no message.
        if (details != null) {
            view.openProfileActivation(details);
        }
    }
}
