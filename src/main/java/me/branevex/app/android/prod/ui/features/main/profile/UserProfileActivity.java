/*
 * Shows the signed-in user's profile photo, name and email plus their activity history, and offers
 * account activation. onCreate binds the views and builds UserProfilePresenter, whose constructor
 * hands itself back through setPresenter. onStart asks the presenter to load the profile and loads
 * activities into historyRecycler on its own. Results arrive later through callbacks, so each view
 * update first checks isActive. Tapping the name opens profile editing; the activation button goes
 * through the presenter, which opens phone activation only once details have loaded.
 */
package me.branevex.app.android.prod.ui.features.main.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.Callback;
import me.branevex.app.android.prod.domain.UserActivityService;
import me.branevex.app.android.prod.domain.dto.UserProfileDetails;
import me.branevex.app.android.prod.domain.dto.user.activity.UserActivities;
import me.branevex.app.android.prod.ui.contract.ProfileActivationContract;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.user.profile.UserProfileEditActivity;
import me.branevex.app.android.prod.ui.features.user.validation.PhoneActivationActivity;

public class UserProfileActivity extends BaseAppActivity implements ProfileActivationContract.View {
    @BindView(R.id.user_profile_root)
    ViewGroup root;
    @BindView(R.id.user_profile_toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_profile_photo_image)
    ImageView photo;
    @BindView(R.id.user_profile_name_text)
    TextView nameText;
    @BindView(R.id.user_profile_email_text)
    TextView emailText;
    @BindView(R.id.user_profile_history_recycler)
    RecyclerView historyRecycler;
    @BindDrawable(R.drawable.brand_tab_reward_background)
    Drawable selectedBackgroundDrawable;
    @BindDrawable(R.drawable.ic_edit_profile)
    Drawable menuItemIcon;
    @BindColor(R.color.brand_tab_rewards_selected)
    int selectedTabColor;
    @BindColor(R.color.brand_tab_normal)
    int tabNormal;
    @BindColor(R.color.brand_tab_background)
    int tabBackgroundNormal;
    @BindString(R.string.settings)
    String menuItemString;

    private ProfileActivationContract.Presenter presenter;

    @Override
    protected boolean requiresLogin() {
        // Tells the base activity that this screen needs a logged-in user.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        // The presenter is not stored here; its constructor calls setPresenter, so the presenter
        // field is set before onStart uses it.
        new UserProfilePresenter(this, this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTracker.trackScreen(getString(R.string.google_analytics_user_profile_screen_name), this);
        // onStart runs each time the screen becomes visible, so the profile and the activities
        // reload each time, and each successful load sets a fresh adapter.
        presenter.start();
        new UserActivityService().loadActivities(this, new Callback<UserActivities>() {
            @Override
            public void onSuccess(UserActivities result) {
                showActivities(result);
            }

            // A failed activity load is ignored: no message is shown and the history keeps what it
            // showed before.
            @Override
            public void onError(List<String> errors) {
            }
        });
    }

    @Override
    public void bindUserDetail(final UserProfileDetails details) {
        // Callbacks can arrive after the activity has stopped being active; then the view update
        // is skipped entirely.
        if (isActive()) {
            String photoUrl = details.photoUrl();
            // A null photo URL leaves the image view as it was.
            if (photoUrl != null) {
                ImageLoaderProvider.get(this).load(photoUrl, photo);
            }
            nameText.setText(details.name());
            // The listener is replaced on each bind, so a tap opens editing with the most recently
            // loaded details.
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserProfileEditActivity.start(details, UserProfileActivity.this);
                }
            });
            emailText.setText(details.email());
        }
    }

    @OnClick(R.id.user_profile_activate_account_button)
    void activateAccountClick() {
        presenter.onActivateAccountClicked();
    }

    @Override
    public void openProfileActivation(UserProfileDetails details) {
        // Starts phone activation and asks for a result with request code 100.
        startActivityForResult(new Intent(this, PhoneActivationActivity.class), 100);
    }

    @Override
    public void showLoadUserDataError() {
        if (isActive()) {
            Snackbar.make(root, R.string.error_loading_data, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setPresenter(ProfileActivationContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    /**
     * setPresenter only delegates here; this is where the presenter field is actually set.
     */
    public void bindPresenter(ProfileActivationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    protected void showActivities(UserActivities userActivities) {
        if (isActive()) {
            // Each call replaces the adapter, so the list is rebuilt from the new UserActivities.
            historyRecycler.setAdapter(new UserActivityAdapter(this, userActivities));
        }
    }
}
