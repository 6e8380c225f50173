/*
 * Binds item_skin_user, a LinearLayout with an ImageView (ivSkinBg) and a SkinButtonView (vBtn).
 * Four of these are wrapped as nested holders by FragmentUserSkinPager1Binding. A missing child
 * thrown from this bind stops that outer bind as well.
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
 * Binding for item_skin_user, written in the form the view-binding compiler generates.
 */
public final class ItemSkinUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSkinBg;

  /**
   * SkinButtonView comes from the app's widget package. bind types the lookup as that class, so a
   * view of another type under this id fails with a ClassCastException.
   */
  @NonNull
  public final SkinButtonView vBtn;

  public ItemSkinUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSkinBg, @NonNull SkinButtonView vBtn) {
    this.rootView = rootView;
    this.ivSkinBg = ivSkinBg;
    this.vBtn = vBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_skin_user, parent, false);
    // If true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinUserBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names ivSkinBg.
      id = R.id.ivSkinBg;
      ImageView ivSkinBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSkinBg == null) {
        break missingId;
      }

      id = R.id.vBtn;
      SkinButtonView vBtn = ViewBindings.findChildViewById(rootView, id);
      if (vBtn == null) {
        break missingId;
      }

      // Built only when both children were found. The root must be a LinearLayout for the cast.
      return new ItemSkinUserBinding((LinearLayout) rootView, ivSkinBg, vBtn);
    }
    // The message names the inner id. Callers binding this as a nested item see this text, not
    // their own outer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
