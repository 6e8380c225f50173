/*
 * Gives typed access to the close image, confirm image and reward text of the dialog_verify
 * layout, plus its ConstraintLayout root. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing view tree to bind. Both paths end in bind, which checks
 * that each required child exists before the holder is built. Every field is final and set once in
 * the constructor.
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
 * Binding for dialog_verify, written in the form the view-binding compiler generates.
 */
public final class DialogVerifyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final TextView rewardText;

  public DialogVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView confirmImage, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.confirmImage = confirmImage;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root rather than the parent,
    // which bind needs. Any attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_verify, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that was not
      // found.
      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.confirmImage;
      ImageView confirmImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      return new DialogVerifyBinding((ConstraintLayout) rootView, closeImage, confirmImage,
          rewardText);
    }
    // Example: if both images are found but rewardText is not, id still holds R.id.rewardText. The
    // message then ends with getResourceName's package:id/rewardText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
