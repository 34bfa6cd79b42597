/*
 * Drives the contact screen. It greets the user from the cached profile, asks the settings whether
 * the question list should appear and loads the FAQ only in that case, and sends the message with
 * the chosen question id. questionId is the only mutable state. It stays null until the view
 * reports a spinner choice, so without the list every message is sent without a question.
 */
package me.branevex.app.android.prod.ui.features.help.contact;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.Callback;
import me.branevex.app.android.prod.domain.ContactInteractor;
import me.branevex.app.android.prod.domain.ContactSettings;
import me.branevex.app.android.prod.domain.FaqInteractor;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.UserProfileService;
import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.domain.entity.UserProfileEntity;
import me.branevex.app.android.prod.ui.contract.SupportChatContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

/**
 * Sends the user's message to support, about the FAQ question picked (if the question list is
 * shown) or about none.
 */
final class ContactUsPresenter implements SupportChatContract.Presenter {
    private final SupportChatContract.View view;
    private final ContactInteractor contactInteractor;
    private final ContactSettings contactSettings;
    private final FaqInteractor faqInteractor;
    private final BaseAppActivity context;
    private Long questionId;

    ContactUsPresenter(SupportChatContract.View view, ContactInteractor contactInteractor,
                       ContactSettings contactSettings, FaqInteractor faqInteractor, BaseAppActivity context) {
        this.view = view;
        this.contactInteractor = contactInteractor;
        this.contactSettings = contactSettings;
        this.faqInteractor = faqInteractor;
        this.context = context;
        // Registering here lets the view call start right after it constructs the presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        UserProfileEntity profile = new UserProfileService().getCachedProfile(context);
        // No cached profile means no greeting, not an error.
        if (profile != null) {
            view.showUserName(profile.getName());
        }
        contactSettings.isQuestionListShown(new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean shown) {
                // Only a true flag loads the questions; false never reaches showFaqData, so
                // questionId stays null.
                if (shown) {
                    loadQuestions();
                }
            }

            @Override
            public void onError(List<String> errors) {
                // without the flag the message goes without a question
            }
        });
    }

    private void loadQuestions() {
        faqInteractor.getFaqCategories(context, new ScreenCallback<List<CategoryFaqEntity>>(context) {
            @Override
            public void onSuccess(List<CategoryFaqEntity> categories) {
                // Hands every category to the view, which flattens their questions into the
                // picker.
                view.showFaqData(categories);
            }

            @Override
            public void onError(List<String> errors) {
                // the message can still be sent without a question
            }
        });
    }

    /**
     * The FAQ question the message is about; null for none.
     */
    void selectQuestion(Long questionId) {
        this.questionId = questionId;
    }

    @Override
    public void sendMessage(String message) {
        // Whitespace-only text counts as empty: "  " is rejected with a message and nothing is
        // sent. The message that does go out is not trimmed.
        if (message.trim().isEmpty()) {
            view.showError(context.getString(R.string.contact_us_empty_message));
            return;
        }
        // Send is disabled before the request, so a second tap cannot send the same message while
        // the first is pending.
        view.enableSend(false);
        view.showProgress(true);
        contactInteractor.sendContactRequest(message, questionId, context, new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                view.showProgress(false);
                // Send stays disabled here because the screen is closing.
                view.close();
            }

            @Override
            public void onError(List<String> errors) {
                view.showProgress(false);
                view.enableSend(true);
                // Send is re-enabled so the user can retry, and only the first error message is
                // shown.
                view.showError(errors.get(0));
            }
        });
    }
}
