/*
 * Binds fragment_skin_pager1, a LinearLayout that holds four included item_skin_theme layouts with
 * the ids mItem1 to mItem4. For each id, bind finds the included root view and wraps it in an
 * ItemSkinThemeBinding, so the child views of each item are reached through that nested holder.
 * Items are checked in order, one to four, and the first missing one ends the search with an
 * exception.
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
 * Binding for fragment_skin_pager1, written in the form the view-binding compiler generates.
 */
public final class FragmentSkinPager1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested holder, not a view. The item's image and button are reached as mItem1.ivSkin and
   * mItem1.btnInfo, and the item root as mItem1.getRoot().
   */
  @NonNull
  public final ItemSkinThemeBinding mItem1;

  @NonNull
  public final ItemSkinThemeBinding mItem2;

  @NonNull
  public final ItemSkinThemeBinding mItem3;

  @NonNull
  public final ItemSkinThemeBinding mItem4;

  public FragmentSkinPager1Binding(@NonNull LinearLayout rootView, @NonNull ItemSkinThemeBinding mItem1, @NonNull ItemSkinThemeBinding mItem2, @NonNull ItemSkinThemeBinding mItem3, @NonNull ItemSkinThemeBinding mItem4) {
    this.rootView = rootView;
    this.mItem1 = mItem1;
    this.mItem2 = mItem2;
    this.mItem3 = mItem3;
    this.mItem4 = mItem4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkinPager1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinPager1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, which bind needs in order to cast
    // it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_skin_pager1, parent, false);
    // Needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkinPager1Binding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.mItem1;
      // Typed as View because the id belongs to the root of the included layout, which the nested
      // bind then checks.
      View mItem1 = ViewBindings.findChildViewById(rootView, id);
      if (mItem1 == null) {
        break missingId;
      }
      // The nested bind looks up ivSkin and btnInfo inside this item. If one is missing, that call
      // throws its own NullPointerException naming the inner id, before mItem2 is ever looked up.
      ItemSkinThemeBinding binding_mItem1 = ItemSkinThemeBinding.bind(mItem1);

      id = R.id.mItem2;
      View mItem2 = ViewBindings.findChildViewById(rootView, id);
      if (mItem2 == null) {
        break missingId;
      }
      ItemSkinThemeBinding binding_mItem2 = ItemSkinThemeBinding.bind(mItem2);

      id = R.id.mItem3;
      View mItem3 = ViewBindings.findChildViewById(rootView, id);
      if (mItem3 == null) {
        break missingId;
      }
      ItemSkinThemeBinding binding_mItem3 = ItemSkinThemeBinding.bind(mItem3);

      id = R.id.mItem4;
      View mItem4 = ViewBindings.findChildViewById(rootView, id);
      if (mItem4 == null) {
        break missingId;
      }
      ItemSkinThemeBinding binding_mItem4 = ItemSkinThemeBinding.bind(mItem4);

      // Reached only after all four items and their inner views are found.
      return new FragmentSkinPager1Binding((LinearLayout) rootView, binding_mItem1, binding_mItem2, binding_mItem3, binding_mItem4);
    }
    // This message covers only the outer item ids. A failure inside an item is reported by
    // ItemSkinThemeBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
