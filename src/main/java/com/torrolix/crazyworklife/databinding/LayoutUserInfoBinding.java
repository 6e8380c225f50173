/*
 * Wraps the layout_user_info hierarchy, giving callers typed access to a copy icon and to the
 * e-mail, nickname and uid texts. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the four children in a fixed order and builds the binding only when all are
 * found, so it never returns a half-filled binding.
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
 * Binding for layout_user_info, written in the form the view-binding compiler generates.
 */
public final class LayoutUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mCopy;

  @NonNull
  public final TextView mEmail;

  @NonNull
  public final TextView mNickname;

  @NonNull
  public final TextView mUid;

  public LayoutUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mCopy, @NonNull TextView mEmail, @NonNull TextView mNickname, @NonNull TextView mUid) {
    this.rootView = rootView;
    this.mCopy = mCopy;
    this.mEmail = mEmail;
    this.mNickname = mNickname;
    this.mUid = mUid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, while adding
    // the view is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.layout_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and lands on
    // the throw below.
    missingId: {
      id = R.id.mCopy;
      ImageView mCopy = ViewBindings.findChildViewById(rootView, id);
      if (mCopy == null) {
        break missingId;
      }

      id = R.id.mEmail;
      TextView mEmail = ViewBindings.findChildViewById(rootView, id);
      if (mEmail == null) {
        break missingId;
      }

      id = R.id.mNickname;
      TextView mNickname = ViewBindings.findChildViewById(rootView, id);
      if (mNickname == null) {
        break missingId;
      }

      id = R.id.mUid;
      TextView mUid = ViewBindings.findChildViewById(rootView, id);
      if (mUid == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutUserInfoBinding((ConstraintLayout) rootView, mCopy, mEmail, mNickname, mUid);
    }
    // Because id is reassigned before each lookup, the message names the first missing view. For
    // example, if mCopy and mEmail exist but mNickname does not, the message ends in id/mNickname
    // and mUid is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
