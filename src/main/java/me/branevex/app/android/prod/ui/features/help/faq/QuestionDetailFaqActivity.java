/*
 * Shows one FAQ answer from the question and category passed in as serializable extras, with the
 * full answer loaded into a WebView from the question's address. Two buttons send, for the
 * question's id, whether the answer helped, then swap the feedback layout for a thank-you text.
 */
package me.branevex.app.android.prod.ui.features.help.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.FaqInteractor;
import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.domain.entity.QuestionFaqEntity;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

/**
 * One FAQ answer: the question, its short answer, the full answer page, and whether it helped.
 */
public final class QuestionDetailFaqActivity extends BaseAppActivity {

    private static final String QUESTION_EXTRA = "QUESTION_EXTRA";
    private static final String CATEGORY_EXTRA = "CATEGORY_EXTRA";

    private QuestionFaqEntity question;

    /**
     * Both entities go in as serializable extras, matching the reads in onCreate.
     */
    public static void launch(QuestionFaqEntity question, CategoryFaqEntity category, Context context) {
        Intent intent = new Intent(context, QuestionDetailFaqActivity.class);
        intent.putExtra(QUESTION_EXTRA, question);
        intent.putExtra(CATEGORY_EXTRA, category);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail_faq);
        // Read before the listeners are set, because sendFeedback uses its id.
        question = (QuestionFaqEntity) getIntent().getSerializableExtra(QUESTION_EXTRA);
        // The category is used only for the toolbar title.
        CategoryFaqEntity category = (CategoryFaqEntity) getIntent().getSerializableExtra(CATEGORY_EXTRA);

        Toolbar toolbar = findViewById(R.id.question_detail_faq_toolbar);
        toolbar.setTitle(category.getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_collapse_vector);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.question_detail_faq_question_text)).setText(question.getQuestion());
        ((TextView) findViewById(R.id.question_detail_faq_short_answer_text)).setText(question.getShortAnswer());
        ((WebView) findViewById(R.id.question_detail_faq_answer_web)).loadUrl(question.getAnswerUrl());

        // Both buttons share one listener class that differs only in its helpful flag.
        findViewById(R.id.question_detail_faq_yes_button).setOnClickListener(new FeedbackClickListener(true));
        findViewById(R.id.question_detail_faq_no_button).setOnClickListener(new FeedbackClickListener(false));
    }

    @Override
    protected boolean requiresLogin() {
        // Gives the same login check answer as the other FAQ screens.
        return true;
    }

    private void sendFeedback(boolean helpful) {
        new FaqInteractor().setFaqVersionFlag(question.getId(), helpful);
        findViewById(R.id.question_detail_faq_feedback_layout).setVisibility(View.GONE);
        findViewById(R.id.question_detail_faq_thanks_text).setVisibility(View.VISIBLE);
    }

    /**
     * Holds the answer its button stands for: true for yes, false for no.
     */
    private final class FeedbackClickListener implements View.OnClickListener {
        private final boolean helpful;

        FeedbackClickListener(boolean helpful) {
            this.helpful = helpful;
        }

        @Override
        public void onClick(View v) {
            sendFeedback(helpful);
        }
    }
}
