/*
 * Lists the questions of one FAQ category in a RecyclerView. Each row shows a running number, the
 * question and its short answer. Tapping a row opens the question detail screen for that question
 * together with the category it belongs to. The question list is read from the category once, when
 * the adapter is created, and every row uses the same layout.
 */
package me.branevex.app.android.prod.ui.features.help.faq.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.domain.entity.QuestionFaqEntity;
import me.branevex.app.android.prod.ui.features.help.faq.QuestionDetailFaqActivity;

public final class QuestionFaqAdapter extends RecyclerView.Adapter<QuestionFaqAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private final CategoryFaqEntity category;
    private final List<QuestionFaqEntity> questions;

    public QuestionFaqAdapter(CategoryFaqEntity category, Context context) {
        this.category = category;
        this.questions = category.getQuestionFaqEntities();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new ViewHolder(this.inflater.inflate(R.layout.row_faq_question, group,  false));
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        QuestionFaqEntity question = this.questions.get(position);
        holder.title.setText(question.getQuestion());
        holder.description.setText(question.getShortAnswer());
        // Numbers start at 1: the row at position 0 shows 1 and position 4 shows 5.
        holder.number.setText(String.valueOf(position + 1));
        // A new listener on every bind makes a recycled row open the question it currently shows.
        holder.rootLayout.setOnClickListener(new QuestionClickListener(question));
    }

    @Override
    public int getItemCount() {
        return this.questions.size();
    }

    /**
     * An inner rather than a static class, so it can reach the adapter's category and context when
     * it launches the detail screen.
     */
    private class QuestionClickListener implements View.OnClickListener {
        private final QuestionFaqEntity question;

        QuestionClickListener(QuestionFaqEntity question) {
            this.question = question;
        }

        @Override
        public void onClick( View v) {
            QuestionDetailFaqActivity.launch(this.question, QuestionFaqAdapter.this.category, QuestionFaqAdapter.this.context);
        }
    }

    /**
     * The row layout must contain all four ids, because the matching bindings look them up as
     * required views.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {

         @BindView(R.id.row_question_faq_root)
        ViewGroup rootLayout;
         @BindView(R.id.row_question_faq_title_text)
        TextView title;
         @BindView(R.id.row_question_faq_description_text)
        TextView description;
         @BindView(R.id.row_question_faq_number_text)
        TextView number;

        public ViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
