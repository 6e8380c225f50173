/*
 * Binds the fragment_invite_input_code layout, whose root is a ConstraintLayout, to typed fields
 * for seven child views plus the root. inflate builds the tree and hands it to bind. bind looks
 * the children up one by one under the ids it names, some of which carry dialog_ prefixes, and
 * stops at the first one that is absent. Unlike the record bindings, the SmartRefreshLayout here
 * is a child found by id, while the root is kept twice, as rootView and as contentLayout.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInviteInputCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inviteCodeInput;

  /**
   * The view found under this id must really be a MyLottieAnimationView: findChildViewById returns
   * a generic type, so a view of another class throws ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final MyLottieAnimationView lottieAnimation;

  /**
   * The same object as rootView; bind casts the root into it rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageText;

  /**
   * A descendant found by id, not the root, so pull-to-refresh here wraps only part of the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentInviteInputCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull FrameLayout frameContainer,
      @NonNull TextView titleText, @NonNull EditText inviteCodeInput,
      @NonNull MyLottieAnimationView lottieAnimation, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView messageText, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.inviteCodeInput = inviteCodeInput;
    this.lottieAnimation = lottieAnimation;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a given parent only supplies layout
    // params; with attachToParent true parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_invite_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteInputCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_invite_input_code_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The frame container is found under an id named for another layout; whatever view carries
      // this id in the inflated tree is what gets bound.
      id = R.id.dialog_exchange_card_tips_image_icon;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.dialog_gl_ad_text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dialog_invite_input_code_input_code;
      EditText inviteCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeInput == null) {
        break missingId;
      }

      id = R.id.dialog_invite_input_code_animation_view;
      MyLottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // This cast runs only after the first five lookups succeed, so a missing view is reported
      // before a wrong root type would throw ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.dialog_invite_input_code_text_hint;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The last lookup in the order; if every earlier view exists but this one does not, id ends
      // as this id.
      id = R.id.fragment_invite_input_code_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentInviteInputCodeBinding((ConstraintLayout) rootView, iconImage,
          frameContainer, titleText, inviteCodeInput, lottieAnimation, contentLayout, messageText,
          refreshLayout);
    }
    // id names the first view that was missing in lookup order. For example, if the icon image is
    // found but the frame container is not, the message ends in
    // id/dialog_exchange_card_tips_image_icon, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
