/*
 * Drives the user screens in Robolectric against the StandInServerRule server. Each test alters
 * the stored user in server.server.data() when it needs to, always before logIn, then builds an
 * activity, clicks its views and uses StandInServerRule.waitUntil until the asynchronous answers
 * reach the UI. It then checks both the screen and the stored user JSON. The helpers chain screens
 * together: openProfile waits for the profile's data, and openEditor follows the intent that the
 * name click starts. waitForStarted drains the started-activity queue until a wanted activity
 * appears, which is how a finished save, validation or terms acceptance is recognised: each of
 * them returns to MainActivity.
 */
package me.branevex.app.android.prod.ui.features.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.Gender;
import me.branevex.app.android.prod.testing.StandInServerRule;
import me.branevex.app.android.prod.ui.features.main.MainActivity;
import me.branevex.app.android.prod.ui.features.main.profile.UserProfileActivity;
import me.branevex.app.android.prod.ui.features.user.profile.UserProfileEditActivity;
import me.branevex.app.android.prod.ui.features.user.profile.UserProfilePasswordEmailEditActivity;
import me.branevex.app.android.prod.ui.features.user.validation.PhoneActivationActivity;
import me.branevex.app.android.prod.ui.view.GenderSelectionView;

/**
 * Jobs against the stand-in server: profile and history, profile edits, e-mail and
 * password change, phone validation by SMS code, and the suspended account.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    /**
     * JUnit builds a new test instance for every test method, and so a new rule.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void profileShowsTheUserAndTheHistoryGroupedByDate() throws Exception {
        server.logIn();
        UserProfileActivity profile = openProfile();
        assertEquals(StandInServerRule.EMAIL, text(profile, R.id.user_profile_email_text));

        RecyclerView history = profile.findViewById(R.id.user_profile_history_recycler);
        // Four rows make two dates, each a date header followed by that day's one activity.
        // Headers sit at 0 and 2 and activities at 1 and 3, with the newer date (21/11) first.
        StandInServerRule.waitUntil(() -> history.getChildCount() == 4);
        assertEquals("21/11/2026", text(history.getChildAt(0), R.id.user_activity_date_text));
        assertEquals("Receipt rejected at Cafe Aurora", text(history.getChildAt(1), R.id.user_activity_text));
        assertEquals("03/11/2026", text(history.getChildAt(2), R.id.user_activity_date_text));
        assertEquals("10 seals approved at Cafe Aurora", text(history.getChildAt(3), R.id.user_activity_text));
    }

    @Test
    public void editingNameAndGenderSavesAndShowsThem() throws Exception {
        server.logIn();
        // openEditor clicks the profile's name, so the profile must already have loaded, which
        // openProfile waits for.
        UserProfileEditActivity edit = openEditor(openProfile());
        ((EditText) edit.findViewById(R.id.user_profile_edit_full_name_edit)).setText("Ana Souza");
        // The gender field opens a popup list, and its first row is picked. The checks below
        // expect that row to be male.
        edit.findViewById(R.id.user_profile_edit_gender_edit).performClick();
        // The application's latest popup window is the list the click just opened; its content
        // view is the ListView.
        ListView genders = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        genders.performItemClick(genders.getChildAt(0), 0, 0);
        // Apply only returns to MainActivity after the save, so the stored record is read only
        // once that start is seen.
        edit.findViewById(R.id.user_profile_edit_apply_button).performClick();
        waitForMain(edit);

        JsonObject user = server.server.data().userByEmail(StandInServerRule.EMAIL);
        // The stored record keeps the gender as a lowercase string, while the editor shows it as
        // the Gender enum.
        assertEquals("male", user.get("gender").getAsString());
        // A fresh profile screen and a fresh editor must both show the saved values, not just the
        // ones typed.
        UserProfileActivity profile = openProfile();
        assertEquals("Ana Souza", text(profile, R.id.user_profile_name_text));
        GenderSelectionView gender = openEditor(profile).findViewById(R.id.user_profile_edit_gender_edit);
        assertEquals(Gender.MALE, gender.getSelectedGender());
    }

    @Test
    public void changingPasswordAndEmailNeedsTheCurrentPassword() throws Exception {
        server.logIn();
        UserProfilePasswordEmailEditActivity edit =
                Robolectric.buildActivity(UserProfilePasswordEmailEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.user_profile_email_password_edit)).setText("wrong");
        ((EditText) edit.findViewById(R.id.user_profile_email_new_password_edit)).setText("newsecret1");
        ((EditText) edit.findViewById(R.id.user_profile_email_new_email_edit)).setText("ana.lima@example.com");
        // A wrong current password is answered with a message dialog. Its R.id.txt_content view
        // carries the error text.
        edit.findViewById(R.id.user_profile_email_update_button).performClick();
        StandInServerRule.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txt_content);
        assertTrue(message.getText().toString().contains("Current password is wrong"));
        // The refused change stored nothing: no user exists under the new e-mail.
        assertNull(server.server.data().userByEmail("ana.lima@example.com"));

        ((EditText) edit.findViewById(R.id.user_profile_email_password_edit)).setText(StandInServerRule.PASSWORD);
        edit.findViewById(R.id.user_profile_email_update_button).performClick();
        // Success returns to MainActivity. The record is then found under its new e-mail, with the
        // new password stored as given.
        waitForMain(edit);
        JsonObject user = server.server.data().userByEmail("ana.lima@example.com");
        assertEquals("newsecret1", user.get("password").getAsString());
    }

    @Test
    public void phoneValidationRequestsACodeAndActivatesOnlyWithTheRightOne() throws Exception {
        // status is a reference into the stored user record. It is read again at the end, so the
        // server's activation shows on this same object.
        JsonObject status = server.server.data().userByEmail(StandInServerRule.EMAIL).getAsJsonObject("activation_status");
        status.addProperty("phone", false);
        server.logIn();
        PhoneActivationActivity activity = Robolectric.buildActivity(PhoneActivationActivity.class).setup().get();
        Button primary = activity.findViewById(R.id.phone_activation_primary_button);
        // The number field appears only once the activity's data has arrived, and it is prefilled
        // with the user's phone.
        StandInServerRule.waitUntil(() -> activity.findViewById(R.id.phone_validation_number_edit) != null);
        assertEquals("11987654321", text(activity, R.id.phone_validation_number_edit));

        // The primary button first requests a code. That swaps in the code field and a message
        // naming the number.
        primary.performClick();
        StandInServerRule.waitUntil(() -> activity.findViewById(R.id.phone_validation_code_edit) != null);
        assertEquals("Enviamos um código para 11987654321", text(activity, R.id.phone_validation_number));

        // 1357 is refused: the same button turns to try_again and phone stays false.
        enterCode(activity, "1357");
        StandInServerRule.waitUntil(() -> primary.getText().toString().equals(activity.getString(R.string.try_again)));
        assertFalse(status.get("phone").getAsBoolean());

        // Try again requests a new code. 2468 is then accepted, which sets phone to true and
        // returns to MainActivity.
        primary.performClick();
        StandInServerRule.waitUntil(() -> activity.findViewById(R.id.phone_validation_code_edit) != null);
        enterCode(activity, "2468");
        waitForMain(activity);
        assertTrue(status.get("phone").getAsBoolean());
    }

    @Test
    public void afterRegistrationTheCodeIsRequestedAtOnce() throws Exception {
        server.server.data().userByEmail(StandInServerRule.EMAIL).getAsJsonObject("activation_status")
                .addProperty("phone", false);
        server.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneActivationActivity.class)
                .putExtra("REGISTER_FLAG", true);
        PhoneActivationActivity activity = Robolectric.buildActivity(PhoneActivationActivity.class, intent).setup().get();
        StandInServerRule.waitUntil(() -> activity.findViewById(R.id.phone_validation_code_edit) != null);
        assertEquals("Enviamos um código para 11987654321", text(activity, R.id.phone_validation_number));
    }

    @Test
    public void suspendedUserLandsOnTheSuspendedScreenAndAcceptingTheTermsReturnsToMain() throws Exception {
        // A suspended user is sent from the main screen to the suspended screen. Accepting there
        // clears suspended_at to JSON null.
        server.server.data().suspend(StandInServerRule.EMAIL);
        acceptTheTermsFromTheMainScreen();
        assertTrue(server.server.data().userByEmail(StandInServerRule.EMAIL).get("suspended_at").isJsonNull());
    }

    @Test
    public void userWithoutTheTermsAcceptsThemOnTheSuspendedScreen() throws Exception {
        // A user who is not suspended but has accepted_terms false reaches the same suspended
        // screen, and accepting stores true.
        server.server.data().userByEmail(StandInServerRule.EMAIL).addProperty("accepted_terms", false);
        SuspendedUserInfoActivity suspended = acceptTheTermsFromTheMainScreen();
        assertTrue(server.server.data().userByEmail(StandInServerRule.EMAIL).get("accepted_terms").getAsBoolean());

        // The checkbox label holds a clickable span. Its first span covers exactly the words
        // termos de uso.
        Spanned terms = (Spanned) ((TextView) suspended.findViewById(R.id.suspended_user_checkbox)).getText();
        ClickableSpan link = terms.getSpans(0, terms.length(), ClickableSpan.class)[0];
        assertEquals("termos de uso", terms.subSequence(terms.getSpanStart(link), terms.getSpanEnd(link)).toString());
    }

    /** Logs in, opens the main screen, and ticks and sends the terms on the suspended screen it opens. */
    private SuspendedUserInfoActivity acceptTheTermsFromTheMainScreen() throws Exception {
        server.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity starts the suspended screen by itself. That intent is replayed so the built
        // screen gets the same extras.
        Intent started = waitForStarted(main, SuspendedUserInfoActivity.class);

        SuspendedUserInfoActivity suspended =
                Robolectric.buildActivity(SuspendedUserInfoActivity.class, started).setup().get();
        WebView page = suspended.findViewById(R.id.suspended_user_web_view);
        // Reporting 100 percent progress stands in for the terms page finishing loading. The
        // footer with the checkbox and button must then be visible.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.VISIBLE, suspended.findViewById(R.id.suspended_user_footer).getVisibility());
        View accept = suspended.findViewById(R.id.suspended_user_button);
        // Accept stays disabled until the checkbox is ticked.
        assertFalse(accept.isEnabled());
        suspended.findViewById(R.id.suspended_user_checkbox).performClick();
        assertTrue(accept.isEnabled());
        ShadowLooper.idleMainLooper(); // the click handlers take one click per frame
        accept.performClick();
        // The acceptance counts as sent once the screen returns to MainActivity.
        waitForMain(suspended);
        return suspended;
    }

    private UserProfileActivity openProfile() throws Exception {
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // The profile's toolbar must carry a navigation (back) icon.
        assertNotNull(((Toolbar) profile.findViewById(R.id.user_profile_toolbar)).getNavigationIcon());
        // The name text fills in only when the profile data arrives, so a non-empty name means the
        // screen has loaded.
        StandInServerRule.waitUntil(() -> !text(profile, R.id.user_profile_name_text).isEmpty());
        return profile;
    }

    /** The profile's name opens the editor with the profile's details. */
    private static UserProfileEditActivity openEditor(UserProfileActivity profile) {
        // The click must start the editor at once: getNextStartedActivity pops that intent and
        // does not wait.
        profile.findViewById(R.id.user_profile_name_text).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        return Robolectric.buildActivity(UserProfileEditActivity.class, intent).setup().get();
    }

    /**
     * The same primary button that requested the code also sends it.
     */
    private static void enterCode(Activity activity, String code) {
        ((EditText) activity.findViewById(R.id.phone_validation_code_edit)).setText(code);
        activity.findViewById(R.id.phone_activation_primary_button).performClick();
    }

    private static void waitForMain(Activity from) throws Exception {
        waitForStarted(from, MainActivity.class);
    }

    /** Waits until an activity of the given class is started and gives its intent. */
    private static Intent waitForStarted(Activity from, Class<?> started) throws Exception {
        // A one-slot array lets the lambda keep what it finds, since it can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        StandInServerRule.waitUntil(() -> {
            // Each poll pops started intents until one matches or the queue is empty. Intents for
            // other classes are dropped for good, so a later wait cannot see them.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null;
                    i = shadowOf(from).getNextStartedActivity()) {
                // Implicit intents, which have no component, are skipped. The others are matched
                // by their fully qualified class name.
                if (i.getComponent() != null && started.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Looks up a view anywhere in the activity's window.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks up a view only below root, such as one RecyclerView row.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
