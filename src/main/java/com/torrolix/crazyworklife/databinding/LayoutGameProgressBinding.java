/*
 * Gives typed access to the views of R.layout.layout_game_progress: a ConstraintLayout root
 * holding an ImageFilterView, title and value TextViews, a ProgressBar and an ImageView. inflate
 * creates the layout and delegates to bind. bind looks up each child by ID in a fixed order and
 * builds the binding only when all five are found. A missing child ends the search with a
 * NullPointerException that names that resource.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;

public final class LayoutGameProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView filterImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView valueText;

  public LayoutGameProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView filterImage, @NonNull TextView titleText,
      @NonNull ProgressBar progressBar, @NonNull ImageView iconImage, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_game_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameProgressBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the first view that was
    // not found; later views are not looked up at all.
    int id;
    // Each break leaves this labelled block and falls through to the error below. Reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.layout_game_progress_filter_image;
      ImageFilterView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.layout_game_progress_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.layout_game_progress_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.layout_game_progress_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layout_game_progress_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutGameProgressBinding((ConstraintLayout) rootView, filterImage, titleText,
          progressBar, iconImage, valueText);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message shows a
    // readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
