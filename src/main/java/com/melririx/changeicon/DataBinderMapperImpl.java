/*
 * Maps layout resource ids and root-view tags to the data-binding classes for seven layouts.
 * getDataBinder turns a layout id into a local code from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag, and builds the matching binding. getLayoutId goes the other way,
 * from a tag string to the layout id, through InnerLayoutIdLookup. Both tables are static and
 * filled once in static initialisers, so the seven entries in each must stay in step with the
 * switch cases.
 */
package com.melririx.changeicon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melririx.changeicon.databinding.ActivityMainBindingImpl;
import com.melririx.changeicon.databinding.ActivityShortCutLaunchBindingImpl;
import com.melririx.changeicon.databinding.DialogIconBindingImpl;
import com.melririx.changeicon.databinding.FragmentIconBindingImpl;
import com.melririx.changeicon.databinding.FragmentIconListBindingImpl;
import com.melririx.changeicon.databinding.ItemDialogSelectBindingImpl;
import com.melririx.changeicon.databinding.ItemIconBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not mapped here.
   */
  public static final int LAYOUT_ACTIVITYMAIN = 1;

  public static final int LAYOUT_ACTIVITYSHORTCUTLAUNCH = 2;

  public static final int LAYOUT_DIALOGICON = 3;

  public static final int LAYOUT_FRAGMENTICON = 4;

  public static final int LAYOUT_FRAGMENTICONLIST = 5;

  public static final int LAYOUT_ITEMDIALOGSELECT = 6;

  public static final int LAYOUT_ITEMICON = 7;

  /**
   * Sized for the seven layout entries put into it just below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_cut_launch, LAYOUT_ACTIVITYSHORTCUTLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_icon, LAYOUT_DIALOGICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_icon, LAYOUT_FRAGMENTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_icon_list, LAYOUT_FRAGMENTICONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_select, LAYOUT_ITEMDIALOGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon, LAYOUT_ITEMICON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_icon gives LAYOUT_ITEMICON (7), but a layout from another module
    // gives 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag cannot be matched, so it fails at once instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must equal the "_0" string exactly. A tag for another layout, or any other
          // value, reaches the throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHORTCUTLAUNCH: {
          if ("layout/activity_short_cut_launch_0".equals(tag)) {
            return new ActivityShortCutLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_short_cut_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGICON: {
          if ("layout/dialog_icon_0".equals(tag)) {
            return new DialogIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTICON: {
          if ("layout/fragment_icon_0".equals(tag)) {
            return new FragmentIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTICONLIST: {
          if ("layout/fragment_icon_list_0".equals(tag)) {
            return new FragmentIconListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_icon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSELECT: {
          if ("layout/item_dialog_select_0".equals(tag)) {
            return new ItemDialogSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICON: {
          if ("layout/item_icon_0".equals(tag)) {
            return new ItemIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
        }
      }
    }
    // Also reached when the layout id is not in the table, so the caller can try another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layout found in the table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check passes, this overload returns null for every layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both return 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Reading into an Integer and testing for null avoids unboxing a missing entry. For example,
    // "layout/item_icon_0" gives R.layout.item_icon and "layout/x_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new instances of the three library mappers and returns them with this
    // mapper's dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valrotia.base.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds one entry, id 0 to "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same "_0" tag strings that getDataBinder compares, each mapped to the layout id
     * that INTERNAL_LAYOUT_ID_LOOKUP maps back to a local code.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_short_cut_launch_0", R.layout.activity_short_cut_launch);
      sKeys.put("layout/dialog_icon_0", R.layout.dialog_icon);
      sKeys.put("layout/fragment_icon_0", R.layout.fragment_icon);
      sKeys.put("layout/fragment_icon_list_0", R.layout.fragment_icon_list);
      sKeys.put("layout/item_dialog_select_0", R.layout.item_dialog_select);
      sKeys.put("layout/item_icon_0", R.layout.item_icon);
    }
  }
}
