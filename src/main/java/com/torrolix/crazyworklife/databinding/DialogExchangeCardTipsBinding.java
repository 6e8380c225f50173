/*
 * Binds the dialog_exchange_card_tips layout to typed fields. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind finds eleven required children by id in a
 * fixed order, casts the root to ConstraintLayout and hands all twelve views to the constructor.
 * Nothing is cached or shared between instances; each binding holds final references into the one
 * tree it was built from. If any child is missing, bind throws a NullPointerException whose
 * message carries that child's resource name.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;

/**
 * Each public field maps to one id looked up in bind, and the field type must match the view class
 * declared in the layout.
 */
public final class DialogExchangeCardTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view at this id must be that class
   * or a subclass.
   */
  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final TextView textDescription;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting it
   * hides or shows that set together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  /**
   * ImageFilterView is a ConstraintLayout ImageView subclass that adds image effects such as
   * saturation, contrast and rounded corners.
   */
  @NonNull
  public final ImageFilterView imageFilter;

  /**
   * Declared as a plain View, so any view class at the divider id satisfies the lookup; the layout
   * id ends in view_divider while the field is named divider.
   */
  @NonNull
  public final View divider;

  public DialogExchangeCardTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull AppCompatTextView textTitle,
      @NonNull TextView textDescription, @NonNull Group group, @NonNull ImageView imageCover,
      @NonNull TextView textStatus, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull ImageFilterView imageFilter, @NonNull View divider) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.textDescription = textDescription;
    this.group = group;
    this.imageCover = imageCover;
    this.textStatus = textStatus;
    this.progressBar = progressBar;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.imageFilter = imageFilter;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root's layout_ attributes from
   * the XML are not applied.
   */
  @NonNull
  public static DialogExchangeCardTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for LayoutParams during inflation; the view is attached afterwards by
   * hand when asked. A true attachToParent with a null parent throws a NullPointerException.
   */
  @NonNull
  public static DialogExchangeCardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange_card_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeCardTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // After a break, id holds the id of the first view not found; the views after it are never
    // looked up.
    missingId: {
      id = R.id.dialog_exchange_card_tips_image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.dialog_exchange_card_tips_text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.dialog_exchange_card_tips_text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.dialog_exchange_card_tips_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.dialog_exchange_card_tips_image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.dialog_exchange_card_tips_text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.dialog_exchange_card_tips_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.dialog_exchange_card_tips_layout_first;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.dialog_exchange_card_tips_layout_second;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.dialog_exchange_card_tips_image_filter;
      ImageFilterView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      // This is the last lookup; its local viewDivider becomes the divider field.
      id = R.id.dialog_exchange_card_tips_view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogExchangeCardTipsBinding((ConstraintLayout) rootView, imageIcon, textTitle,
          textDescription, group, imageCover, textStatus, progressBar, layoutFirst, layoutSecond,
          imageFilter, viewDivider);
    }
    // getResourceName gives the package:type/entry form of the id, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
