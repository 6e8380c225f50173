/*
 * Binds the network-error dialog layout: inflate creates the view tree, and bind finds the icon,
 * title, message and button beneath its root. The resulting object holds those four views plus the
 * root for the caller to use. The lookups run in a fixed order and stop at the first miss, which
 * is reported by resource name instead of returning a partial binding.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;

public final class DialogNetworkErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView iconImage;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  public DialogNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView iconImage, @NonNull TextView textButton,
      @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textButton = textButton;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent or attachment; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for layout params during inflation and attaches separately, so the
   * returned binding's root is the inflated layout, not the parent.
   */
  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_network_error_icon_image;
      // findChildViewById searches the views under rootView and yields null when none carries this
      // id; a match of another type fails this assignment with ClassCastException.
      ImageFilterView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.dialog_network_error_text_button;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.dialog_network_error_text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.dialog_network_error_text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast, so bind accepts any ConstraintLayout root
      // that contains the four ids.
      return new DialogNetworkErrorBinding((ConstraintLayout) rootView, iconImage, textButton,
          textMessage, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
