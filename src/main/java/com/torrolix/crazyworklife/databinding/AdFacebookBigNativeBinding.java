/*
 * Binds the ad_facebook_big_native layout, whose binding holds only its FrameLayout root and no
 * child views. inflate builds the tree and passes it to bind, which checks for null and wraps the
 * root.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrolix.crazyworklife.R;

/**
 * Binding for ad_facebook_big_native, written in the form the view-binding compiler generates.
 */
public final class AdFacebookBigNativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public AdFacebookBigNativeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFacebookBigNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFacebookBigNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the view is added below just when
    // attachToParent is true, and a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.ad_facebook_big_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFacebookBigNativeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout fails this cast.
    return new AdFacebookBigNativeBinding((FrameLayout) rootView);
  }
}
