/*
 * Declares the typed views and the bindable UserAssetsViewModel for the activity_main data-binding
 * layout, and leaves setViewModel abstract for a concrete subclass. Three views from included
 * layouts appear as nested bindings: the upgrade-skill panel, the main head and the small native
 * ad. Their children are reached through those objects. inflate and bind go through
 * ViewDataBinding keyed on R.layout.activity_main, which returns an instance built for that layout
 * with every field assigned in the constructor. The overloads that take a component are
 * deprecated.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel;
import com.torrolix.crazyworklife.widget.CountClickView;
import com.torrolix.crazyworklife.widget.GameProgress;
import com.torrolix.crazyworklife.widget.GlobeFloatView;
import com.torrolix.crazyworklife.widget.countdowntime.CountDownTimeView;
import com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final MyLottieAnimationView coinAnimation;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final LinearLayout sparkleLayout;

  @NonNull
  public final CountClickView clickCounter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout middleFrame;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * This is a ConstraintLayout Group. It sets the visibility of the views it references rather
   * than drawing anything itself.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final AppCompatTextView levelLabel;

  @NonNull
  public final ImageView chestIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final GlobeFloatView globeView;

  @NonNull
  public final ImageView cornerIcon;

  /**
   * This is a nested binding for an included layout, and that layout's views are its fields.
   */
  @NonNull
  public final IncludeUpgradeSkillBinding upgradeSkillLayout;

  @NonNull
  public final FrameLayout skillFrame;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView giftIcon;

  /**
   * Also a nested binding, for the included main head layout, distinct from the head binding used
   * on the invite screen.
   */
  @NonNull
  public final LayoutMainHeadBinding mainHeadLayout;

  @NonNull
  public final GameProgress gameProgress;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final MyLottieAnimationView handAnimation;

  @NonNull
  public final MyLottieAnimationView mainAnimation;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final CountDownTimeView countDownView;

  @NonNull
  public final ImageView sideIcon;

  @NonNull
  public final MyLottieAnimationView sparkleAnimation;

  @NonNull
  public final ImageView skillIcon;

  @NonNull
  public final ImageView sparkleIcon;

  /**
   * This is a nested binding for the included small native ad layout, reached through this field
   * like the other two.
   */
  @NonNull
  public final AdSmallNativeBinding adLayout;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @Bindable
  public UserAssetsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the concrete subclass tracks. It is
   * passed to ViewDataBinding with the component and root, and the remaining 35 arguments fill the
   * fields in declaration order.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIcon, MyLottieAnimationView coinAnimation, FrameLayout bottomBar,
      LinearLayout sparkleLayout, CountClickView clickCounter, ProgressBar progressBar,
      FrameLayout middleFrame, ImageView backgroundImage, Group infoGroup,
      AppCompatTextView levelLabel, ImageView chestIcon, ImageView closeIcon, ImageView coinIcon,
      View divider, GlobeFloatView globeView, ImageView cornerIcon,
      IncludeUpgradeSkillBinding upgradeSkillLayout, FrameLayout skillFrame, View overlayView,
      ImageView giftIcon, LayoutMainHeadBinding mainHeadLayout, GameProgress gameProgress,
      ImageView heartIcon, MyLottieAnimationView handAnimation,
      MyLottieAnimationView mainAnimation, ImageView leftIcon, ImageView rightIcon,
      CountDownTimeView countDownView, ImageView sideIcon, MyLottieAnimationView sparkleAnimation,
      ImageView skillIcon, ImageView sparkleIcon, AdSmallNativeBinding adLayout,
      ImageView topIcon, ImageView bottomIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIcon = avatarIcon;
    this.coinAnimation = coinAnimation;
    this.bottomBar = bottomBar;
    this.sparkleLayout = sparkleLayout;
    this.clickCounter = clickCounter;
    this.progressBar = progressBar;
    this.middleFrame = middleFrame;
    this.backgroundImage = backgroundImage;
    this.infoGroup = infoGroup;
    this.levelLabel = levelLabel;
    this.chestIcon = chestIcon;
    this.closeIcon = closeIcon;
    this.coinIcon = coinIcon;
    this.divider = divider;
    this.globeView = globeView;
    this.cornerIcon = cornerIcon;
    this.upgradeSkillLayout = upgradeSkillLayout;
    this.skillFrame = skillFrame;
    this.overlayView = overlayView;
    this.giftIcon = giftIcon;
    this.mainHeadLayout = mainHeadLayout;
    this.gameProgress = gameProgress;
    this.heartIcon = heartIcon;
    this.handAnimation = handAnimation;
    this.mainAnimation = mainAnimation;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.countDownView = countDownView;
    this.sideIcon = sideIcon;
    this.sparkleAnimation = sparkleAnimation;
    this.skillIcon = skillIcon;
    this.sparkleIcon = sparkleIcon;
    this.adLayout = adLayout;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
  }

  /**
   * Callers supply the view model through this method; how it reaches the views is left to the
   * concrete subclass.
   */
  public abstract void setViewModel(@Nullable UserAssetsViewModel viewModel);

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller attaches getRoot()
    // itself, for example as the activity's content view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Same default component as inflate, so inflated and bound instances are built alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_main layout, because the lookup is keyed on
    // that layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
