/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * is first translated through LAYOUT_IDS to a local constant. The root view's tag is then matched
 * against the expected tag string before the binding is constructed. getLayoutId runs the reverse
 * path, from tag to resource id, and collectDependencies supplies the library mappers this
 * module's bindings rely on.
 */
package com.valrotia.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrotia.base.databinding.DialogPermissionBindingImpl;
import com.valrotia.base.databinding.ItemPaperTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_DIALOGPERMISSION = 1;

  public static final int LAYOUT_ITEMPAPERTAB = 2;

  /**
   * Maps resource ids to the local constants. SparseIntArray.get returns 0 for an absent key,
   * which is why the callers test for a value above 0.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    LAYOUT_IDS.put(R.layout.item_paper_tab, LAYOUT_ITEMPAPERTAB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Layouts this mapper does not own fall through to the null return instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGPERMISSION: {
          // Only the exact "_0" tag is accepted; any other non-null tag throws instead of
          // returning null.
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAPERTAB: {
          if ("layout/item_paper_tab_0".equals(tag)) {
            return new ItemPaperTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paper_tab is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For layouts it owns, this overload only checks that the first view has a tag, so it returns
    // null for every input that does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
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
    // A null tag and an unknown tag both give 0, the same "not found" value that LAYOUT_IDS uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys must match the tag strings checked in getDataBinder, and these values must
      // match the keys of LAYOUT_IDS.
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/item_paper_tab_0", R.layout.item_paper_tab);
    }
  }
}
