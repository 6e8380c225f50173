/*
 * Binds the ad_small_native layout, holding just its FrameLayout root, as no child view is bound.
 * Both inflate forms end in bind, which rejects a null view and wraps the root.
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
 * Binding for ad_small_native, written in the form the view-binding compiler generates.
 */
public final class AdSmallNativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public AdSmallNativeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSmallNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSmallNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the addView below runs when attachToParent is true, and
    // throws if parent is null then.
    View root = inflater.inflate(R.layout.ad_small_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSmallNativeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails for a root of any other class.
    return new AdSmallNativeBinding((FrameLayout) rootView);
  }
}
