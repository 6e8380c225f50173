/*
 * Binds the fragment_exchange_record layout to typed fields: a SmartRefreshLayout root and one
 * RecyclerView inside it. inflate builds the view tree and passes it to bind, which finds the list
 * by id and reuses the root as the refresh layout.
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

public final class FragmentExchangeRecordBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recordList;

  /**
   * Always the same object as rootView, because bind takes it from the root rather than from an id
   * lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentExchangeRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recordList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so a given parent only supplies layout
    // params; attaching happens below, and with attachToParent true a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_exchange_record_record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      // Throws ClassCastException if bind gets a root that is not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentExchangeRecordBinding((SmartRefreshLayout) rootView, recordList,
          refreshLayout);
    }
    // Reached only by the break, so id still holds the list's id and the message names it, ending
    // in id/fragment_exchange_record_record_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
