/*
 * Binds the dialog_invite_input_code layout. inflate builds the tree from that resource and passes
 * its root to bind. bind finds a FrameLayout, a title TextView, a banner ImageFilterView, an
 * EditText, a MyLottieAnimationView, a hint TextView and the app's TitleView by id. It then builds
 * the binding around the root cast to ConstraintLayout. The fields are final references into that
 * one tree. A missing child makes bind throw a NullPointerException whose message is that child's
 * resource name.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.widget.TitleView;
import com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView;

public final class DialogInviteInputCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageFilterView imageBanner;

  /**
   * An EditText, so a caller reads the typed text straight from this field through getText.
   */
  @NonNull
  public final EditText inputCode;

  /**
   * Typed as the app's MyLottieAnimationView; the view at this id must be that class, or the
   * generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final MyLottieAnimationView animationView;

  @NonNull
  public final TextView textHint;

  /**
   * Typed as the app's TitleView, so the layout must declare that class at this id.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * Assigns the eight views as given; nothing checks them for null at run time.
   */
  public DialogInviteInputCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView textTitle,
      @NonNull ImageFilterView imageBanner, @NonNull EditText inputCode,
      @NonNull MyLottieAnimationView animationView, @NonNull TextView textHint,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.textTitle = textTitle;
    this.imageBanner = imageBanner;
    this.inputCode = inputCode;
    this.animationView = animationView;
    this.textHint = textHint;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout_ attributes are not
   * applied.
   */
  @NonNull
  public static DialogInviteInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build matching LayoutParams, while inflating unattached
   * keeps the returned view as the layout root for bind. attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static DialogInviteInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteInputCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // The seven lookups run in field order. A failure breaks out with id still naming the view
    // that was not found, and no later lookup runs.
    missingId: {
      id = R.id.dialog_exchange_card_tips_image_icon;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.dialog_gl_ad_text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.dialog_invite_input_code_image_banner;
      ImageFilterView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.dialog_invite_input_code_input_code;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.dialog_invite_input_code_animation_view;
      MyLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.dialog_invite_input_code_text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.dialog_invite_input_code_title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root other than ConstraintLayout throws
      // ClassCastException here.
      return new DialogInviteInputCodeBinding((ConstraintLayout) rootView, frameLayout, textTitle,
          imageBanner, inputCode, animationView, textHint, titleView);
    }
    // getResourceName turns the failed id into package:type/entry form, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
