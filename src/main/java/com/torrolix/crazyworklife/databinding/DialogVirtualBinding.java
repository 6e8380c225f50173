/*
 * Binds the dialog_virtual layout, exposing its two TextViews, mExitButton and mMessageTv, and its
 * ConstraintLayout root. Inflation always goes through bind, which finds both children by id
 * before creating the holder. If either child is absent, bind throws with that child's resource
 * name.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;

/**
 * Binding for dialog_virtual, written in the form the view-binding compiler generates.
 */
public final class DialogVirtualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mExitButton;

  @NonNull
  public final TextView mMessageTv;

  /**
   * Expects views that already belong to one tree. The constructor stores the references without
   * any check, so calling it directly skips the missing-view test in bind.
   */
  public DialogVirtualBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mExitButton, @NonNull TextView mMessageTv) {
    this.rootView = rootView;
    this.mExitButton = mExitButton;
    this.mMessageTv = mMessageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The parent,
    // if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_virtual, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVirtualBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent the error names mExitButton, the
      // first one checked.
      id = R.id.mExitButton;
      TextView mExitButton = ViewBindings.findChildViewById(rootView, id);
      if (mExitButton == null) {
        break missingId;
      }

      id = R.id.mMessageTv;
      TextView mMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (mMessageTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast to ConstraintLayout fails if the root
      // element is of another type.
      return new DialogVirtualBinding((ConstraintLayout) rootView, mExitButton, mMessageTv);
    }
    // getResourceName turns the int id into a readable package:id/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
