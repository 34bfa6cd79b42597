/*
 * Holds one media URL string, returned by a getter and printed by toString.
 */
package me.branevex.app.android.prod.rest.body.s3;

public final class MediaUrlBody {

  private String url;

  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "MediaUrlBody{" +
        "url='" + url + '\'' +
        '}';
  }
}
