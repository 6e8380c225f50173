/*
 * Binds the dialog_congratulation layout. inflate builds the tree from that resource and passes
 * its root to bind. bind looks up an icon image, a message text, a badge image and a
 * MyLottieAnimationView by id, then builds the binding with the root cast to ConstraintLayout. The
 * fields are final references into that one tree, and a missing child makes bind throw a
 * NullPointerException naming its resource.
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
import com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView;

public final class DialogCongratulationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final ImageView imageBadge;

  /**
   * Typed as the app's MyLottieAnimationView, so the view with this id in the layout must be that
   * class or a subclass. Otherwise assigning the generic lookup's result throws
   * ClassCastException.
   */
  @NonNull
  public final MyLottieAnimationView animationView;

  public DialogCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull TextView textMessage, @NonNull ImageView imageBadge,
      @NonNull MyLottieAnimationView animationView) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textMessage = textMessage;
    this.imageBadge = imageBadge;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the returned view is the layout root that bind needs, and adds it to
   * the parent afterwards. attachToParent true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static DialogCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratulationBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // Each failed lookup breaks out with id still set to the view just sought. The exception below
    // therefore names the first missing view in the order icon, message, badge, animation.
    missingId: {
      id = R.id.dialog_congratulation_image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.dialog_congratulation_text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.dialog_congratulation_image_badge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.dialog_congratulation_animation_view;
      MyLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // even though all four children were found.
      return new DialogCongratulationBinding((ConstraintLayout) rootView, imageIcon, textMessage,
          imageBadge, animationView);
    }
    // Converts the numeric id into its full resource name so the error says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
