/*
 * Keeps typed references to the views of the lucky-draw dialog layout so callers reach the arrow,
 * circle, label, animation and wheel without their own lookups. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up six required children one after another and
 * either returns a binding holding all of them or throws, naming the first one it could not find.
 * getRoot then gives the top-level ConstraintLayout back to the caller.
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
import com.torrolix.crazyworklife.widget.luckyDraw.WheelSurfView;

public final class DialogLuckyDrawBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the root to ConstraintLayout, so a layout with
   * another root type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final ImageView imageCircle;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final MyLottieAnimationView myLottieAnimation;

  @NonNull
  public final WheelSurfView wheelSurfView;

  /**
   * Stores the views exactly as passed, with no checks; bind is the path that finds each one first
   * and never passes null.
   */
  public DialogLuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageArrow, @NonNull TextView textLabel,
      @NonNull ImageView imageCircle, @NonNull ConstraintLayout llContent,
      @NonNull MyLottieAnimationView myLottieAnimation, @NonNull WheelSurfView wheelSurfView) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.textLabel = textLabel;
    this.imageCircle = imageCircle;
    this.llContent = llContent;
    this.myLottieAnimation = myLottieAnimation;
    this.wheelSurfView = wheelSurfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root have nothing to resolve
   * against, and the returned root is attached nowhere.
   */
  @NonNull
  public static DialogLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root by hand, so the parent still supplies
   * layout params while the result wraps the layout root rather than the parent. Passing true
   * requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static DialogLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lucky_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below; id keeps the value set just before that lookup.
    missingId: {
      id = R.id.dialog_lucky_draw_image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      // If the arrow is found but this lookup returns null, id still holds dialog_gl_ad_text_title
      // when the block is left, so the exception names that resource.
      id = R.id.dialog_gl_ad_text_title;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.dialog_lucky_draw_image_circle;
      ImageView imageCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageCircle == null) {
        break missingId;
      }

      id = R.id.dialog_lucky_draw_ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.dialog_lucky_draw_my_lottie_animation;
      MyLottieAnimationView myLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (myLottieAnimation == null) {
        break missingId;
      }

      id = R.id.dialog_lucky_draw_wheel_surf_view;
      WheelSurfView wheelSurfView = ViewBindings.findChildViewById(rootView, id);
      if (wheelSurfView == null) {
        break missingId;
      }

      return new DialogLuckyDrawBinding((ConstraintLayout) rootView, imageArrow, textLabel,
          imageCircle, llContent, myLottieAnimation, wheelSurfView);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
