/*
 * Gives typed access to the views of the open-gift dialog: the root plus left and right reward
 * images, texts, scrolling numbers and groups, along with a reward icon, a background, an action
 * image and an animation. inflate creates the layout, and bind resolves each child by id in a
 * fixed sequence, so a binding exists only when all twelve children were found. A missing child
 * aborts bind with an exception naming its id, and nothing is kept from the lookups that had
 * already succeeded.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.widget.ScrollingNumView;
import com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView;

public final class DialogOpenGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollingNumView numLeft;

  @NonNull
  public final ImageView ivLeftReward;

  /**
   * A ConstraintLayout Group is itself a View, so it is found with the same lookup as the others
   * even though it draws nothing; it sets the visibility of the views it references.
   */
  @NonNull
  public final Group cLeftRewardGrp;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final ScrollingNumView numRight;

  @NonNull
  public final MyLottieAnimationView animation;

  @NonNull
  public final TextView tvLeftReward;

  @NonNull
  public final Group rightRewardGroup;

  @NonNull
  public final ImageView ivRightReward;

  @NonNull
  public final TextView tvRightReward;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageFilterView ivAction;

  /**
   * Takes the views in the same order bind finds them; the fields are final, so the set of views
   * is fixed for the binding's life.
   */
  public DialogOpenGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollingNumView numLeft, @NonNull ImageView ivLeftReward,
      @NonNull Group cLeftRewardGrp, @NonNull ImageView ivRewardIcon,
      @NonNull ScrollingNumView numRight, @NonNull MyLottieAnimationView animation,
      @NonNull TextView tvLeftReward, @NonNull Group rightRewardGroup,
      @NonNull ImageView ivRightReward, @NonNull TextView tvRightReward,
      @NonNull ImageView ivBackground, @NonNull ImageFilterView ivAction) {
    this.rootView = rootView;
    this.numLeft = numLeft;
    this.ivLeftReward = ivLeftReward;
    this.cLeftRewardGrp = cLeftRewardGrp;
    this.ivRewardIcon = ivRewardIcon;
    this.numRight = numRight;
    this.animation = animation;
    this.tvLeftReward = tvLeftReward;
    this.rightRewardGroup = rightRewardGroup;
    this.ivRightReward = ivRightReward;
    this.tvRightReward = tvRightReward;
    this.ivBackground = ivBackground;
    this.ivAction = ivAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because inflation uses attachToRoot false, the root is added to parent by hand when asked,
   * which keeps the returned root equal to the layout's own top view. A true flag needs a non-null
   * parent.
   */
  @NonNull
  public static DialogOpenGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_open_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenGiftBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps straight to the throw after this block, so the single return inside is
    // reached only after all twelve lookups succeed.
    missingId: {
      id = R.id.dialog_open_gift_num_left;
      ScrollingNumView numLeft = ViewBindings.findChildViewById(rootView, id);
      if (numLeft == null) {
        break missingId;
      }

      id = R.id.dialog_open_gift_iv_left_reward;
      ImageView ivLeftReward = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftReward == null) {
        break missingId;
      }

      id = R.id.dialog_open_gift_c_left_reward_grp;
      Group cLeftRewardGrp = ViewBindings.findChildViewById(rootView, id);
      if (cLeftRewardGrp == null) {
        break missingId;
      }

      id = R.id.dialog_open_gift_iv_reward_icon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.dialog_open_gift_num_right;
      ScrollingNumView numRight = ViewBindings.findChildViewById(rootView, id);
      if (numRight == null) {
        break missingId;
      }

      id = R.id.dialog_open_gift_animation;
      MyLottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.dialog_open_gift_tv_left_reward;
      TextView tvLeftReward = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftReward == null) {
        break missingId;
      }

      id = R.id.dialog_open_gift_right_reward_group;
      Group rightRewardGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightRewardGroup == null) {
        break missingId;
      }

      id = R.id.dialog_open_gift_iv_right_reward;
      ImageView ivRightReward = ViewBindings.findChildViewById(rootView, id);
      if (ivRightReward == null) {
        break missingId;
      }

      id = R.id.dialog_open_gift_tv_right_reward;
      TextView tvRightReward = ViewBindings.findChildViewById(rootView, id);
      if (tvRightReward == null) {
        break missingId;
      }

      id = R.id.dialog_open_gift_iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // Last lookup: if only this view is missing, the eleven views found above are dropped and
      // the exception names dialog_open_gift_iv_action.
      id = R.id.dialog_open_gift_iv_action;
      ImageFilterView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a ConstraintLayout; any other root
      // throws ClassCastException here even when all children exist.
      return new DialogOpenGiftBinding((ConstraintLayout) rootView, numLeft, ivLeftReward,
          cLeftRewardGrp, ivRewardIcon, numRight, animation, tvLeftReward, rightRewardGroup,
          ivRightReward, tvRightReward, ivBackground, ivAction);
    }
    // Turns id, which is the last id tried, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
