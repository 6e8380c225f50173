/*
 * Binds the fragment_skin_background layout, whose root is a ConstraintLayout, to typed fields: a
 * ViewPager2, two ImageFilterViews and two ImageViews. inflate builds the tree and passes it to
 * bind, which looks up all five children by id in a fixed order and throws at the first one that
 * is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torrolix.crazyworklife.R;

public final class FragmentSkinBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 skinPager;

  @NonNull
  public final ImageFilterView previewImage;

  @NonNull
  public final ImageFilterView thumbnailImage;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView overlayIcon;

  public FragmentSkinBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 skinPager, @NonNull ImageFilterView previewImage,
      @NonNull ImageFilterView thumbnailImage, @NonNull ImageView checkIcon,
      @NonNull ImageView overlayIcon) {
    this.rootView = rootView;
    this.skinPager = skinPager;
    this.previewImage = previewImage;
    this.thumbnailImage = thumbnailImage;
    this.checkIcon = checkIcon;
    this.overlayIcon = overlayIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkinBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a given parent only supplies layout
    // params; with attachToParent true parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_skin_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkinBackgroundBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_skin_background_skin_pager;
      // findChildViewById casts to the declared type at assignment, so a view of another class
      // under the id throws ClassCastException, not the missing-view exception.
      ViewPager2 skinPager = ViewBindings.findChildViewById(rootView, id);
      if (skinPager == null) {
        break missingId;
      }

      id = R.id.fragment_skin_background_preview_image;
      ImageFilterView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.fragment_skin_background_thumbnail_image;
      ImageFilterView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.fragment_skin_background_check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The last lookup; if every earlier view exists and this one does not, id ends as this id.
      id = R.id.fragment_skin_background_overlay_icon;
      ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups pass, so a non-ConstraintLayout root
      // throws ClassCastException only when every child is found.
      return new FragmentSkinBackgroundBinding((ConstraintLayout) rootView, skinPager,
          previewImage, thumbnailImage, checkIcon, overlayIcon);
    }
    // id names the first missing view in lookup order. For example, if the pager and preview image
    // are found but the thumbnail is not, the message ends in
    // id/fragment_skin_background_thumbnail_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
