/*
 * Fetches FAQ content from the remote service and turns the response bodies into domain entities.
 * loadFaq builds an authenticated endpoint and requests data changed since the given timestamp. On
 * success it passes the body through mapFaqData, which maps every category through addCategory and
 * every question through mapQuestions, sorting both levels by their order value. sendFeedback
 * posts a like or dislike for one item and reports nothing back. Every member is static and no
 * state is shared between calls.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.domain.entity.FaqDataEntity;
import me.branevex.app.android.prod.domain.entity.QuestionFaqEntity;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.help.faq.CategoryFaqResponseBody;
import me.branevex.app.android.prod.rest.body.help.faq.FaqResponseBody;
import me.branevex.app.android.prod.rest.body.help.faq.FeedbackRequestBody;
import me.branevex.app.android.prod.rest.body.help.faq.QuestionFaqResponseBody;
import me.branevex.app.android.prod.rest.endpoint.FaqEndpoint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FaqRepository {

    public static void loadFaq(final long lastModifiedMilliseconds, final RepositoryCallback<FaqDataEntity> callback) {
        // A null endpoint is treated as having no authenticated session.
        FaqEndpoint faqEndpoint = ServiceGenerator.createAuthenticatedService(FaqEndpoint.class, "https://mobile.rewards.example");

        if (faqEndpoint == null) {
            // The error reaches the caller synchronously, before loadFaq returns, and no request
            // is sent.
            callback.onError(RepositoryError.unauthorized());
        }
        else {
            faqEndpoint
                    .getFaqData(lastModifiedMilliseconds)
                    .enqueue(new ApiCallback<DataResponse<FaqResponseBody>>(callback) {

                        @Override
                        public void onSuccess(final DataResponse<FaqResponseBody> dataResponse) {
                            // A missing envelope or missing data still counts as success, with a
                            // null entity, so callers must handle null as well as a mapped result.
                            if (dataResponse != null && dataResponse.getData() != null) {
                                FaqResponseBody data = dataResponse.getData();
                                callback.onSuccess(mapFaqData(data));
                            }
                            else {
                                callback.onSuccess(null);
                            }
                        }

                    });
        }
    }

    /**
     * Requires data and its category list to be non-null. Each category becomes a
     * CategoryFaqEntity, and the list is then sorted ascending by order: orders 3, 1, 2 come out
     * as 1, 2, 3. Collections.sort is stable, so categories with equal order keep their response
     * order.
     */
    protected static FaqDataEntity mapFaqData(final FaqResponseBody data) {
        List<CategoryFaqResponseBody> categoriesFaqResponse = data.categories();

        List<CategoryFaqEntity> categories = new ArrayList<>(categoriesFaqResponse.size());
        for (CategoryFaqResponseBody categoryFaq : categoriesFaqResponse) {
            addCategory(categories, categoryFaq);
        }

        Collections.sort(categories, new CategoryOrderComparator());

        return new FaqDataEntity(
                data.version(),
                categories
        );
    }

    /**
     * Appends rather than returns, so mapFaqData can fill one presized list. The category's
     * questions are mapped and sorted before the entity is built, so every category already holds
     * its questions in order.
     */
    protected static void addCategory(final List<CategoryFaqEntity> destinationList,
                                      final CategoryFaqResponseBody category) {
        List<QuestionFaqEntity> questions = mapQuestions(category.questionFaqList());

        CategoryFaqEntity entity = new CategoryFaqEntity(
                category.id(),
                category.title(),
                category.color(),
                category.image(),
                category.order(),
                questions
        );

        destinationList.add(entity);
    }

    /**
     * Copies each question body field by field, then sorts the result ascending by order. An empty
     * input gives an empty list.
     */
    protected static List<QuestionFaqEntity> mapQuestions(final List<QuestionFaqResponseBody> responseBodies) {
        List<QuestionFaqEntity> questionEntities = new ArrayList<>(responseBodies.size());

        for (QuestionFaqResponseBody response : responseBodies) {
            QuestionFaqEntity questionFaq = new QuestionFaqEntity(
                    response.id(),
                    response.question(),
                    response.shortAnswer(),
                    response.answerUrl(),
                    response.order()
            );

            questionEntities.add(questionFaq);
        }

        Collections.sort(questionEntities, new QuestionOrderComparator());

        return questionEntities;
    }

    /**
     * Fire-and-forget call: both the response and any failure are ignored, so the caller never
     * learns the outcome. A null endpoint means nothing is sent.
     */
    public static void sendFeedback(final long helpfulContentId, final boolean isLiked) {
        FaqEndpoint faqEndpoint = ServiceGenerator.createAuthenticatedService(
                FaqEndpoint.class, "https://mobile.rewards.example");

        if (faqEndpoint == null) {
            return;
        }

        // The body carries only the like flag; the item id is passed separately to postFeedback.
        FeedbackRequestBody requestBody = FeedbackRequestBody.create(isLiked);
        faqEndpoint.postFeedback(helpfulContentId, requestBody)
                .enqueue(new Callback<EmptyResponseBody>() {

                    @Override
                    public void onResponse(final Call<EmptyResponseBody> call,
                                           final Response<EmptyResponseBody> response) {
                        // empty
                    }

                    @Override
                    public void onFailure(final Call<EmptyResponseBody> call, final Throwable t) {
                        // empty
                    }

                });
    }

    /**
     * Sorts questions ascending by order: for orders 2 and 5 the result is -3, so 2 comes first.
     */
    private static final class QuestionOrderComparator implements Comparator<QuestionFaqEntity> {

        @Override
        public int compare(final QuestionFaqEntity o1, final QuestionFaqEntity o2) {
            return o1.getOrder() - o2.getOrder();
        }

    }

    /**
     * Same ascending order rule as for questions, applied to categories.
     */
    private static final class CategoryOrderComparator implements Comparator<CategoryFaqEntity> {

        @Override
        public int compare(final CategoryFaqEntity o1, final CategoryFaqEntity o2) {
            return o1.getOrder() - o2.getOrder();
        }

    }

}
