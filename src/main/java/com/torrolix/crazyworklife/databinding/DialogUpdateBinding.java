/*
 * Binds the dialog_update layout: a ConstraintLayout root and five required child views. bind
 * looks each one up by id in field order and either wraps them all or throws, naming the first id
 * it could not find.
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
 * Binding for dialog_update, written in the form the view-binding compiler generates.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  /**
   * Holds views that bind already found; nothing here checks them.
   */
  public DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView c, @NonNull ImageView d, @NonNull TextView e, @NonNull TextView h, @NonNull TextView i) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.h = h;
    this.i = i;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; the view joins parent below only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // After a break, id still holds the id that failed, which the message below turns into its
    // resource name; a full pass returns inside the block.
    missingId: {
      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails if the layout's root is another class.
      return new DialogUpdateBinding((ConstraintLayout) rootView, c, d, e, h, i);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing R.id.h gives
    // a message ending in id/h.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
