/*
 * Maps this module's four data-binding layouts to their generated binding classes, and gives the
 * reverse lookups the data-binding runtime asks for. A layout resource id is first turned into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag string then picks the
 * concrete Impl class. InnerLayoutIdLookup turns a tag back into a resource id, and InnerBrLookup
 * turns a BR id into its name. collectDependencies names three mappers from other libraries whose
 * layouts are resolved separately.
 */
package com.melririx.wallpaperstatic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melririx.wallpaperstatic.databinding.ActivityWallpaperBindingImpl;
import com.melririx.wallpaperstatic.databinding.FragmentPaperBindingImpl;
import com.melririx.wallpaperstatic.databinding.FragmentWalletStaticBindingImpl;
import com.melririx.wallpaperstatic.databinding.ItemWallPaperBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITYWALLPAPER = 1;

  public static final int LAYOUT_FRAGMENTPAPER = 2;

  public static final int LAYOUT_FRAGMENTWALLETSTATIC = 3;

  public static final int LAYOUT_ITEMWALLPAPER = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 can
   * mean "not a layout of this module".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper, LAYOUT_ACTIVITYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paper, LAYOUT_FRAGMENTPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_static, LAYOUT_FRAGMENTWALLETSTATIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wall_paper, LAYOUT_ITEMWALLPAPER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id outside the table the lookup yields 0, the branch is skipped and the method
    // returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Every view passed here must already carry its layout tag; a view without one is rejected
        // before any case is tried.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWALLPAPER: {
          // The match is exact, so a view tagged "layout/activity_wallpaper_1" for this layout id
          // throws rather than falling through to null.
          if ("layout/activity_wallpaper_0".equals(tag)) {
            return new ActivityWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAPER: {
          if ("layout/fragment_paper_0".equals(tag)) {
            return new FragmentPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETSTATIC: {
          if ("layout/fragment_wallet_static_0".equals(tag)) {
            return new FragmentWalletStaticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_static is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPER: {
          if ("layout/item_wall_paper_0".equals(tag)) {
            return new ItemWallPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wall_paper is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the tag presence is checked here, and every path returns null or throws, so none of
    // these four layouts is ever bound from a view array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0; for example "layout/fragment_paper_0" gives
    // R.layout.fragment_paper.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list of three mapper instances on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valrotia.base.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds only id 0, named "_all"; no layout here declares binding variables.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks in getDataBinder: the same four tag strings, each mapped to its
     * layout resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_wallpaper_0", com.melririx.wallpaperstatic.R.layout.activity_wallpaper);
      sKeys.put("layout/fragment_paper_0", com.melririx.wallpaperstatic.R.layout.fragment_paper);
      sKeys.put("layout/fragment_wallet_static_0", com.melririx.wallpaperstatic.R.layout.fragment_wallet_static);
      sKeys.put("layout/item_wall_paper_0", com.melririx.wallpaperstatic.R.layout.item_wall_paper);
    }
  }
}
