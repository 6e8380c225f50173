/*
 * Holds the store screen's root ConstraintLayout and four required children. inflate always
 * inflates R.layout.activity_store unattached, adds it to the parent only when asked, and then
 * calls bind. bind looks up each child by ID in a fixed order. It returns a binding only when all
 * four are found; otherwise it throws a NullPointerException naming the first missing ID.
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

import com.torrolix.crazyworklife.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView storeListView;

  @NonNull
  public final ImageView storeTopImage;

  public ActivityStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView storeListView,
      @NonNull ImageView storeTopImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.refresh = refresh;
    this.storeListView = storeListView;
    this.storeTopImage = storeTopImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added here when requested, so bind receives the
    // same root view either way. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break the value of id names the view that
    // was not found.
    missingId: {
      // The backgroundImage field is filled from the view with ID storeBackgroundImage, not from
      // an ID named backgroundImage.
      id = R.id.storeBackgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.storeListView;
      RecyclerView storeListView = ViewBindings.findChildViewById(rootView, id);
      if (storeListView == null) {
        break missingId;
      }

      id = R.id.storeTopImage;
      ImageView storeTopImage = ViewBindings.findChildViewById(rootView, id);
      if (storeTopImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new ActivityStoreBinding((ConstraintLayout) rootView, backgroundImage, refresh,
          storeListView, storeTopImage);
    }
    // getResourceName gives the full package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
