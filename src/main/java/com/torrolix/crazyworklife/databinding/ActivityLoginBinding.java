/*
 * Binds the activity_login layout to typed fields. bind finds the logo image and title text
 * directly, and it finds the two included layouts by id and wraps each in its own binding through
 * that binding's bind method. If a lookup fails, bind throws a NullPointerException that names the
 * first id not found, so every field of a built instance is set.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutLoginBinding loginLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  /**
   * This is a nested binding for the included user-info layout, so its views are reached through
   * it rather than through this class.
   */
  @NonNull
  public final LayoutUserInfoBinding userInfoLayout;

  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoginBinding loginLayout, @NonNull ImageView logoImage,
      @NonNull TextView titleText, @NonNull LayoutUserInfoBinding userInfoLayout) {
    this.rootView = rootView;
    this.loginLayout = loginLayout;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView, so bind always gets the layout's own root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.login_layout;
      View loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, before the remaining lookups run.
      LayoutLoginBinding binding_loginLayout = LayoutLoginBinding.bind(loginLayout);

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      View userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }
      LayoutUserInfoBinding binding_userInfoLayout = LayoutUserInfoBinding.bind(userInfoLayout);

      // rootView is cast to ConstraintLayout, so the layout's top view must be one, or this throws
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, binding_loginLayout, logoImage,
          titleText, binding_userInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
