/*
 * Binds the large native ad layout: a root FrameLayout, which also serves as container, and a
 * nested binding for the facebookNative child. inflateWithParent inflates R.layout.ad_big_native
 * unattached, optionally adds it to the parent, and calls bind. bind finds the child by ID, binds
 * it with AdFacebookBigNativeBinding, and throws a NullPointerException naming the ID if the child
 * is missing.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;

public final class AdBigNativeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AdFacebookBigNativeBinding facebookNative;

  public AdBigNativeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull AdFacebookBigNativeBinding facebookNative) {
    this.rootView = rootView;
    this.container = container;
    this.facebookNative = facebookNative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBigNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static AdBigNativeBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.ad_big_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBigNativeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root view itself, so container and rootView refer to the same
      // FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.facebookNative;
      View facebookNative = ViewBindings.findChildViewById(rootView, id);
      if (facebookNative == null) {
        break missingId;
      }
      // The child is bound as its own nested binding, and that bind can fail on the child's own
      // missing views.
      AdFacebookBigNativeBinding binding_facebookNative = AdFacebookBigNativeBinding.bind(facebookNative);

      return new AdBigNativeBinding((FrameLayout) rootView, container, binding_facebookNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
