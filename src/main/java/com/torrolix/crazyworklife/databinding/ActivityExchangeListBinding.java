/*
 * Holds typed references to the views of the activity_exchange_list layout: seven named children
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind looks up each
 * child by ID in a fixed order and either returns a filled instance or throws, naming the first ID
 * it could not find. This class binds no data; it only collects the views.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrolix.crazyworklife.R;

public final class ActivityExchangeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageFilterView backButton;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageFilterView filterButton;

  @NonNull
  public final ImageView helpIcon;

  /**
   * Only bind calls this, after each lookup has returned a view, so no reference is null.
   */
  public ActivityExchangeListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageFilterView backButton, @NonNull ImageView emptyIcon,
      @NonNull RecyclerView listView, @NonNull LinearLayout headerLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageFilterView filterButton,
      @NonNull ImageView helpIcon) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.emptyIcon = emptyIcon;
    this.listView = listView;
    this.headerLayout = headerLayout;
    this.refreshLayout = refreshLayout;
    this.filterButton = filterButton;
    this.helpIcon = helpIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, already cast to ConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static ActivityExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind always receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_exchange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup. At the first null, break leaves the block with id
    // still holding the missing ID, which the error below uses.
    missingId: {
      id = R.id.activity_exchange_list_back_button;
      // findChildViewById searches the descendants of rootView for this ID.
      ImageFilterView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.activity_exchange_list_empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.activity_exchange_list_list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.activity_exchange_list_header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.activity_exchange_list_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.activity_exchange_list_filter_button;
      ImageFilterView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.activity_exchange_list_help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new ActivityExchangeListBinding((ConstraintLayout) rootView, backButton, emptyIcon,
          listView, headerLayout, refreshLayout, filterButton, helpIcon);
    }
    // Example: if the help icon is absent, id still holds its ID, and the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
