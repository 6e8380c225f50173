/*
 * Binds the photo-view dialog layout, holding its root, a background image and a PhotoView.
 * inflate builds the layout, bind looks up the two children in order and throws if either is
 * missing, and getRoot returns the top-level ConstraintLayout.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.torrolix.crazyworklife.R;

public final class DialogPhotoViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final PhotoView photoView;

  public DialogPhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is added after inflation, so the
   * method still returns a binding for the layout root.
   */
  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The background image is found under the id activity_exchange_list_empty_icon, so this
      // layout must contain a view with that id; renaming it in the layout breaks bind.
      id = R.id.activity_exchange_list_empty_icon;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.dialog_photo_view_photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast requires a ConstraintLayout
      // root.
      return new DialogPhotoViewBinding((ConstraintLayout) rootView, ivBackground, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
