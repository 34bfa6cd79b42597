/*
 * Declares FAQ requests: loading FAQ content for a given version and posting feedback on one FAQ
 * entry.
 */
package me.branevex.app.android.prod.rest.endpoint;

import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.help.faq.FaqResponseBody;
import me.branevex.app.android.prod.rest.body.help.faq.FeedbackRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FaqEndpoint {

  /**
   * version is sent as a query parameter, and the content arrives wrapped in DataResponse.
   */
  @GET("/api/loyalty/v1/faq")
  Call<DataResponse<FaqResponseBody>> getFaqData(@Query("version") long version);

  /**
   * The FAQ id fills the path, and the reply carries no data, only an EmptyResponseBody.
   */
  @POST("/api/loyalty/v1/faq/{id}/feedbacks")
  Call<EmptyResponseBody> postFeedback(@Path("id") long id, @Body FeedbackRequestBody body);
}
