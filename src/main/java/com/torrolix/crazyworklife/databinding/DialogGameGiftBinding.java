/*
 * Binds the dialog_game_gift layout. inflate builds the tree from that resource and passes its
 * root to bind. bind finds a banner ImageFilterView, a RadioGroup, the app's TitleView, a
 * ViewPager2 and two RadioButtons by id. It then builds the binding around the root cast to
 * ConstraintLayout. The buttons get fields of their own, apart from radioGroup. A missing child
 * makes bind throw a NullPointerException naming its resource.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.widget.TitleView;

public final class DialogGameGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageBanner;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed as the app's TitleView, so the view at this id in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Found by R.id.tabOpen, an id without the dialog_game_gift_ prefix that the other children use;
   * renaming it in the layout must be mirrored in bind.
   */
  @NonNull
  public final RadioButton radioFirst;

  /**
   * Found by R.id.tabRecord, which, like tabOpen, does not follow the layout's id prefix.
   */
  @NonNull
  public final RadioButton radioSecond;

  /**
   * Holds the given views as they are; nothing checks them for null or for a shared parent.
   */
  public DialogGameGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageBanner, @NonNull RadioGroup radioGroup,
      @NonNull TitleView titleView, @NonNull ViewPager2 viewPager, @NonNull RadioButton radioFirst,
      @NonNull RadioButton radioSecond) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
    this.radioGroup = radioGroup;
    this.titleView = titleView;
    this.viewPager = viewPager;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that bind receives the layout root. It attaches by hand only when
   * asked, which needs a non-null parent.
   */
  @NonNull
  public static DialogGameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // The lookups run in the order banner, radio group, title, pager, tabOpen, tabRecord, and the
    // first one that fails sets the id reported below.
    missingId: {
      id = R.id.dialog_game_gift_image_banner;
      ImageFilterView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.dialog_game_gift_radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.dialog_game_gift_title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.dialog_game_gift_view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The R id space is shared by the module's layouts, so any descendant of rootView that
      // carries tabOpen satisfies this lookup.
      id = R.id.tabOpen;
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.tabRecord;
      RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogGameGiftBinding((ConstraintLayout) rootView, imageBanner, radioGroup,
          titleView, viewPager, radioFirst, radioSecond);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
