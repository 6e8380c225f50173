/*
 * Binds item_skin_user_more, a LinearLayout with an ImageView (btnBg) and a SkinButtonView
 * (btnSelect). FragmentUserSkinPager2Binding wraps two included copies of it. Each copy is
 * validated by this bind, which throws on the first absent child.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.widget.SkinButtonView;

/**
 * Binding for item_skin_user_more, written in the form the view-binding compiler generates.
 */
public final class ItemSkinUserMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBg;

  /**
   * SkinButtonView is a custom widget. The lookup in bind is typed to it, so another view class
   * under this id fails with a ClassCastException.
   */
  @NonNull
  public final SkinButtonView btnSelect;

  public ItemSkinUserMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBg, @NonNull SkinButtonView btnSelect) {
    this.rootView = rootView;
    this.btnBg = btnBg;
    this.btnSelect = btnSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout's LinearLayout root instead of the parent.
    View root = inflater.inflate(R.layout.item_skin_user_more, parent, false);
    // Setting the flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinUserMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      // Looked up first, so if both children are missing the error names btnBg.
      id = R.id.btnBg;
      ImageView btnBg = ViewBindings.findChildViewById(rootView, id);
      if (btnBg == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      SkinButtonView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout. That holds for both the inflated and
      // the included case only if the layout's top element is one.
      return new ItemSkinUserMoreBinding((LinearLayout) rootView, btnBg, btnSelect);
    }
    // Only reached after a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
