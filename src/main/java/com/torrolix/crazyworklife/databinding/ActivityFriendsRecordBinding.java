/*
 * Binds the activity_friends_record layout to typed fields. inflate builds the view tree, and bind
 * looks up six required child views by id and passes them, with the root ConstraintLayout, to the
 * constructor. If any of those views is missing, bind throws a NullPointerException that names the
 * id, so every field of a built instance is set. Screen code then wires up the pager, the two
 * radio tabs in their group, the title bar and the filter image.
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

public final class ActivityFriendsRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView filterImage;

  @NonNull
  public final RadioButton firstTab;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RadioButton secondTab;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final TitleView titleView;

  public ActivityFriendsRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView filterImage, @NonNull RadioButton firstTab,
      @NonNull ViewPager2 pager, @NonNull RadioButton secondTab, @NonNull RadioGroup tabGroup,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.firstTab = firstTab;
    this.pager = pager;
    this.secondTab = secondTab;
    this.tabGroup = tabGroup;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens through addView below, so
    // bind always receives the layout's own root rather than the parent. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_friends_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order. When several views are missing, the exception names
      // filter_image first, then first_tab, and so on.
      id = R.id.filter_image;
      ImageFilterView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.first_tab;
      RadioButton firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.second_tab;
      RadioButton secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityFriendsRecordBinding((ConstraintLayout) rootView, filterImage, firstTab,
          pager, secondTab, tabGroup, titleView);
    }
    // getResourceName gives the id in its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
