/*
 * Binds the dialog_gl_ad layout. inflate builds the tree from that resource and passes its root to
 * bind. bind looks up a LinearLayout, an AppCompatTextView title, an AppCompatImageView icon, a
 * Material ShapeableImageView cover and a TextView description. It then wraps them with the root
 * cast to ConstraintLayout. Each lookup must succeed in turn, and the first missing id ends bind
 * with a NullPointerException carrying its resource name.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogGlAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * A Material ShapeableImageView clips its image to its shape appearance, for example rounded
   * corners.
   */
  @NonNull
  public final ShapeableImageView imageCover;

  @NonNull
  public final TextView textDescription;

  public DialogGlAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatImageView imageIcon, @NonNull ShapeableImageView imageCover,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.textTitle = textTitle;
    this.imageIcon = imageIcon;
    this.imageCover = imageCover;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root's layout_ attributes are not
   * applied.
   */
  @NonNull
  public static DialogGlAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached makes the inflater return the layout root for bind. Attaching is then
   * done with addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogGlAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gl_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlAdBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // A break leaves id at the lookup that returned null, so the message names that view and no
    // later lookup runs.
    missingId: {
      id = R.id.dialog_exchange_card_tips_image_icon;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.dialog_gl_ad_text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.dialog_gl_ad_image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.dialog_gl_ad_image_cover;
      ShapeableImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.dialog_gl_ad_text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // Reached only when all five children were found; a root other than ConstraintLayout throws
      // ClassCastException here.
      return new DialogGlAdBinding((ConstraintLayout) rootView, layoutContent, textTitle, imageIcon,
          imageCover, textDescription);
    }
    // getResourceName fails with Resources.NotFoundException if the id is not in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
