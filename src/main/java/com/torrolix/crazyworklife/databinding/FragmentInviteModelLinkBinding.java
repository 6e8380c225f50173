/*
 * Binds the fragment_invite_model_link layout, whose root is a ConstraintLayout, to typed fields
 * for six child views and the root. inflate builds the tree and passes it to bind, which finds
 * three texts, an image, a frame and a SmartRefreshLayout by id in that order and throws at the
 * first one that is absent.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInviteModelLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A descendant found by id, not the root, unlike the record bindings where the root itself is
   * the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentInviteModelLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView linkText,
      @NonNull ImageView iconImage, @NonNull FrameLayout frameContainer,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.linkText = linkText;
    this.iconImage = iconImage;
    this.frameContainer = frameContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteModelLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteModelLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a given parent only supplies layout
    // params; with attachToParent true parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_invite_model_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteModelLinkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_invite_model_link_title_text;
      // findChildViewById casts to the declared type at assignment, so a view of another class
      // under an id throws ClassCastException rather than taking the break.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fragment_invite_model_link_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.fragment_invite_model_link_link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.fragment_invite_model_link_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.fragment_invite_model_link_frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The last lookup; if everything before it exists and this one does not, id ends as this id.
      id = R.id.fragment_invite_model_link_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException only once all six children are found.
      return new FragmentInviteModelLinkBinding((ConstraintLayout) rootView, titleText, subtitleText,
          linkText, iconImage, frameContainer, refreshLayout);
    }
    // id names the first missing view in lookup order. For example, if both texts are found but
    // the link text is not, the message ends in id/fragment_invite_model_link_link_text, whatever
    // else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
