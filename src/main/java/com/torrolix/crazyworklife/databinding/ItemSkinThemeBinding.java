/*
 * Binds item_skin_theme, a LinearLayout holding an ImageView (ivSkin) and a SkinButtonView
 * (btnInfo). The class is also used as a nested holder: the skin pager bindings call bind on each
 * included item root. Its own missing-view errors therefore surface through those callers too.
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
 * Binding for item_skin_theme, written in the form the view-binding compiler generates.
 */
public final class ItemSkinThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSkin;

  /**
   * A custom view from the app's widget package. The lookup in bind casts to it, so a different
   * view class under this id fails with a ClassCastException.
   */
  @NonNull
  public final SkinButtonView btnInfo;

  public ItemSkinThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSkin, @NonNull SkinButtonView btnInfo) {
    this.rootView = rootView;
    this.ivSkin = ivSkin;
    this.btnInfo = btnInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's own root because attachToRoot is false. The parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_skin_theme, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinThemeBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.ivSkin;
      ImageView ivSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivSkin == null) {
        break missingId;
      }

      // Reached only when ivSkin was found. If btnInfo is missing, id holds R.id.btnInfo for the
      // message.
      id = R.id.btnInfo;
      SkinButtonView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      // Casts the given root to LinearLayout, so a caller passing an included item root of another
      // type fails here.
      return new ItemSkinThemeBinding((LinearLayout) rootView, ivSkin, btnInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
