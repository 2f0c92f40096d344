/*
 * Maps this module's six data-binding layouts to their generated binding classes. getDataBinder
 * turns a layout resource id into a small type number through LAYOUT_TYPES, checks the root view's
 * tag against the one expected string for that layout, and then builds the binding. LayoutIdLookup
 * does the reverse, from tag to layout id. Layouts from other modules are left to the mappers
 * listed by collectDependencies, so this class returns null or 0 for anything it does not own.
 */
package com.melririx.mymain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melririx.mymain.databinding.ActivityMainBindingImpl;
import com.melririx.mymain.databinding.ActivitySplashBindingImpl;
import com.melririx.mymain.databinding.DialogDisagreeBindingImpl;
import com.melririx.mymain.databinding.DialogMainVipOpenBindingImpl;
import com.melririx.mymain.databinding.DialogSplashBindingImpl;
import com.melririx.mymain.databinding.FragmentWaterMarkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The type numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module".
   */
  public static final int LAYOUT_ACTIVITY_MAIN = 1;
  public static final int LAYOUT_ACTIVITY_SPLASH = 2;
  public static final int LAYOUT_DIALOG_DISAGREE = 3;
  public static final int LAYOUT_DIALOG_MAIN_VIP_OPEN = 4;
  public static final int LAYOUT_DIALOG_SPLASH = 5;
  public static final int LAYOUT_FRAGMENT_WATER_MARK = 6;
  // 布局资源id -> 布局类型
  public static final SparseIntArray LAYOUT_TYPES = new SparseIntArray(6);

  static {
    LAYOUT_TYPES.put(R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
    LAYOUT_TYPES.put(R.layout.activity_splash, LAYOUT_ACTIVITY_SPLASH);
    LAYOUT_TYPES.put(R.layout.dialog_disagree, LAYOUT_DIALOG_DISAGREE);
    LAYOUT_TYPES.put(R.layout.dialog_main_vip_open, LAYOUT_DIALOG_MAIN_VIP_OPEN);
    LAYOUT_TYPES.put(R.layout.dialog_splash, LAYOUT_DIALOG_SPLASH);
    LAYOUT_TYPES.put(R.layout.fragment_water_mark, LAYOUT_FRAGMENT_WATER_MARK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These are the library and feature-module mappers that data binding consults for layouts this
    // mapper does not know. The capacity matches the eight entries.
    ArrayList<DataBinderMapper> list = new ArrayList<>(8);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.chad.library.DataBinderMapperImpl());
    list.add(new com.valrotia.base.DataBinderMapperImpl());
    list.add(new com.melririx.changeicon.DataBinderMapperImpl());
    list.add(new com.melririx.clockz.DataBinderMapperImpl());
    list.add(new com.melririx.modelmain.DataBinderMapperImpl());
    list.add(new com.melririx.wallpaperstatic.DataBinderMapperImpl());
    list.add(new com.melririx.walltrend.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Only id 0 ("_all") is registered, so any other id yields null from SparseArray.get.
    return BrIdNames.NAMES.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here and skips straight to return null.
    int layoutType = LAYOUT_TYPES.get(layoutId);
    if (layoutType > 0) {
      Object tag = view.getTag();
      // A binding layout's root carries a tag, so a missing tag means the view was not inflated
      // from a data-binding layout.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (layoutType) {
        case LAYOUT_ACTIVITY_MAIN:
          // The tag must match exactly; any other value throws instead of building a binding for
          // the wrong view structure.
          if (!"layout/activity_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          return new ActivityMainBindingImpl(component, view);
        case LAYOUT_ACTIVITY_SPLASH:
          if (!"layout/activity_splash_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          return new ActivitySplashBindingImpl(component, view);
        case LAYOUT_DIALOG_DISAGREE:
          if (!"layout/dialog_disagree_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_disagree is invalid. Received: " + tag);
          }
          return new DialogDisagreeBindingImpl(component, view);
        case LAYOUT_DIALOG_MAIN_VIP_OPEN:
          if (!"layout/dialog_main_vip_open_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_main_vip_open is invalid. Received: "
                    + tag);
          }
          return new DialogMainVipOpenBindingImpl(component, view);
        case LAYOUT_DIALOG_SPLASH:
          if (!"layout/dialog_splash_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
          }
          return new DialogSplashBindingImpl(component, view);
        case LAYOUT_FRAGMENT_WATER_MARK:
          if (!"layout/fragment_water_mark_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_water_mark is invalid. Received: "
                    + tag);
          }
          return new FragmentWaterMarkBindingImpl(component, view);
        // A type with no case here falls through to return null.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.TAG_TO_LAYOUT_ID.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these six layouts is handled as multi-root, so this overload only throws when the
    // first view of a known layout has no tag, and otherwise always returns null.
    if (views != null && views.length != 0 && LAYOUT_TYPES.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class LayoutIdLookup {
    /**
     * The keys must match the tag strings checked in getDataBinder, or tag and layout-id lookups
     * would disagree.
     */
    public static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<>(6);

    static {
      TAG_TO_LAYOUT_ID.put("layout/activity_main_0", R.layout.activity_main);
      TAG_TO_LAYOUT_ID.put("layout/activity_splash_0", R.layout.activity_splash);
      TAG_TO_LAYOUT_ID.put("layout/dialog_disagree_0", R.layout.dialog_disagree);
      TAG_TO_LAYOUT_ID.put("layout/dialog_main_vip_open_0", R.layout.dialog_main_vip_open);
      TAG_TO_LAYOUT_ID.put("layout/dialog_splash_0", R.layout.dialog_splash);
      TAG_TO_LAYOUT_ID.put("layout/fragment_water_mark_0", R.layout.fragment_water_mark);
    }
  }

  public static class BrIdNames {
    /**
     * This holds the BR field names that convertBrIdToString looks up by id.
     */
    public static final SparseArray<String> NAMES = new SparseArray<>(1);

    static {
      NAMES.put(0, "_all");
    }
  }
}
