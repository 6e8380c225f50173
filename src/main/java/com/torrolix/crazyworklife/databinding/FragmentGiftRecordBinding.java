/*
 * Binds the fragment_gift_record layout to typed fields: a SmartRefreshLayout root and one
 * RecyclerView inside it. inflate builds the view tree and passes it to bind, which reuses the
 * root as the refresh layout and finds the list by id.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGiftRecordBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * Always the same object as rootView, because bind takes it from the root rather than from an id
   * lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recordList;

  public FragmentGiftRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recordList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so a given parent only supplies layout
    // params; with attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gift_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // This cast comes before the lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.fragment_gift_record_record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      return new FragmentGiftRecordBinding((SmartRefreshLayout) rootView, refreshLayout, recordList
          );
    }
    // Reached only by the break, so the message names the list's id, ending in
    // id/fragment_gift_record_record_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
