/*
 * Immutable pairing, made through create(), of one FAQ question with its category entity. Both
 * entities must be non-null.
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.auto.value.AutoValue;

import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.domain.entity.QuestionFaqEntity;

@AutoValue
public abstract class SearchResultFaq {

    public abstract CategoryFaqEntity category();

    public abstract QuestionFaqEntity question();

    public static SearchResultFaq create(CategoryFaqEntity category, QuestionFaqEntity question) {
        return new AutoValue_SearchResultFaq(category, question);
    }
}
