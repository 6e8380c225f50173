/*
 * Binds the settings dialog layout: a title view, two check boxes and three gift images under a
 * ConstraintLayout root. bind fills six locals in a fixed order and returns a binding only if each
 * one was found; otherwise the first missing id is turned into a resource name and thrown. The
 * inflate overloads just create the layout and hand its root to bind, so the same checks apply
 * whichever entry point a caller uses.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.widget.TitleView;

public final class DialogSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox2;

  /**
   * imageGift1 must be an ImageFilterView in the layout, while the other two gift images accept
   * any ImageView.
   */
  @NonNull
  public final ImageFilterView imageGift1;

  @NonNull
  public final ImageView imageGift2;

  @NonNull
  public final ImageView imageGift3;

  public DialogSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TitleView titleView,
      @NonNull CheckBox checkBox, @NonNull CheckBox checkBox2,
      @NonNull ImageFilterView imageGift1, @NonNull ImageView imageGift2,
      @NonNull ImageView imageGift3) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.checkBox = checkBox;
    this.checkBox2 = checkBox2;
    this.imageGift1 = imageGift1;
    this.imageGift2 = imageGift2;
    this.imageGift3 = imageGift3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after a break, so it names the view that
    // was missing. For example, if both check boxes exist but dialog_setting_image_gift1 does not,
    // the break after that lookup leaves id at that value.
    missingId: {
      id = R.id.dialog_setting_title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.dialog_setting_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dialog_setting_check_box2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.dialog_setting_image_gift1;
      ImageFilterView imageGift1 = ViewBindings.findChildViewById(rootView, id);
      if (imageGift1 == null) {
        break missingId;
      }

      id = R.id.dialog_setting_image_gift2;
      ImageView imageGift2 = ViewBindings.findChildViewById(rootView, id);
      if (imageGift2 == null) {
        break missingId;
      }

      id = R.id.dialog_setting_image_gift3;
      ImageView imageGift3 = ViewBindings.findChildViewById(rootView, id);
      if (imageGift3 == null) {
        break missingId;
      }

      // The two check boxes are kept as separate fields in layout order; the cast demands a
      // ConstraintLayout root.
      return new DialogSettingBinding((ConstraintLayout) rootView, titleView, checkBox, checkBox2,
          imageGift1, imageGift2, imageGift3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
