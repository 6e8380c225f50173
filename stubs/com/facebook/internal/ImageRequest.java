package com.facebook.internal;

import android.net.Uri;

/**
 * Stand-in for the Facebook SDK (not used here): the image request helper. It only builds the
 * Graph picture address; nothing is fetched.
 */
public final class ImageRequest {
  private ImageRequest() {
  }

  public static Uri getProfilePictureUri(String userId, int width, int height, String accessToken) {
    Uri.Builder builder = new Uri.Builder().scheme("https").authority("graph.facebook.com")
        .appendPath(userId == null ? "" : userId).appendPath("picture")
        .appendQueryParameter("height", String.valueOf(height))
        .appendQueryParameter("width", String.valueOf(width));
    if (accessToken != null && !accessToken.isEmpty()) {
      builder.appendQueryParameter("access_token", accessToken);
    }
    return builder.build();
  }
}
