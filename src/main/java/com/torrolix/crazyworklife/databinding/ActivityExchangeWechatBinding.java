/*
 * Defines the typed handle for the activity_exchange_wechat layout: final fields for its views
 * with IDs, a binding for the included header, and a bindable UserAssetsViewModel slot. The static
 * bind and inflate methods go through the data binding library, which creates the concrete
 * subclass and passes every view into this constructor. setViewModel is abstract, and the subclass
 * decides how the model reaches the views. An instance comes from inflate or bind, and the view
 * model is set on it afterwards.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel;
import com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityExchangeWechatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final MyLottieAnimationView lottieView;

  /**
   * This is the binding object for the included header layout, not a View. The concrete binding
   * pushes the view model into it.
   */
  @NonNull
  public final LayoutHeadBinding layoutHead;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatTextView confirmText;

  @Bindable
  public UserAssetsViewModel mViewModel;

  /**
   * All views arrive already resolved from the subclass. _localFieldCount is the number of
   * observed fields the base class must track, and the header binding is the only one.
   */
  public ActivityExchangeWechatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView amountText,
      ShapeableImageView avatarImage, TextView balanceText, TextView rateText, TextView submitText,
      RecyclerView listView, EditText accountInput, MyLottieAnimationView lottieView,
      LayoutHeadBinding layoutHead, TextView hintText, TextView titleText, FrameLayout contentFrame,
      AppCompatTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.amountText = amountText;
    this.avatarImage = avatarImage;
    this.balanceText = balanceText;
    this.rateText = rateText;
    this.submitText = submitText;
    this.listView = listView;
    this.accountInput = accountInput;
    this.lottieView = lottieView;
    this.layoutHead = layoutHead;
    this.hintText = hintText;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.confirmText = confirmText;
  }

  /**
   * The concrete binding stores the model, flags it as dirty and schedules a rebind. No view
   * changes at the moment of the call.
   */
  public abstract void setViewModel(@Nullable UserAssetsViewModel viewModel);

  @Deprecated
  public static ActivityExchangeWechatBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout's ID lets the library create the matching concrete binding, which makes
    // the cast valid.
    return (ActivityExchangeWechatBinding)bind(component, view, R.layout.activity_exchange_wechat);
  }

  public static ActivityExchangeWechatBinding bind(@NonNull View view) {
    // The default component is whatever was set through DataBindingUtil, and null if nothing was.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view and binds it to the default {@link androidx.databinding.DataBindingComponent}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return Inflated binding object.
   */
  @NonNull
  public static ActivityExchangeWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view and binds it to the given {@link androidx.databinding.DataBindingComponent}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param component The DataBindingComponent.
   * @return Inflated binding object.
   */
  @Deprecated
  @NonNull
  public static ActivityExchangeWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root has no parent layout params and stays
    // unattached until the caller adds it, for example through setContentView.
    return (ActivityExchangeWechatBinding)ViewDataBinding.<ActivityExchangeWechatBinding>inflateInternal(
      inflater, R.layout.activity_exchange_wechat, null, false, component);
  }
}
