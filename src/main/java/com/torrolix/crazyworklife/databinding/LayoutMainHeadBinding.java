/*
 * Declares the data-binding base for R.layout.layout_main_head. It exposes the layout's icons, two
 * filter images, a title text view and two ScrollingNumView counters, plus the bindable
 * UserAssetsViewModel that drives the counters and the title. A subclass supplies setUserAssets
 * and the update logic. The static inflate and bind methods go through ViewDataBinding, which
 * picks the implementation mapped to this layout ID and returns it typed as this class.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel;
import com.torrolix.crazyworklife.widget.ScrollingNumView;

public abstract class LayoutMainHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageFilterView filterImage;

  @NonNull
  public final ScrollingNumView firstNumView;

  @NonNull
  public final ScrollingNumView secondNumView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final ImageFilterView secondFilterImage;

  /**
   * Null until setUserAssets runs. The subclass's update code treats null as "no data" and passes
   * null values to the views.
   */
  @Bindable
  public UserAssetsViewModel mUserAssets;

  public LayoutMainHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLeft, ImageView iconRight, ImageFilterView filterImage,
      ScrollingNumView firstNumView, ScrollingNumView secondNumView, AppCompatTextView titleText,
      ImageView iconBadge, ImageFilterView secondFilterImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.filterImage = filterImage;
    this.firstNumView = firstNumView;
    this.secondNumView = secondNumView;
    this.titleText = titleText;
    this.iconBadge = iconBadge;
    this.secondFilterImage = secondFilterImage;
  }

  public abstract void setUserAssets(@Nullable UserAssetsViewModel userAssets);

  @NonNull
  public static LayoutMainHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the result is not attached, so the caller must place the returned
    // root in a hierarchy.
    return ViewDataBinding.<LayoutMainHeadBinding>inflateInternal(inflater, R.layout.layout_main_head, null, false, component);
  }

  public static LayoutMainHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is tied to R.layout.layout_main_head, so view must be the root of a view
    // inflated from that layout.
    return (LayoutMainHeadBinding)bind(component, view, R.layout.layout_main_head);
  }
}
