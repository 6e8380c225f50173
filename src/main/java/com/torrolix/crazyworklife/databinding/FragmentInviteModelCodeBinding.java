/*
 * Binds the fragment_invite_model_code layout, whose root is a ConstraintLayout, to typed fields
 * for six child views and the root. inflate builds the tree and passes it to bind, which looks
 * each child up by id in a fixed order and throws at the first one that is absent. The root is
 * held twice, as rootView and as contentLayout, and this layout has no refresh container.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;

public final class FragmentInviteModelCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The same object as rootView; bind casts the root into it rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView actionIcon;

  public FragmentInviteModelCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull FrameLayout frameContainer,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView messageText,
      @NonNull ImageView actionIcon) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.actionIcon = actionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteModelCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteModelCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a given parent only supplies layout
    // params; with attachToParent true parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_invite_model_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteModelCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_invite_model_code_icon_image;
      // findChildViewById casts to the declared type at assignment, so a view of the wrong class
      // under an id throws ClassCastException instead of reaching the missing-view path.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.fragment_invite_model_code_frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_invite_model_code_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fragment_invite_model_code_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This cast runs only after four lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException only when those views exist.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_invite_model_code_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The last lookup; if everything before it exists and this view does not, id ends as this
      // id.
      id = R.id.fragment_invite_model_code_action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      return new FragmentInviteModelCodeBinding((ConstraintLayout) rootView, iconImage,
          frameContainer, titleText, subtitleText, contentLayout, messageText, actionIcon);
    }
    // id names only the first missing view in lookup order. For example, if the title text is
    // found but the subtitle is not, the message ends in
    // id/fragment_invite_model_code_subtitle_text, even if the message text and action icon are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
