/*
 * Declares the typed views and the one bindable view-model variable of the
 * activity_exchange_card_list data-binding layout, and leaves variable handling to a concrete
 * subclass. The static inflate and bind methods resolve the layout id through the data-binding
 * machinery, which builds that subclass and returns it under this type. The one-argument forms
 * pass DataBindingUtil's default component.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel;
import com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView;

public abstract class ActivityExchangeCardListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView recordList;

  /**
   * This is the binding of an included layout, not a plain view; the subclass registers it as a
   * contained binding so its pending work runs together with this one's.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final MyLottieAnimationView loadingAnimation;

  @NonNull
  public final FrameLayout container;

  /**
   * Only setAssetsViewModel also schedules a rebind, so writing this field directly leaves the
   * views stale.
   */
  @Bindable
  public UserAssetsViewModel mAssetsViewModel;

  public ActivityExchangeCardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, AppCompatTextView titleText,
      RecyclerView recordList, LayoutHeadBinding head, MyLottieAnimationView loadingAnimation,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.recordList = recordList;
    this.head = head;
    this.loadingAnimation = loadingAnimation;
    this.container = container;
  }

  public abstract void setAssetsViewModel(@Nullable UserAssetsViewModel assetsViewModel);

  @NonNull
  public static ActivityExchangeCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityExchangeCardListBinding>inflateInternal(inflater, R.layout.activity_exchange_card_list, null, false, component);
  }

  public static ActivityExchangeCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangeCardListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind finds the generated class for this layout id and builds it over the
    // existing view; the cast holds because that class extends this one.
    return (ActivityExchangeCardListBinding)bind(component, view, R.layout.activity_exchange_card_list);
  }
}
