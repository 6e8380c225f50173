/*
 * Binds include_upgrade_skill: a ConstraintLayout root containing an ImageView (boxView), a
 * RecyclerView (mSkillRecyclerView) and a SmartRefreshLayout from the scwang smart refresh library
 * (mSkillRefreshLayout). bind looks up the three children in declaration order and fails on the
 * first one missing. The holder exposes them as final public fields for callers to configure.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.torrolix.crazyworklife.R;

/**
 * Binding for include_upgrade_skill, written in the form the view-binding compiler generates.
 */
public final class IncludeUpgradeSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the other children. Without a view of this id, bind throws before the lists are
   * looked up.
   */
  @NonNull
  public final ImageView boxView;

  @NonNull
  public final RecyclerView mSkillRecyclerView;

  /**
   * Refresh container from the scwang library. Declared as a separate field from the RecyclerView,
   * so each can be reached directly without walking the tree.
   */
  @NonNull
  public final SmartRefreshLayout mSkillRefreshLayout;

  /**
   * Keeps the given references without checks. bind is the path that guarantees none is null.
   */
  public IncludeUpgradeSkillBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView boxView, @NonNull RecyclerView mSkillRecyclerView, @NonNull SmartRefreshLayout mSkillRefreshLayout) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.mSkillRecyclerView = mSkillRecyclerView;
    this.mSkillRefreshLayout = mSkillRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUpgradeSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUpgradeSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's ConstraintLayout root as the return value.
    // The parent is only a source of layout parameters.
    View root = inflater.inflate(R.layout.include_upgrade_skill, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUpgradeSkillBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.boxView;
      ImageView boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      // If boxView was found but this lookup returns null, id now holds R.id.mSkillRecyclerView,
      // and the message names it.
      id = R.id.mSkillRecyclerView;
      RecyclerView mSkillRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mSkillRecyclerView == null) {
        break missingId;
      }

      // A view with this id that is not a SmartRefreshLayout causes a ClassCastException at
      // assignment, not the missing-view error.
      id = R.id.mSkillRefreshLayout;
      SmartRefreshLayout mSkillRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSkillRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new IncludeUpgradeSkillBinding((ConstraintLayout) rootView, boxView, mSkillRecyclerView, mSkillRefreshLayout);
    }
    // getResourceName gives the package:id/name form used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
