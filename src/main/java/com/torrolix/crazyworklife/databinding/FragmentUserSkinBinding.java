/*
 * Binds fragment_user_skin: a LinearLayout root holding a ViewPager2 (vpContainer) and four
 * ImageViews, mUserSkinLeft, mUserSkinRight, ivLeftDot and ivRightDot. All five children are
 * required. bind looks them up in the order the fields are declared and throws on the first one
 * that is absent. Callers then reach the pager and images through the final public fields, and the
 * root through getRoot.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torrolix.crazyworklife.R;

/**
 * Binding for fragment_user_skin, written in the form the view-binding compiler generates.
 */
public final class FragmentUserSkinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as androidx ViewPager2. If the view with this id is of another class, the generic lookup
   * in bind fails with a ClassCastException rather than returning null.
   */
  @NonNull
  public final ViewPager2 vpContainer;

  @NonNull
  public final ImageView mUserSkinLeft;

  @NonNull
  public final ImageView mUserSkinRight;

  @NonNull
  public final ImageView ivLeftDot;

  @NonNull
  public final ImageView ivRightDot;

  /**
   * Stores the references as given. Only bind checks that they exist, so direct construction
   * relies on the caller passing views from the same tree.
   */
  public FragmentUserSkinBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vpContainer, @NonNull ImageView mUserSkinLeft, @NonNull ImageView mUserSkinRight, @NonNull ImageView ivLeftDot, @NonNull ImageView ivRightDot) {
    this.rootView = rootView;
    this.vpContainer = vpContainer;
    this.mUserSkinLeft = mUserSkinLeft;
    this.mUserSkinRight = mUserSkinRight;
    this.ivLeftDot = ivLeftDot;
    this.ivRightDot = ivRightDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own LinearLayout root. The parent argument
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_user_skin, parent, false);
    // addView on a null parent would throw, so a true flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSkinBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so it always matches the view being searched for when
      // the break happens.
      id = R.id.vpContainer;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      id = R.id.mUserSkinLeft;
      ImageView mUserSkinLeft = ViewBindings.findChildViewById(rootView, id);
      if (mUserSkinLeft == null) {
        break missingId;
      }

      id = R.id.mUserSkinRight;
      ImageView mUserSkinRight = ViewBindings.findChildViewById(rootView, id);
      if (mUserSkinRight == null) {
        break missingId;
      }

      // Example: if the pager and both side images are found but ivLeftDot is not, the loop breaks
      // here. The message then names ivLeftDot, even if ivRightDot is also missing.
      id = R.id.ivLeftDot;
      ImageView ivLeftDot = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftDot == null) {
        break missingId;
      }

      id = R.id.ivRightDot;
      ImageView ivRightDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDot == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's top element is a LinearLayout.
      return new FragmentUserSkinBinding((LinearLayout) rootView, vpContainer, mUserSkinLeft, mUserSkinRight, ivLeftDot, ivRightDot);
    }
    // Builds the readable resource name only on failure, so the successful path does no resource
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
