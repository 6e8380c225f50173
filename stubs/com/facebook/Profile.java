package com.facebook;

import android.net.Uri;
import com.facebook.internal.ImageRequest;

/** Stand-in for the Facebook SDK (not used here): the current profile. */
public final class Profile {
  private static Profile current;

  private final String id;
  private final String name;

  /** The stand-in's own constructor: the SDK's also takes the name parts and links. */
  public Profile(String id, String name) {
    this.id = id;
    this.name = name;
  }

  public static Profile getCurrentProfile() {
    return current;
  }

  /** Set by a stand-in login; a test clears it with null. */
  public static void setCurrentProfile(Profile profile) {
    current = profile;
  }

  public String getName() {
    return name;
  }

  public Uri getProfilePictureUri(int width, int height) {
    AccessToken token = AccessToken.getCurrentAccessToken();
    return ImageRequest.getProfilePictureUri(id, width, height, token == null ? null : token.getToken());
  }
}
