/*
 * Declares the data-binding base for R.layout.layout_head: typed references to its icons, its
 * filter image and two ScrollingNumView counters, plus the bindable UserAssetsViewModel that feeds
 * them. A subclass implements setUserAssets and the update logic. The static inflate and bind
 * methods go through ViewDataBinding's inflateInternal and bind, which pick the implementation
 * mapped to this layout ID, so callers receive it typed as this class.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel;
import com.torrolix.crazyworklife.widget.ScrollingNumView;

public abstract class LayoutHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageFilterView filterImage;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final ScrollingNumView firstNumView;

  @NonNull
  public final ScrollingNumView secondNumView;

  @NonNull
  public final ImageView iconBadge;

  /**
   * The model currently bound. It is null until setUserAssets is called and may be set back to
   * null.
   */
  @Bindable
  public UserAssetsViewModel mUserAssets;

  public LayoutHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLeft, ImageView iconRight, ImageFilterView filterImage, ImageView iconCenter,
      ScrollingNumView firstNumView, ScrollingNumView secondNumView, ImageView iconBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.filterImage = filterImage;
    this.iconCenter = iconCenter;
    this.firstNumView = firstNumView;
    this.secondNumView = secondNumView;
    this.iconBadge = iconBadge;
  }

  public abstract void setUserAssets(@Nullable UserAssetsViewModel userAssets);

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Both one-argument overloads pass DataBindingUtil's default component on to the overloads
    // that take a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<LayoutHeadBinding>inflateInternal(inflater, R.layout.layout_head, null, false, component);
  }

  public static LayoutHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHeadBinding)bind(component, view, R.layout.layout_head);
  }
}
