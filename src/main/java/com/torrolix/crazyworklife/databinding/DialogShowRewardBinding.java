/*
 * Holds the views of the reward-display dialog layout: an icon, a ScrollingNumView for the reward,
 * a separator image, a reward-number text, a coin image and a divider line. inflate creates the
 * layout, and bind resolves the six children in sequence. It returns the binding only when all are
 * present and otherwise throws with the id of the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.widget.ScrollingNumView;

public final class DialogShowRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ScrollingNumView textReward;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView rewardNumber;

  @NonNull
  public final ImageFilterView ivCoin;

  /**
   * Typed as a plain View, so any kind of view carrying its id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  public DialogShowRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ScrollingNumView textReward, @NonNull ImageView separator,
      @NonNull TextView rewardNumber, @NonNull ImageFilterView ivCoin,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.icon = icon;
    this.textReward = textReward;
    this.separator = separator;
    this.rewardNumber = rewardNumber;
    this.ivCoin = ivCoin;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflating with attachToRoot false, so the parent still drives layout
   * params while the binding wraps the layout root; true requires a non-null parent.
   */
  @NonNull
  public static DialogShowRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_show_reward_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.dialog_show_reward_text_reward;
      ScrollingNumView textReward = ViewBindings.findChildViewById(rootView, id);
      if (textReward == null) {
        break missingId;
      }

      id = R.id.dialog_show_reward_separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.dialog_show_reward_reward_number;
      TextView rewardNumber = ViewBindings.findChildViewById(rootView, id);
      if (rewardNumber == null) {
        break missingId;
      }

      // The coin image and divider are found under ids whose names begin with
      // dialog_exchange_card_tips, so this layout must declare views with those ids or bind throws
      // naming them.
      id = R.id.dialog_exchange_card_tips_image_filter;
      ImageFilterView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.dialog_exchange_card_tips_view_divider;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // All six lookups succeeded here; the root is cast, not searched, and must be a
      // ConstraintLayout.
      return new DialogShowRewardBinding((ConstraintLayout) rootView, icon, textReward, separator,
          rewardNumber, ivCoin, lineView);
    }
    // id still holds whichever lookup failed. For example, it is dialog_show_reward_separator when
    // the icon and reward text were found but the separator was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
