/*
 * Defines the typed handle for the activity_exchange_default layout: one final field per view with
 * an ID, a binding for the included header, and a bindable UserAssetsViewModel slot. The static
 * bind and inflate methods go through the data binding library, which builds the concrete subclass
 * and fills every field through the constructor. setViewModel is left to that subclass, which
 * stores the model and later passes it on to the header binding. Callers get an instance from
 * inflate or bind, and then set the view model on it.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public abstract class ActivityExchangeDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final TextView hintText;

  /**
   * This holds the binding object of the included header layout, not a View. It has its own
   * variables, and this binding drives them by handing the view model down to it.
   */
  @NonNull
  public final LayoutHeadBinding layoutHead;

  @NonNull
  public final MyLottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  public UserAssetsViewModel mViewModel;

  /**
   * The concrete subclass has already located every view before it calls this constructor.
   * _localFieldCount tells the base class how many observed fields it must track, which here is
   * the header binding alone.
   */
  public ActivityExchangeDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView amountText, TextView balanceText,
      FrameLayout contentFrame, TextView rateText, TextView submitText, EditText amountInput,
      EditText accountInput, TextView hintText, LayoutHeadBinding layoutHead,
      MyLottieAnimationView lottieView, RecyclerView recyclerView, AppCompatTextView confirmText,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.contentFrame = contentFrame;
    this.rateText = rateText;
    this.submitText = submitText;
    this.amountInput = amountInput;
    this.accountInput = accountInput;
    this.hintText = hintText;
    this.layoutHead = layoutHead;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.confirmText = confirmText;
    this.contentLayout = contentLayout;
  }

  /**
   * The concrete binding implements this method. It marks the model dirty and schedules a rebind
   * rather than touching any view at once.
   */
  public abstract void setViewModel(@Nullable UserAssetsViewModel viewModel);

  @Deprecated
  public static ActivityExchangeDefaultBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets the library choose the concrete binding class for this layout, which is
    // what makes the cast hold.
    return (ActivityExchangeDefaultBinding)bind(component, view, R.layout.activity_exchange_default);
  }

  public static ActivityExchangeDefaultBinding bind(@NonNull View view) {
    // The app-wide default component is null unless one has been set with DataBindingUtil.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view and binds it to the default {@link androidx.databinding.DataBindingComponent}.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return Inflated binding object.
   */
  @NonNull
  public static ActivityExchangeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityExchangeDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root gets no parent layout params and is not
    // attached. The caller must place it, for example with setContentView.
    return (ActivityExchangeDefaultBinding)ViewDataBinding.<ActivityExchangeDefaultBinding>inflateInternal(
      inflater, R.layout.activity_exchange_default, null, false, component);
  }
}
