package me.branevex.app.android.prod.ui.features.help;

import static me.branevex.app.android.prod.testing.StandInServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.BrandInteractor;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.UserProfileService;
import me.branevex.app.android.prod.domain.dto.Coordinates;
import me.branevex.app.android.prod.domain.dto.UserProfileDetails;
import me.branevex.app.android.prod.domain.repository.local.FeatureFlagsStore;
import me.branevex.app.android.prod.testing.StandInServerRule;
import me.branevex.app.android.prod.ui.features.help.contact.ContactUsActivity;
import me.branevex.app.android.prod.ui.features.help.faq.CategoryFaqActivity;
import me.branevex.app.android.prod.ui.features.help.faq.QuestionDetailFaqActivity;
import me.branevex.app.android.prod.ui.features.help.faq.SearchFaqActivity;
import me.branevex.app.android.prod.ui.features.main.MainActivity;

/**
 * Jobs against the stand-in server: FAQ, its search, contact us, the share tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpShareJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Before
    public void logIn() {
        // Stores a login before every test, so the screens see a signed-in user with no login step
        // of their own.
        server.logIn();
    }

    @Test
    public void faqListsCategoriesAndAnAnswersFeedbackReachesTheServer() throws Exception {
        CategoryFaqActivity faq = Robolectric.buildActivity(CategoryFaqActivity.class).setup().get();
        // The same recycler first shows the categories and, after a tap, that category's
        // questions, so the later row positions refer to different content.
        final RecyclerView list = faq.findViewById(R.id.category_faq_recycler);
        // title row, Seals, Account (no contact-us row: its flag is off)
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("Seals", text(row(list, 1), R.id.row_category_faq_text));
        assertEquals("Account", text(row(list, 2), R.id.row_category_faq_text));

        row(list, 1).performClick();
        // After tapping the second category the list rebuilds with its questions, so waiting for
        // two children shows that the swap has happened.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("How do I collect seals?", text(row(list, 0), R.id.row_question_faq_title_text));

        row(list, 0).performClick();
        // Robolectric records the intent instead of starting the activity, so the detail screen is
        // built by hand from that intent.
        Intent opened = shadowOf(faq).getNextStartedActivity();
        QuestionDetailFaqActivity detail = Robolectric.buildActivity(QuestionDetailFaqActivity.class, opened).setup().get();
        assertEquals("How do I collect seals?", text(detail.getWindow().getDecorView(), R.id.question_detail_faq_question_text));

        detail.findViewById(R.id.question_detail_faq_yes_button).performClick();
        // The thanks text is checked right after the click, with no wait, so it must show before
        // the server replies.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.question_detail_faq_thanks_text).getVisibility());
        // The vote reaches the server asynchronously; the count field exists only after the first
        // vote is recorded.
        waitUntil(() -> question(11).has("helpful_count"));
        assertEquals(1, question(11).get("helpful_count").getAsInt());
    }

    @Test
    public void searchFindsQuestionsAndSaysWhenNothingMatches() throws Exception {
        SearchFaqActivity search = Robolectric.buildActivity(SearchFaqActivity.class).setup().get();
        final EditText term = search.findViewById(R.id.search_faq_edit);
        final RecyclerView results = search.findViewById(R.id.search_faq_recycler);
        // The search field is disabled until the screen is ready, and a search typed earlier could
        // be lost.
        waitUntil(term::isEnabled);

        term.setText("seals");
        // The search starts from the keyboard's search action, not from each keystroke.
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> results.getChildCount() == 2);
        assertEquals("How do I collect seals?", text(row(results, 0), R.id.row_search_faq_title_text));
        assertEquals("When do seals expire?", text(row(results, 1), R.id.row_search_faq_title_text));

        // A second search in the same screen must also clear the two earlier results, which the
        // final child count of 0 checks.
        term.setText("pizza");
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final TextView message = search.findViewById(R.id.search_faq_background_text);
        waitUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("Nenhuma dúvida encontrada para \"pizza\"", message.getText().toString());
        assertEquals(0, results.getChildCount());
    }

    @Test
    public void contactUsSendsTheMessageAboutTheQuestionPickedButNoEmptyOne() throws Exception {
        final UserProfileDetails[] profile = new UserProfileDetails[1];
        // Fetches the profile first so the contact screen can greet the user by name and send the
        // e-mail that the server requires.
        new UserProfileService().refreshProfile(RuntimeEnvironment.getApplication(),
                new ScreenCallback<UserProfileDetails>(null) {
                    @Override
                    public void onSuccess(UserProfileDetails result) {
                        profile[0] = result;
                    }

                    @Override
                    public void onError(java.util.List<String> errors) {
                    }
                });
        // The callback fills the one-element array from another thread; waiting on it keeps the
        // activity from starting before the profile exists.
        waitUntil(() -> profile[0] != null);
        // Switching this flag on makes the contact screen load and show the question spinner,
        // which stays hidden in the other tests.
        FeatureFlagsStore.saveFeatureFlags(Collections.singletonList("show_contact_question_list"),
                RuntimeEnvironment.getApplication());

        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals("Olá, Ana Lima! Como podemos ajudar?",
                text(contact.getWindow().getDecorView(), R.id.contact_us_user_name_text));

        // An empty message is refused locally with a toast and the screen stays open, so no
        // contact reaches the server.
        contact.findViewById(R.id.contact_us_send_button).performClick();
        assertEquals("Escreva uma mensagem antes de enviar", ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isFinishing());

        final Spinner questions = contact.findViewById(R.id.contact_us_question_spinner);
        // The spinner appears only after the question list has loaded.
        waitUntil(() -> questions.getVisibility() == View.VISIBLE);
        // "other subject", then the questions 11, 12, 21
        questions.setSelection(2);
        ((EditText) contact.findViewById(R.id.contact_us_message_edit)).setText("My seals are missing");
        // A successful send finishes the activity, and that is the signal the test waits for.
        contact.findViewById(R.id.contact_us_send_button).performClick();
        waitUntil(contact::isFinishing);

        // Exactly one stored contact shows that the earlier empty send never reached the server.
        assertEquals(1, server.server.data().list("contacts").size());
        JsonObject sent = server.server.data().list("contacts").get(0).getAsJsonObject();
        assertEquals("My seals are missing", sent.get("message").getAsString());
        assertEquals("ana@example.com", sent.get("email").getAsString());
        // Position 2 in the spinner holds question 12, because position 0 is the other-subject
        // entry and position 1 is question 11.
        assertEquals(12, sent.get("question_id").getAsLong());
    }

    @Test
    public void aRefusedMessageSaysSoAndCanBeSentAgain() throws Exception {
        // no profile cached: the message goes without an e-mail, which the server refuses
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        ((EditText) contact.findViewById(R.id.contact_us_message_edit)).setText("Hello");
        // The send button doubles as the busy indicator: it is disabled while the request is in
        // flight.
        final View send = contact.findViewById(R.id.contact_us_send_button);
        send.performClick();
        assertFalse(send.isEnabled());

        // The button comes back on only after the refusal is handled, so the toast and the hidden
        // progress can be checked right after.
        waitUntil(send::isEnabled);
        assertEquals(contact.getString(R.string.comunication_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isFinishing());
        assertEquals(View.GONE, contact.findViewById(R.id.contact_us_progress).getVisibility());
    }

    @Test
    public void shareTabShowsTheCodesOfTheUsersBrands() throws Exception {
        // Loads the brand cards before the share tab opens, blocking until the first result, so
        // the invite codes are known to the app.
        new BrandInteractor().fetchBrandCards(Coordinates.create(-23.56, -46.65), 1, null, null)
                .toBlocking().first();

        MainActivity main = openShareTab();
        final TextView code = main.findViewById(R.id.member_get_member_code_text);
        assertNotNull(code);
        // The code text exists before it is filled, so the wait is on its content and not on the
        // view.
        waitUntil(() -> code.getText().length() > 0);
        assertEquals("INVITE1", code.getText().toString());
    }

    @Test
    public void withoutCodesTheShareTabSharesTheAppThroughTheChooser() throws Exception {
        MainActivity main = openShareTab();
        // With no brand cards fetched, the code view is never inflated and the share-app button
        // takes its place.
        assertTrue(main.findViewById(R.id.member_get_member_code_text) == null);

        main.findViewById(R.id.share_branevex_app_share_button).performClick();
        // The share button starts a chooser that wraps the actual send intent.
        Intent chooser = nextStarted(main, Intent.ACTION_CHOOSER);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Baixe o app Branevex"));
    }

    private MainActivity openShareTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_bottom_menu_share).performClick();
        // The tab shows one of two layouts depending on whether codes exist, so either view
        // appearing means it has finished loading.
        waitUntil(() -> main.findViewById(R.id.member_get_member_code_text) != null
                || main.findViewById(R.id.share_branevex_app_share_button) != null);
        return main;
    }

    private static Intent nextStarted(Activity activity, String action) {
        Intent intent;
        // Each call removes the intent from the queue, so the intents skipped here are gone for
        // any later check.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        throw new AssertionError("no " + action + " started");
    }

    /**
     * Reads the question from the server's live FAQ data, so fields the app wrote, such as the
     * helpful count, show up here.
     */
    private JsonObject question(long id) {
        for (JsonElement category : server.server.data().faq().getAsJsonArray("categories")) {
            for (JsonElement question : category.getAsJsonObject().getAsJsonArray("questions")) {
                if (question.getAsJsonObject().get("id").getAsLong() == id) {
                    return question.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no question " + id);
    }

    private static View row(RecyclerView list, int position) {
        // The call gives null for a position with no bound view holder, which would end here in a
        // NullPointerException, so rows must be waited for first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
