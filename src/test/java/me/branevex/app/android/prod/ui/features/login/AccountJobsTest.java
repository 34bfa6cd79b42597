package me.branevex.app.android.prod.ui.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static me.branevex.app.android.prod.testing.StandInServerRule.hasText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.repository.local.LoginStore;
import me.branevex.app.android.prod.testing.StandInServerRule;
import me.branevex.app.android.prod.ui.features.main.MainActivity;
import me.branevex.app.android.prod.ui.features.recover.password.RecoverPasswordActivity;
import me.branevex.app.android.prod.ui.features.register.user.RegisterUserActivity;
import me.branevex.app.android.prod.ui.features.user.validation.PhoneActivationActivity;

/**
 * The account jobs through the login, sign-up and password recovery screens, against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * The application context, which is where the stored login is read and cleared.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static LoginEmailActivity startLogin() {
        return Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks and runs the main looper: ButterKnife's click listeners ignore clicks until a message
     * they post runs, in a static flag that outlives the test.
     */
    private static void click(Activity activity, int id) {
        // The looper must run after every click; without it the next click in the same test would
        // be ignored.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void logIn(LoginEmailActivity activity, String email, String password) {
        type(activity, R.id.login_email_edit, email);
        type(activity, R.id.login_password_edit, password);
        // Goes through the click helper so that a later click in the same test still registers.
        click(activity, R.id.login_access_button);
    }

    /** Waits until the activity starts the given one and gives its intent. */
    private static Intent started(final Activity activity, final Class<? extends Activity> started) throws Exception {
        final Intent[] next = new Intent[1];
        // Each poll removes one started intent, so intents for other screens are dropped until the
        // wanted class appears or the wait ends.
        StandInServerRule.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent() != null && started.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }


    @Test
    public void registeredUserLogsInAndReachesMainScreen() throws Exception {
        LoginEmailActivity login = startLogin();
        logIn(login, StandInServerRule.EMAIL, StandInServerRule.PASSWORD);

        // Reaching the main screen alone is the success signal, and the login screen must also
        // finish so that back does not return to it.
        started(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertNotNull(LoginStore.getLogin(context));
        JsonObject device = server.server.data().userByEmail(StandInServerRule.EMAIL).getAsJsonObject("device");
        // The login also registers the device, and the server stores the push token that Firebase
        // holds.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), device.get("device_push_token").getAsString());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        final LoginEmailActivity login = startLogin();
        logIn(login, StandInServerRule.EMAIL, "wrong");

        StandInServerRule.waitUntil(() -> hasText(login.getWindow().getDecorView(), "Invalid e-mail or password"));
        assertNull(LoginStore.getLogin(context));
        // The progress layout must hide again after the failure, or the form would stay covered.
        assertEquals(View.GONE, login.findViewById(R.id.login_progress_layout).getVisibility());
    }

    @Test
    public void emptyEmailIsRefusedWithoutACall() {
        LoginEmailActivity login = startLogin();
        logIn(login, "", StandInServerRule.PASSWORD);

        TextInputLayout emailInput = login.findViewById(R.id.login_email_input);
        assertEquals(login.getString(R.string.invalid_email), emailInput.getError().toString());
        // Zero requests shows that the empty e-mail was caught before any network call.
        assertEquals(0, server.server.requestCount());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void facebookUserLogsIn() throws Exception {
        // The token's user id matches the id in the profile below, so the app sees one consistent
        // Facebook user with the test e-mail.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "app", "1001"));
        GraphRequest.setMeProfile(new JSONObject()
                .put("id", "1001").put("name", "Ana").put("email", StandInServerRule.EMAIL));
        try {
            LoginEmailActivity login = startLogin();
            click(login, R.id.login_facebook_button);

            started(login, MainActivity.class);
            assertNotNull(LoginStore.getLogin(context));
        } finally {
            // Both values are static and would reach later tests, so they are reset even if an
            // assertion fails.
            AccessToken.setCurrentAccessToken(null);
            GraphRequest.setMeProfile(null);
        }
    }

    @Test
    public void registeringAddsAUserWhoCanThenLogIn() throws Exception {
        LoginEmailActivity login = startLogin();
        // The register button only starts the sign-up screen, so that screen is built from the
        // recorded intent.
        click(login, R.id.login_register_button);
        Intent intent = shadowOf(login).getNextStartedActivity();
        RegisterUserActivity register = Robolectric.buildActivity(RegisterUserActivity.class, intent).setup().get();
        type(register, R.id.register_user_name_edit, "Bia Souza");
        type(register, R.id.register_user_email_edit, "bia@example.com");
        type(register, R.id.register_user_password_edit, "bia12345");
        type(register, R.id.register_user_cpf_edit, "123.456.789-09");
        type(register, R.id.register_user_phone_edit, "(11) 98765-4321");
        type(register, R.id.register_user_birthday_edit, "10/05/1990");
        click(register, R.id.register_user_button);

        Intent main = started(register, MainActivity.class);
        // The main screen is told the user has just registered, as opposed to logging in.
        assertTrue(main.getBooleanExtra("REGISTER_FLAG", false));
        assertNotNull(server.server.data().userByEmail("bia@example.com"));

        // Clearing the stored login keeps the new login screen from passing straight to the main
        // screen, so the fresh credentials are really tested.
        LoginStore.clearLogin(context);
        LoginEmailActivity again = startLogin();
        logIn(again, "bia@example.com", "bia12345");
        started(again, MainActivity.class);
    }

    @Test
    public void invalidCpfAndPhoneAreRefusedWithoutACall() {
        RegisterUserActivity register = Robolectric.buildActivity(RegisterUserActivity.class).setup().get();
        type(register, R.id.register_user_name_edit, "Bia Souza");
        type(register, R.id.register_user_email_edit, "bia@example.com");
        type(register, R.id.register_user_password_edit, "bia12345");
        // The last two digits do not match the CPF check digits, whereas the valid number in the
        // sign-up test ends in 09.
        type(register, R.id.register_user_cpf_edit, "123.456.789-00");
        // The phone number has too few digits.
        type(register, R.id.register_user_phone_edit, "(11) 8765");
        type(register, R.id.register_user_birthday_edit, "10/05/1990");
        click(register, R.id.register_user_button);

        assertEquals(register.getString(R.string.register_invalid_cpf),
                ((EditText) register.findViewById(R.id.register_user_cpf_edit)).getError().toString());
        assertEquals(register.getString(R.string.invalid_phone_message),
                ((EditText) register.findViewById(R.id.register_user_phone_edit)).getError().toString());
        // Only the failing fields carry errors, and the valid name is left clean.
        assertNull(((EditText) register.findViewById(R.id.register_user_name_edit)).getError());
        assertEquals(0, server.server.requestCount());
    }

    @Test
    public void passwordRecoverySendsItsRequestAndTellsTheUser() throws Exception {
        LoginEmailActivity login = startLogin();
        type(login, R.id.login_email_edit, StandInServerRule.EMAIL);
        click(login, R.id.login_password_help_image);
        // The e-mail already typed on the login screen travels in this intent and is checked below
        // as the prefill.
        Intent intent = shadowOf(login).getNextStartedActivity();
        final RecoverPasswordActivity recover =
                Robolectric.buildActivity(RecoverPasswordActivity.class, intent).setup().get();
        assertEquals(StandInServerRule.EMAIL,
                ((EditText) recover.findViewById(R.id.recover_password_email_edit)).getText().toString());
        click(recover, R.id.recover_password_send_button);

        StandInServerRule.waitUntil(recover::isFinishing);
        assertEquals(recover.getString(R.string.recover_password_sent), ShadowToast.getTextOfLatestToast());
        // This test never logs in, so the only request counted is the recovery call.
        assertEquals(1, server.server.requestCount());
    }

    @Test
    public void passwordRecoveryOfAnUnknownEmailShowsTheServersError() throws Exception {
        // Builds the intent by hand with the extra key that the login screen would set.
        Intent intent = new Intent(context, RecoverPasswordActivity.class).putExtra("EMAIL_EXTRA", "nobody@example.com");
        final RecoverPasswordActivity recover =
                Robolectric.buildActivity(RecoverPasswordActivity.class, intent).setup().get();
        click(recover, R.id.recover_password_send_button);

        StandInServerRule.waitUntil(() -> hasText(recover.getWindow().getDecorView(), "Unknown e-mail"));
        // An unknown e-mail keeps the screen open so the user can correct it.
        assertFalse(recover.isFinishing());
    }

    @Test
    public void logoutFromTheDrawerGoesBackToLogin() throws Exception {
        // Main needs a stored login; this test stores one itself because the class has no shared
        // setup.
        server.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = main.findViewById(R.id.main_navigation);
        drawer.getMenu().performIdentifierAction(R.id.menu_logout_button, 0);
        // Logout asks for confirmation first, and only the positive button logs out.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        started(main, LoginEmailActivity.class);
        assertNull(LoginStore.getLogin(context));
    }
}
