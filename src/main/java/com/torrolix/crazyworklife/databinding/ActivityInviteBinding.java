/*
 * Declares the typed view fields and the bindable UserAssetsViewModel for the activity_invite
 * data-binding layout, and leaves setViewModel abstract for a concrete subclass. The static
 * inflate and bind methods go through ViewDataBinding keyed on R.layout.activity_invite, which
 * returns an instance built for that layout with these fields filled. Callers therefore get a
 * ready binding without touching view ids. The one-argument forms use DataBindingUtil's default
 * component, and the overloads that take a component are deprecated.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel;

public abstract class ActivityInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView badgeImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageFilterView arrowIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView inviteCodeLabel;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final AppCompatTextView rewardLabel;

  @NonNull
  public final RadioButton tabInvite;

  /**
   * This is a binding for the included head layout rather than a plain view, so the head's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutHeadBinding mainHeadLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RadioGroup tabRadioGroup;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton tabFriends;

  @NonNull
  public final RadioButton tabRecords;

  @Bindable
  public UserAssetsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks. It goes to
   * ViewDataBinding unchanged, along with the component and root, and the remaining arguments fill
   * the fields in order.
   */
  public ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView badgeImage, TextView subtitleText, ImageFilterView arrowIcon,
      ImageView shareIcon, TextView inviteCodeLabel, AppCompatTextView balanceText,
      ImageView coverImage, AppCompatTextView rewardLabel, RadioButton tabInvite,
      LayoutHeadBinding mainHeadLayout, TextView countText, RadioGroup tabRadioGroup,
      TextView emptyText, ViewPager2 pager, TextView titleText, RadioButton tabFriends,
      RadioButton tabRecords) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.subtitleText = subtitleText;
    this.arrowIcon = arrowIcon;
    this.shareIcon = shareIcon;
    this.inviteCodeLabel = inviteCodeLabel;
    this.balanceText = balanceText;
    this.coverImage = coverImage;
    this.rewardLabel = rewardLabel;
    this.tabInvite = tabInvite;
    this.mainHeadLayout = mainHeadLayout;
    this.countText = countText;
    this.tabRadioGroup = tabRadioGroup;
    this.emptyText = emptyText;
    this.pager = pager;
    this.titleText = titleText;
    this.tabFriends = tabFriends;
    this.tabRecords = tabRecords;
  }

  public abstract void setViewModel(@Nullable UserAssetsViewModel viewModel);

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, null, false, component);
  }

  public static ActivityInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_invite layout, because the lookup is keyed on
    // that layout id.
    return (ActivityInviteBinding)bind(component, view, R.layout.activity_invite);
  }
}
