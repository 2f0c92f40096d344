package com.melririx.clockz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melririx.clockz.databinding.ActivityWidgetDetailBindingImpl;
import com.melririx.clockz.databinding.DialogSearchCityBindingImpl;
import com.melririx.clockz.databinding.FragmentTabDeskclockBindingImpl;
import com.melririx.clockz.databinding.ItemSearchCityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Creates the binding classes for this module's four layouts. Layouts it does not know come back
 * as null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITYWIDGETDETAIL = 1;

  public static final int LAYOUT_DIALOGSEARCHCITY = 2;

  public static final int LAYOUT_FRAGMENTTABDESKCLOCK = 3;

  public static final int LAYOUT_ITEMSEARCHCITY = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_detail, LAYOUT_ACTIVITYWIDGETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_city, LAYOUT_DIALOGSEARCHCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_deskclock, LAYOUT_FRAGMENTTABDESKCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_city, LAYOUT_ITEMSEARCHCITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWIDGETDETAIL: {
          if ("layout/activity_widget_detail_0".equals(tag)) {
            return new ActivityWidgetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHCITY: {
          if ("layout/dialog_search_city_0".equals(tag)) {
            return new DialogSearchCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABDESKCLOCK: {
          if ("layout/fragment_tab_deskclock_0".equals(tag)) {
            return new FragmentTabDeskclockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_deskclock is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCITY: {
          if ("layout/item_search_city_0".equals(tag)) {
            return new ItemSearchCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_city is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_widget_detail_0", R.layout.activity_widget_detail);
      sKeys.put("layout/dialog_search_city_0", R.layout.dialog_search_city);
      sKeys.put("layout/fragment_tab_deskclock_0", R.layout.fragment_tab_deskclock);
      sKeys.put("layout/item_search_city_0", R.layout.item_search_city);
    }
  }
}
