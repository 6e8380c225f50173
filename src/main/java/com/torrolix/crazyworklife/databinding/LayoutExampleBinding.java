/*
 * Wraps the FrameLayout root of R.layout.layout_example in a view binding that exposes no child
 * views. Both inflate overloads inflate the layout and pass the root to bind, which checks it for
 * null and wraps it; getRoot returns that same root.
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

public final class LayoutExampleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutExampleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params and attaching
    // is done by hand below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExampleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutExampleBinding((FrameLayout) rootView);
  }
}
