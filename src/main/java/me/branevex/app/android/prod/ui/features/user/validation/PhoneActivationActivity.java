/*
 * Hosts PhoneValidationFragment, which drives the screen through the StateListener methods. The
 * fragment asks this activity for a fixed layout id for each state (success, error, code, number,
 * loading), for the shared primary button and for the root view. onCreate sets the layout and
 * toolbar title and adds the fragment only on a fresh start. The state callbacks do nothing here,
 * and isStartedForRegistry reads the launching intent on every call.
 */
package me.branevex.app.android.prod.ui.features.user.validation;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

/**
 * Hosts PhoneValidationFragment: gives it the layouts of its states, the screen's primary button
 * and root view. Started with the extra REGISTER_FLAG after a registration, the code is requested
 * at once for the phone just registered.
 */
public final class PhoneActivationActivity extends BaseAppActivity implements PhoneValidationFragment.StateListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_activation);
        ((Toolbar) findViewById(R.id.phone_activation_toolbar)).setTitle(R.string.phone_activation_title);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.phone_activation_fragment_container, new PhoneValidationFragment())
                    .commit();
        }
    }

    // The toolbar and the button stay in every state (the fragment sets the button's text and
    // action), so the state changes need nothing more from this screen.
    @Override
    public void onFullScreenState() {
    }

    @Override
    public void onShowSmsCode() {
    }

    @Override
    public void onShowValidationError() {
    }

    @Override
    public void onShowValidationDataInput() {
    }

    /**
     * This and the next four getters return fixed layout ids, one for each state of the fragment.
     */
    @Override
    public int getSuccessLayout() {
        return R.layout.include_phone_validation_success;
    }

    @Override
    public int getErrorLayout() {
        return R.layout.include_phone_validation_error;
    }

    @Override
    public int getCodeLayout() {
        return R.layout.include_phone_validation_code;
    }

    @Override
    public int getNumberLayout() {
        return R.layout.include_phone_validation_number;
    }

    @Override
    public int getLoadingLayout() {
        return R.layout.include_phone_validation_loading;
    }

    @Override
    public Button getPrimaryActionButton() {
        // Looked up on every call, so it is null if asked for before setContentView has run in
        // onCreate.
        return (Button) findViewById(R.id.phone_activation_primary_button);
    }

    @Override
    public View getRootView() {
        // Looked up on every call, like the button, from the layout set in onCreate.
        return findViewById(R.id.phone_activation_root);
    }

    @Override
    public boolean isStartedForRegistry() {
        // Defaults to false when the extra is absent, so any start other than one after
        // registration behaves as a plain activation.
        return getIntent().getBooleanExtra("REGISTER_FLAG", false);
    }
}
