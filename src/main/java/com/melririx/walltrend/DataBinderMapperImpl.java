/*
 * Lookups run in two steps. INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a local
 * constant from 1 to 7, and a switch on that constant checks the root view's tag string before
 * building the matching binding class. InnerLayoutIdLookup runs the other way, from tag string to
 * resource id, and InnerBrLookup maps BR ids to names. collectDependencies returns the mappers of
 * three other packages that this one depends on.
 */
package com.melririx.walltrend;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melririx.walltrend.databinding.ActivityPhoneWallpaperBindingImpl;
import com.melririx.walltrend.databinding.ActivityWallpaperTrendBindingImpl;
import com.melririx.walltrend.databinding.DialogSelectorBindingImpl;
import com.melririx.walltrend.databinding.FragmentCallBindingImpl;
import com.melririx.walltrend.databinding.FragmentPaperTrendBindingImpl;
import com.melririx.walltrend.databinding.FragmentWalletTrendBindingImpl;
import com.melririx.walltrend.databinding.ItemWallPaperTrendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves layout resource ids and tag strings to binding classes for com.melririx.walltrend layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  public static final int LAYOUT_ACTIVITYPHONEWALLPAPER = 1;

  public static final int LAYOUT_ACTIVITYWALLPAPERTREND = 2;

  public static final int LAYOUT_DIALOGSELECTOR = 3;

  public static final int LAYOUT_FRAGMENTCALL = 4;

  public static final int LAYOUT_FRAGMENTPAPERTREND = 5;

  public static final int LAYOUT_FRAGMENTWALLETTREND = 6;

  public static final int LAYOUT_ITEMWALLPAPERTREND = 7;

  /**
   * Sized for the seven layouts registered just below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melririx.walltrend.R.layout.activity_phone_wallpaper, LAYOUT_ACTIVITYPHONEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melririx.walltrend.R.layout.activity_wallpaper_trend, LAYOUT_ACTIVITYWALLPAPERTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melririx.walltrend.R.layout.dialog_selector, LAYOUT_DIALOGSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melririx.walltrend.R.layout.fragment_call, LAYOUT_FRAGMENTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melririx.walltrend.R.layout.fragment_paper_trend, LAYOUT_FRAGMENTPAPERTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melririx.walltrend.R.layout.fragment_wallet_trend, LAYOUT_FRAGMENTWALLETTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melririx.walltrend.R.layout.item_wall_paper_trend, LAYOUT_ITEMWALLPAPERTREND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_selector gives 3 and reaches the dialog_selector case, while an
    // id from another module gives 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A recognised layout whose root lacks a tag fails hard instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPHONEWALLPAPER: {
          // The tag must equal this exact string; any other value for this layout throws
          // IllegalArgumentException instead of falling back.
          if ("layout/activity_phone_wallpaper_0".equals(tag)) {
            return new ActivityPhoneWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERTREND: {
          if ("layout/activity_wallpaper_trend_0".equals(tag)) {
            return new ActivityWallpaperTrendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_trend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTOR: {
          if ("layout/dialog_selector_0".equals(tag)) {
            return new DialogSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALL: {
          if ("layout/fragment_call_0".equals(tag)) {
            return new FragmentCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAPERTREND: {
          if ("layout/fragment_paper_trend_0".equals(tag)) {
            return new FragmentPaperTrendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paper_trend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETTREND: {
          if ("layout/fragment_wallet_trend_0".equals(tag)) {
            return new FragmentWalletTrendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_trend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPERTREND: {
          if ("layout/item_wall_paper_trend_0".equals(tag)) {
            return new ItemWallPaperTrendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wall_paper_trend is invalid. Received: " + tag);
        }
      }
    }
    // Returning null for unknown layout ids means the caller has to look in other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For the seven known layouts this only checks that the first view carries a tag; no case
    // builds a multi-view binding, so this method returns null unless that check throws.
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
    if (tag == null) {
      // Both a null tag and a tag missing from the map give 0, the same value used for unknown
      // layouts.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valrotia.base.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * These keys must stay in step with the tag strings in getDataBinder's switch, so that
     * getLayoutId("layout/fragment_call_0") returns R.layout.fragment_call.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_phone_wallpaper_0", com.melririx.walltrend.R.layout.activity_phone_wallpaper);
      sKeys.put("layout/activity_wallpaper_trend_0", com.melririx.walltrend.R.layout.activity_wallpaper_trend);
      sKeys.put("layout/dialog_selector_0", com.melririx.walltrend.R.layout.dialog_selector);
      sKeys.put("layout/fragment_call_0", com.melririx.walltrend.R.layout.fragment_call);
      sKeys.put("layout/fragment_paper_trend_0", com.melririx.walltrend.R.layout.fragment_paper_trend);
      sKeys.put("layout/fragment_wallet_trend_0", com.melririx.walltrend.R.layout.fragment_wallet_trend);
      sKeys.put("layout/item_wall_paper_trend_0", com.melririx.walltrend.R.layout.item_wall_paper_trend);
    }
  }
}
