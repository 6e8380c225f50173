/*
 * Binds fragment_user_skin_pager2, a LinearLayout with two included item_skin_user_more layouts,
 * mItem5 and mItem6. Each included root is found by id and wrapped by
 * ItemSkinUserMoreBinding.bind. So btnBg and btnSelect of each item are validated too, and a
 * missing one fails the whole bind.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;

/**
 * Binding for fragment_user_skin_pager2, written in the form the view-binding compiler generates.
 */
public final class FragmentUserSkinPager2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The item's views are read as mItem5.btnBg and mItem5.btnSelect.
   */
  @NonNull
  public final ItemSkinUserMoreBinding mItem5;

  @NonNull
  public final ItemSkinUserMoreBinding mItem6;

  public FragmentUserSkinPager2Binding(@NonNull LinearLayout rootView, @NonNull ItemSkinUserMoreBinding mItem5, @NonNull ItemSkinUserMoreBinding mItem6) {
    this.rootView = rootView;
    this.mItem5 = mItem5;
    this.mItem6 = mItem6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSkinPager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSkinPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the result is the layout root itself, matching the LinearLayout cast in bind.
    View root = inflater.inflate(R.layout.fragment_user_skin_pager2, parent, false);
    // A null parent with this flag set throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSkinPager2Binding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.mItem5;
      // Null from this lookup means the included item is absent, and the break records mItem5 as
      // the missing id.
      View mItem5 = ViewBindings.findChildViewById(rootView, id);
      if (mItem5 == null) {
        break missingId;
      }
      // Checks the inner btnBg and btnSelect. A failure there throws from the nested bind with
      // that inner id, before mItem6 is looked up.
      ItemSkinUserMoreBinding binding_mItem5 = ItemSkinUserMoreBinding.bind(mItem5);

      id = R.id.mItem6;
      View mItem6 = ViewBindings.findChildViewById(rootView, id);
      if (mItem6 == null) {
        break missingId;
      }
      ItemSkinUserMoreBinding binding_mItem6 = ItemSkinUserMoreBinding.bind(mItem6);

      // Reached only when both items and their inner views were found.
      return new FragmentUserSkinPager2Binding((LinearLayout) rootView, binding_mItem5, binding_mItem6);
    }
    // id names whichever outer item was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
