/*
 * Declares a GET for a media URL, with an overload that adds an image_type query parameter.
 */
package me.branevex.app.android.prod.rest.endpoint;

import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.s3.MediaUrlBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface S3Endpoint {

  /**
   * Both overloads hit the same path. A null imageTypeQueryParam makes the second overload send
   * exactly this request.
   */
  @GET("/api/media/v1/s3") Call<DataResponse<MediaUrlBody>> getMediaUrl();

  @GET("/api/media/v1/s3") Call<DataResponse<MediaUrlBody>> getMediaUrl(
      @Query("image_type") String imageTypeQueryParam);

}
