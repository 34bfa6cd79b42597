/*
 * Pairs an FAQ category with a question as an immutable value for search results. The constructor
 * rejects null for either part, which lets equals and hashCode call methods on both fields without
 * null checks.
 */
package me.branevex.app.android.prod.domain.dto;

import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.domain.entity.QuestionFaqEntity;

final class AutoValue_SearchResultFaq extends SearchResultFaq {

    private final CategoryFaqEntity category;
    private final QuestionFaqEntity question;

    AutoValue_SearchResultFaq(CategoryFaqEntity category, QuestionFaqEntity question) {
        // Each check throws NullPointerException naming the missing field, so an instance is never
        // built with a field left empty.
        if (category == null) {
            throw new NullPointerException("Null category");
        }
        this.category = category;
        if (question == null) {
            throw new NullPointerException("Null question");
        }
        this.question = question;
    }

    @Override
    public CategoryFaqEntity category() {
        return category;
    }

    @Override
    public QuestionFaqEntity question() {
        return question;
    }

    @Override
    public String toString() {
        return "SearchResultFaq{"
                + "category=" + category + ", "
                + "question=" + question
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SearchResultFaq with an equal category and question counts as equal, since the
        // comparison goes through the other object's accessors.
        if (o instanceof SearchResultFaq) {
            SearchResultFaq that = (SearchResultFaq) o;
            return (this.category.equals(that.category()))
                    && (this.question.equals(that.question()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= category.hashCode();
        h *= 1000003;
        h ^= question.hashCode();
        return h;
    }

}
