/*
 * Binds the dialog_acquire_gift layout: a ConstraintLayout root and fifteen child views, each
 * required. inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind
 * finds every child by id and either returns a binding holding them all or throws, naming the
 * first id it could not find. Every field is final and set from a found view, so none is null once
 * the binding exists.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView;

/**
 * Binding for dialog_acquire_gift, written in the form the view-binding compiler generates.
 */
public final class DialogAcquireGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBackground;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final FrameLayout confirmLayout;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final MyLottieAnimationView mAcquireLoading;

  @NonNull
  public final ImageView mActionBtnIv;

  @NonNull
  public final TextView mActionBtnTv;

  @NonNull
  public final LinearLayout mGoldNumGroup;

  @NonNull
  public final ImageView subTitleIcon;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final LinearLayout titleGroup;

  @NonNull
  public final TextView titleText;

  /**
   * Takes views that bind already found; called directly, it trusts the caller to pass the
   * matching children, as nothing here checks them.
   */
  public DialogAcquireGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBackground, @NonNull ImageView closeButton, @NonNull ImageView confirmButton, @NonNull FrameLayout confirmLayout, @NonNull ImageView giftImage, @NonNull ImageView goldIcon, @NonNull ImageView imageCover, @NonNull MyLottieAnimationView mAcquireLoading, @NonNull ImageView mActionBtnIv, @NonNull TextView mActionBtnTv, @NonNull LinearLayout mGoldNumGroup, @NonNull ImageView subTitleIcon, @NonNull TextView subTitleText, @NonNull LinearLayout titleGroup, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionBackground = actionBackground;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.confirmLayout = confirmLayout;
    this.giftImage = giftImage;
    this.goldIcon = goldIcon;
    this.imageCover = imageCover;
    this.mAcquireLoading = mAcquireLoading;
    this.mActionBtnIv = mActionBtnIv;
    this.mActionBtnTv = mActionBtnTv;
    this.mGoldNumGroup = mGoldNumGroup;
    this.subTitleIcon = subTitleIcon;
    this.subTitleText = subTitleText;
    this.titleGroup = titleGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, narrowing the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static DialogAcquireGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcquireGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: parent only supplies layout params, and the
    // add happens below by hand; with true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.dialog_acquire_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached whether or not the view was attached, so both paths get the same lookups.
    return bind(root);
  }

  @NonNull
  public static DialogAcquireGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // id holds the last id tried, so after a break it names the view that was missing; a
    // successful pass returns from inside the block and never reaches the code after it.
    missingId: {
      id = R.id.actionBackground;
      // findChildViewById searches the views below rootView, not rootView itself, so the root's
      // own id cannot satisfy a lookup.
      ImageView actionBackground = ViewBindings.findChildViewById(rootView, id);
      if (actionBackground == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      FrameLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.goldIcon;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.mAcquireLoading;
      // The lookup is generic, so its result is cast to the type the variable asks for; a view
      // with this id but another class would fail at this assignment.
      MyLottieAnimationView mAcquireLoading = ViewBindings.findChildViewById(rootView, id);
      if (mAcquireLoading == null) {
        break missingId;
      }

      id = R.id.mActionBtnIv;
      ImageView mActionBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (mActionBtnIv == null) {
        break missingId;
      }

      id = R.id.mActionBtnTv;
      TextView mActionBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (mActionBtnTv == null) {
        break missingId;
      }

      id = R.id.mGoldNumGroup;
      LinearLayout mGoldNumGroup = ViewBindings.findChildViewById(rootView, id);
      if (mGoldNumGroup == null) {
        break missingId;
      }

      id = R.id.subTitleIcon;
      ImageView subTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (subTitleIcon == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.titleGroup;
      LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout fails if the layout's root is another class; the
      // arguments must follow the constructor's parameter order.
      return new DialogAcquireGiftBinding((ConstraintLayout) rootView, actionBackground, closeButton, confirmButton, confirmLayout, giftImage, goldIcon, imageCover, mAcquireLoading, mActionBtnIv, mActionBtnTv, mGoldNumGroup, subTitleIcon, subTitleText, titleGroup, titleText);
    }
    // getResourceName gives the package:type/entry form, so a missing closeButton yields a message
    // ending in id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
