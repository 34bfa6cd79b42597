/*
 * Declares one POST that sends a ContactRequestBody and reads a BooleanSuccessBody back.
 */
package me.branevex.app.android.prod.rest.endpoint;

import me.branevex.app.android.prod.rest.body.BooleanSuccessBody;
import me.branevex.app.android.prod.rest.body.help.contact.ContactRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ContactEndpoint {

  /**
   * Unlike the other endpoints, this path has no /api prefix.
   */
  @POST("/contact")
  Call<BooleanSuccessBody> postContact(@Body ContactRequestBody body);
}
