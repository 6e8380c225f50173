/*
 * Holds typed references to the views of the activity_exchange_record layout: a ConstraintLayout
 * root with back and filter buttons, a status icon, a list and a refresh container. inflate
 * creates the tree and passes it to bind. bind finds the five children by ID, one after another,
 * and either returns a filled instance or throws, naming the first ID that is absent.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torrolix.crazyworklife.R;

public final class ActivityExchangeRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageFilterView backButton;

  @NonNull
  public final ImageFilterView filterButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  public ActivityExchangeRecordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageFilterView backButton, @NonNull ImageFilterView filterButton,
      @NonNull ImageView statusIcon, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.filterButton = filterButton;
    this.statusIcon = statusIcon;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind was given, cast to ConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The manual addView keeps the returned root as the layout's own
    // view, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. When a lookup returns null, break exits with the ID of that
    // view left in id for the exception message.
    missingId: {
      id = R.id.activity_exchange_list_back_button;
      ImageFilterView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.activity_exchange_record_filter_button;
      ImageFilterView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.activity_exchange_list_empty_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.activity_exchange_list_list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.activity_exchange_list_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ActivityExchangeRecordBinding((ConstraintLayout) rootView, backButton, filterButton,
          statusIcon, listView, refreshLayout);
    }
    // getResourceName gives the package-qualified name of the missing ID. For example, when the
    // filter lookup fails, the message ends with activity_exchange_record_filter_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
