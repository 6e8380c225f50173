/*
 * Wraps the views of the activity_exchange_card_record layout in final fields: a radio group with
 * three radio buttons, a ViewPager2, a TitleView and an ImageFilterView. inflate expands the
 * layout without attaching it, optionally adds it to the parent, and passes the root to bind. bind
 * looks up the seven children in a fixed order and throws on the first missing one. Otherwise it
 * builds the binding, with the root cast to ConstraintLayout.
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

public final class ActivityExchangeCardRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageFilterView backImage;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RadioButton firstTab;

  @NonNull
  public final RadioButton secondTab;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RadioButton thirdTab;

  /**
   * Stores its arguments unchecked; the non-null guarantees hold only for instances built by bind,
   * which calls this only after all seven lookups succeed.
   */
  public ActivityExchangeCardRecordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageFilterView backImage, @NonNull RadioGroup tabGroup,
      @NonNull TitleView titleView, @NonNull RadioButton firstTab, @NonNull RadioButton secondTab,
      @NonNull ViewPager2 viewPager, @NonNull RadioButton thirdTab) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.tabGroup = tabGroup;
    this.titleView = titleView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.viewPager = viewPager;
    this.thirdTab = thirdTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityExchangeCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeCardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off because LayoutInflater would return the parent instead of the new root; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_exchange_card_record, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeCardRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed check breaks out with id naming the missing view; for example, if tabGroup is
    // absent, id holds R.id.tabGroup, and titleView and the later views are never searched.
    missingId: {
      id = R.id.backImage;
      ImageFilterView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.first_tab;
      // The buttons are found from the root like every other view, so the lookup does not depend
      // on them sitting inside tabGroup.
      RadioButton firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.second_tab;
      RadioButton secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view of another class under this id throws ClassCastException at this assignment instead
      // of breaking out.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.third_tab;
      RadioButton thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; the three RadioButtons share a type, so
      // swapping two would compile and bind the wrong buttons.
      return new ActivityExchangeCardRecordBinding((ConstraintLayout) rootView, backImage, tabGroup,
          titleView, firstTab, secondTab, viewPager, thirdTab);
    }
    // Resolves to a name such as "com.torrolix.crazyworklife:id/backImage"; an id unknown to these
    // resources throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, because the successful path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
