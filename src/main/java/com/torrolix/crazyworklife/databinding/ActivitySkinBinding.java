/*
 * Holds the skin screen's nine views and the bound UserAssetsViewModel for a subclass that does
 * the actual binding. The static inflate methods inflate R.layout.activity_skin with no parent.
 * bind and bindWithComponent wrap an existing view of that layout. Both paths use the default
 * DataBindingComponent unless one is given, and setViewModel is left abstract for the subclass to
 * implement.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel;
import com.torrolix.crazyworklife.widget.ScrollingNumView;

public abstract class ActivitySkinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView selectedMark;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ScrollingNumView coinCountView;

  @NonNull
  public final ScrollingNumView gemCountView;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ViewPager2 skinPager;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageView previewImage;

  /**
   * Read by the subclass in executeBindings. Subclasses set it through setViewModel, which also
   * marks it dirty.
   */
  @Bindable
  public UserAssetsViewModel mViewModel;

  public ActivitySkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView selectedMark, ImageView lockIcon,
      ScrollingNumView coinCountView, ScrollingNumView gemCountView, ImageButton previousButton,
      ViewPager2 skinPager, ImageButton nextButton, ImageView previewImage) {
    // _localFieldCount tells the base class how many observed slots to reserve for onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.selectedMark = selectedMark;
    this.lockIcon = lockIcon;
    this.coinCountView = coinCountView;
    this.gemCountView = gemCountView;
    this.previousButton = previousButton;
    this.skinPager = skinPager;
    this.nextButton = nextButton;
    this.previewImage = previewImage;
  }

  public abstract void setViewModel(@Nullable UserAssetsViewModel viewModel);

  @NonNull
  public static ActivitySkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is not attached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ActivitySkinBinding>inflateInternal(inflater, R.layout.activity_skin, null, false, component);
  }

  public static ActivitySkinBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkinBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view using the layout ID, then casts it to this type.
    return (ActivitySkinBinding)bind(component, view, R.layout.activity_skin);
  }
}
