/*
 * Lets the user type a message to support and send it, with a question picker that appears once
 * the presenter supplies the FAQ. The activity finds its views, then builds a ContactUsPresenter,
 * which registers itself through setPresenter before start is called. Sending, checking the text
 * and the question choice all live in the presenter. The activity only reports taps and spinner
 * choices and reacts to the show, enable and close calls.
 */
package me.branevex.app.android.prod.ui.features.help.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.ContactInteractor;
import me.branevex.app.android.prod.domain.ContactSettings;
import me.branevex.app.android.prod.domain.FaqInteractor;
import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.domain.entity.QuestionFaqEntity;
import me.branevex.app.android.prod.ui.contract.SupportChatContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

/**
 * Contact us: the user writes a message (optionally about one FAQ question) and sends it.
 */
public final class ContactUsActivity extends BaseAppActivity implements SupportChatContract.View {

    private EditText messageEdit;
    private View sendButton;
    private View progress;
    private TextView userNameText;
    private Spinner questionSpinner;
    private ContactUsPresenter presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ContactUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        messageEdit = findViewById(R.id.contact_us_message_edit);
        sendButton = findViewById(R.id.contact_us_send_button);
        progress = findViewById(R.id.contact_us_progress);
        userNameText = findViewById(R.id.contact_us_user_name_text);
        questionSpinner = findViewById(R.id.contact_us_question_spinner);

        Toolbar toolbar = findViewById(R.id.contact_us_toolbar);
        toolbar.setTitle(R.string.contact_us);
        toolbar.setNavigationIcon(R.drawable.ic_collapse_vector);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the raw text; trimming and the empty check happen in the presenter.
                presenter.sendMessage(messageEdit.getText().toString());
            }
        });

        // The constructor calls setPresenter on this view, so the presenter field is set before
        // start on the next line.
        new ContactUsPresenter(this, new ContactInteractor(), new ContactSettings(this), new FaqInteractor(), this);
        presenter.start();
    }

    @Override
    public void setPresenter(SupportChatContract.Presenter presenter) {
        // Cast to the concrete class because selectQuestion, which the spinner uses, is not part
        // of the contract.
        this.presenter = (ContactUsPresenter) presenter;
    }

    @Override
    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void enableSend(boolean isEnabled) {
        sendButton.setEnabled(isEnabled);
    }

    @Override
    public void showUserName(String userName) {
        userNameText.setText(getString(R.string.contact_us_hello, userName));
    }

    @Override
    public void close() {
        // The presenter calls this only after a successful send.
        Toast.makeText(this, R.string.contact_us_sent, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Lists every question of the FAQ, after a first "other subject" entry, to pick what the
     * message is about.
     */
    @Override
    public void showFaqData(List<CategoryFaqEntity> category) {
        // titles and ids run in parallel: entry i of one matches entry i of the other, and that is
        // how a spinner position maps back to a question id.
        List<String> titles = new ArrayList<>();
        final List<Long> ids = new ArrayList<>();
        titles.add(getString(R.string.contact_us_other_subject));
        // The first entry has no question, so its id is null.
        ids.add(null);
        // For example, categories holding two questions and one question give four entries, and
        // position 3 maps to the only question of the second category.
        for (CategoryFaqEntity entity : category) {
            for (QuestionFaqEntity question : entity.getQuestionFaqEntities()) {
                titles.add(question.getQuestion());
                ids.add(question.getId());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        questionSpinner.setAdapter(adapter);
        questionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner also reports its starting selection, so the presenter hears null for
                // position 0 without any tap.
                presenter.selectQuestion(ids.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                presenter.selectQuestion(null);
            }
        });
        // Made visible only after the adapter and listener are in place.
        questionSpinner.setVisibility(View.VISIBLE);
    }
}
