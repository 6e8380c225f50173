/*
 * Resolves data-binding classes for this module's eight layouts. Two tables work together:
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local case number for the switch in
 * getDataBinder, and InnerLayoutIdLookup turns a root view's tag string back into that R.layout id
 * for getLayoutId. getDataBinder checks that the view's tag equals the layout's "_0" tag before
 * building the matching binding class. InnerBrLookup maps binding variable ids to names, and
 * collectDependencies returns mappers from other libraries.
 */
package com.torrolix.crazyworklife;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrolix.crazyworklife.databinding.ActivityExchangeCardListBindingImpl;
import com.torrolix.crazyworklife.databinding.ActivityExchangeDefaultBindingImpl;
import com.torrolix.crazyworklife.databinding.ActivityExchangeWechatBindingImpl;
import com.torrolix.crazyworklife.databinding.ActivityInviteBindingImpl;
import com.torrolix.crazyworklife.databinding.ActivityMainBindingImpl;
import com.torrolix.crazyworklife.databinding.ActivitySkinBindingImpl;
import com.torrolix.crazyworklife.databinding.LayoutHeadBindingImpl;
import com.torrolix.crazyworklife.databinding.LayoutMainHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so a
   * result of 0 can only mean that the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYEXCHANGECARDLIST = 1;

  private static final int LAYOUT_ACTIVITYEXCHANGEDEFAULT = 2;

  private static final int LAYOUT_ACTIVITYEXCHANGEWECHAT = 3;

  private static final int LAYOUT_ACTIVITYINVITE = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYSKIN = 6;

  private static final int LAYOUT_LAYOUTHEAD = 7;

  private static final int LAYOUT_LAYOUTMAINHEAD = 8;

  /**
   * Keys are R.layout ids and values are the local case numbers above, sized for the eight
   * entries. It is filled only in the static block, so a new layout needs an entry here, in
   * InnerLayoutIdLookup and in the switch.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_card_list, LAYOUT_ACTIVITYEXCHANGECARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_default, LAYOUT_ACTIVITYEXCHANGEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_wechat, LAYOUT_ACTIVITYEXCHANGEWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin, LAYOUT_ACTIVITYSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_head, LAYOUT_LAYOUTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_head, LAYOUT_LAYOUTMAINHEAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id not in the table gives 0, so the switch is skipped and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a view without a tag is treated as an error rather than a miss: it
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXCHANGECARDLIST: {
          // The tag must equal this layout's exact string. For example, a view inflated from
          // activity_main but passed with the id of activity_exchange_default reaches case 2,
          // fails the equals check and throws IllegalArgumentException naming the received tag.
          // Every case below follows the same pattern.
          if ("layout/activity_exchange_card_list_0".equals(tag)) {
            return new ActivityExchangeCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEDEFAULT: {
          if ("layout/activity_exchange_default_0".equals(tag)) {
            return new ActivityExchangeDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEWECHAT: {
          if ("layout/activity_exchange_wechat_0".equals(tag)) {
            return new ActivityExchangeWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKIN: {
          if ("layout/activity_skin_0".equals(tag)) {
            return new ActivitySkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEAD: {
          if ("layout/layout_head_0".equals(tag)) {
            return new LayoutHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINHEAD: {
          if ("layout/layout_main_head_0".equals(tag)) {
            return new LayoutMainHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that is not in the table, since each of the eight cases either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws; otherwise
      // the method still returns null, because no case here builds a binding from a view array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the switch tags: "layout/activity_invite_0" yields
    // R.layout.activity_invite, while an unknown tag yields 0, the same value returned for null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 and 2, because SparseArray.get is called without a
    // default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and three new mapper instances are built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hi.dhl.binding.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Keys 0 to 2 are binding variable ids, and convertBrIdToString reads their names from here.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "inviteviewmodel");
      sKeys.put(2, "userviewmodel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings compared in getDataBinder, or a layout that getLayoutId
     * finds here would be rejected there.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_exchange_card_list_0", R.layout.activity_exchange_card_list);
      sKeys.put("layout/activity_exchange_default_0", R.layout.activity_exchange_default);
      sKeys.put("layout/activity_exchange_wechat_0", R.layout.activity_exchange_wechat);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_skin_0", R.layout.activity_skin);
      sKeys.put("layout/layout_head_0", R.layout.layout_head);
      sKeys.put("layout/layout_main_head_0", R.layout.layout_main_head);
    }
  }
}
