/*
 * Wraps the layout_title_view hierarchy so callers reach its close icon and title text as typed
 * fields. Both inflate overloads inflate the layout and hand its root to bind. bind can also be
 * called on its own for a view that was inflated elsewhere. It resolves the two children and only
 * then builds the object, so the fields are set once and never change.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;

/**
 * Binding for layout_title_view, written in the form the view-binding compiler generates.
 */
public final class LayoutTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mTitleClose;

  @NonNull
  public final TextView titleText;

  public LayoutTitleViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mTitleClose, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.mTitleClose = mTitleClose;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, while adding
    // the view is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.layout_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.mTitleClose;
      ImageView mTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (mTitleClose == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new LayoutTitleViewBinding((ConstraintLayout) rootView, mTitleClose, titleText);
    }
    // id still holds the last id tried, so the message names the missing view. For example, with
    // the close icon found and titleText absent, the message ends in id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
