package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/** Stand-in for Google Sign-In (not used here): the signed-in account. It has no photo. */
public final class GoogleSignInAccount {
  private final String id;
  private final String displayName;
  private final String email;

  GoogleSignInAccount(String id, String displayName, String email) {
    this.id = id;
    this.displayName = displayName;
    this.email = email;
  }

  public String getId() {
    return id;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getEmail() {
    return email;
  }

  public Uri getPhotoUrl() {
    return null;
  }
}
