/*
 * Binds the tips dialog layout: an icon, a title view, a check box, tip text inside a
 * NestedScrollView, an image filter view and a plain view, all under a ConstraintLayout root.
 * Callers get a binding from inflate or bind. bind searches for each of the seven children in
 * order and either returns them together or throws, naming the first missing id. getRoot hands
 * back the root for display.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.widget.TitleView;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CheckBox noTypeView;

  /**
   * tipText and tipsScroll are separate lookups, so the text must carry its own id even if it sits
   * inside the scroll view; the lookup searches nested children too.
   */
  @NonNull
  public final TextView tipText;

  @NonNull
  public final NestedScrollView tipsScroll;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ImageFilterView imageFilterView;

  /**
   * Declared as View, so the lookup accepts whatever view type has the id named view.
   */
  @NonNull
  public final View view;

  public DialogTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull CheckBox noTypeView, @NonNull TextView tipText,
      @NonNull NestedScrollView tipsScroll, @NonNull TitleView titleView,
      @NonNull ImageFilterView imageFilterView, @NonNull View view) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.noTypeView = noTypeView;
    this.tipText = tipText;
    this.tipsScroll = tipsScroll;
    this.titleView = titleView;
    this.imageFilterView = imageFilterView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params; the caller adds getRoot() where it is
   * needed.
   */
  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return. Since id is set before each lookup, the throw
    // below reports the exact missing child, for example dialog_tips_tips_scroll if the first
    // three lookups succeeded.
    missingId: {
      id = R.id.dialog_tips_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.dialog_tips_no_type_view;
      CheckBox noTypeView = ViewBindings.findChildViewById(rootView, id);
      if (noTypeView == null) {
        break missingId;
      }

      id = R.id.dialog_tips_tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.dialog_tips_tips_scroll;
      NestedScrollView tipsScroll = ViewBindings.findChildViewById(rootView, id);
      if (tipsScroll == null) {
        break missingId;
      }

      id = R.id.dialog_tips_title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.dialog_tips_image_filter_view;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Seven non-null views reach here; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new DialogTipsBinding((ConstraintLayout) rootView, iconImage, noTypeView, tipText,
          tipsScroll, titleView, imageFilterView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
