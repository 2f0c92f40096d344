/*
 * Resolves data-binding classes for the layouts of this module. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 17. getDataBinder
 * then checks the view's tag against the expected "layout/<name>_0" string before constructing the
 * matching binding class. getLayoutId runs the other way, from a tag string back to a layout id
 * through InnerLayoutIdLookup, and convertBrIdToString names binding variables through
 * InnerBrLookup; collectDependencies hands back new instances of four other modules' mappers.
 */
package com.melririx.modelmain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.databinding.ActivityAboutUsBindingImpl;
import com.melririx.modelmain.databinding.ActivityFanKuiBindingImpl;
import com.melririx.modelmain.databinding.ActivityKeFuBindingImpl;
import com.melririx.modelmain.databinding.ActivityLoginBindingImpl;
import com.melririx.modelmain.databinding.ActivityLoginNewBindingImpl;
import com.melririx.modelmain.databinding.ActivityMyBindingImpl;
import com.melririx.modelmain.databinding.ActivityServiceQqBindingImpl;
import com.melririx.modelmain.databinding.ActivitySettingBindingImpl;
import com.melririx.modelmain.databinding.ActivityVipBindingImpl;
import com.melririx.modelmain.databinding.ActivityWebBindingImpl;
import com.melririx.modelmain.databinding.DialogChehuiBindingImpl;
import com.melririx.modelmain.databinding.DialogFankui1BindingImpl;
import com.melririx.modelmain.databinding.DialogKefuBindingImpl;
import com.melririx.modelmain.databinding.DialogZhuxiaoBindingImpl;
import com.melririx.modelmain.databinding.FragmentCenterBindingImpl;
import com.melririx.modelmain.databinding.ItemMyBindingImpl;
import com.melririx.modelmain.databinding.ItemVipMoneyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and stay distinct because SparseIntArray.get yields 0 for an unknown
   * layout, which getDataBinder treats as a layout not handled here.
   */
  public static final int LAYOUT_ACTIVITYABOUTUS = 1;

  public static final int LAYOUT_ACTIVITYFANKUI = 2;

  public static final int LAYOUT_ACTIVITYKEFU = 3;

  public static final int LAYOUT_ACTIVITYLOGIN = 4;

  public static final int LAYOUT_ACTIVITYLOGINNEW = 5;

  public static final int LAYOUT_ACTIVITYMY = 6;

  public static final int LAYOUT_ACTIVITYSERVICEQQ = 7;

  public static final int LAYOUT_ACTIVITYSETTING = 8;

  public static final int LAYOUT_ACTIVITYVIP = 9;

  public static final int LAYOUT_ACTIVITYWEB = 10;

  public static final int LAYOUT_DIALOGCHEHUI = 11;

  public static final int LAYOUT_DIALOGFANKUI1 = 12;

  public static final int LAYOUT_DIALOGKEFU = 13;

  public static final int LAYOUT_DIALOGZHUXIAO = 14;

  public static final int LAYOUT_FRAGMENTCENTER = 15;

  public static final int LAYOUT_ITEMMY = 16;

  public static final int LAYOUT_ITEMVIPMONEY = 17;

  /**
   * Capacity 17 matches the number of layouts registered in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each R.layout id is paired with exactly one local constant; adding a layout needs an entry
    // here, a case in getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fan_kui, LAYOUT_ACTIVITYFANKUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ke_fu, LAYOUT_ACTIVITYKEFU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my, LAYOUT_ACTIVITYMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_qq, LAYOUT_ACTIVITYSERVICEQQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chehui, LAYOUT_DIALOGCHEHUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fankui1, LAYOUT_DIALOGFANKUI1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_kefu, LAYOUT_DIALOGKEFU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zhuxiao, LAYOUT_DIALOGZHUXIAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_center, LAYOUT_FRAGMENTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my, LAYOUT_ITEMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_money, LAYOUT_ITEMVIPMONEY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_vip maps to 9, while an id this table does not hold returns 0 and
    // the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the layout root is what names the binding; without it the view cannot be
      // matched, so a RuntimeException is thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string: for LAYOUT_ACTIVITYVIP the tag must equal
      // "layout/activity_vip_0", and anything else raises IllegalArgumentException naming the
      // layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANKUI: {
          if ("layout/activity_fan_kui_0".equals(tag)) {
            return new ActivityFanKuiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fan_kui is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEFU: {
          if ("layout/activity_ke_fu_0".equals(tag)) {
            return new ActivityKeFuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ke_fu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINNEW: {
          if ("layout/activity_login_new_0".equals(tag)) {
            return new ActivityLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMY: {
          if ("layout/activity_my_0".equals(tag)) {
            return new ActivityMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEQQ: {
          if ("layout/activity_service_qq_0".equals(tag)) {
            return new ActivityServiceQqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_qq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHEHUI: {
          if ("layout/dialog_chehui_0".equals(tag)) {
            return new DialogChehuiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chehui is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFANKUI1: {
          if ("layout/dialog_fankui1_0".equals(tag)) {
            return new DialogFankui1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fankui1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKEFU: {
          if ("layout/dialog_kefu_0".equals(tag)) {
            return new DialogKefuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_kefu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGZHUXIAO: {
          if ("layout/dialog_zhuxiao_0".equals(tag)) {
            return new DialogZhuxiaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_zhuxiao is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCENTER: {
          if ("layout/fragment_center_0".equals(tag)) {
            return new FragmentCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMY: {
          if ("layout/item_my_0".equals(tag)) {
            return new ItemMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPMONEY: {
          if ("layout/item_vip_money_0".equals(tag)) {
            return new ItemVipMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_money is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty views array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout whose first view has no tag throws RuntimeException; in every other case this
    // method returns null.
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
    // Null and unknown tags both give 0, the same miss value that INTERNAL_LAYOUT_ID_LOOKUP
    // returns.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_my_0" yields R.layout.item_my, while "layout/item_my_1" is absent and
    // yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, since "_all" is the only name registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added; each call builds new instances rather than
    // reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valrotia.base.DataBinderMapperImpl());
    result.add(new com.melririx.walltrend.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names keyed by id; with one entry, only id 0 resolves.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag string, mapping each "layout/<name>_0" tag
   * to its R.layout id; its 17 keys are the same strings getDataBinder compares against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Tags here must match the strings tested in getDataBinder exactly, or getLayoutId and
      // getDataBinder will disagree about a view.
      sKeys.put("layout/activity_about_us_0", com.melririx.modelmain.R.layout.activity_about_us);
      sKeys.put("layout/activity_fan_kui_0", com.melririx.modelmain.R.layout.activity_fan_kui);
      sKeys.put("layout/activity_ke_fu_0", com.melririx.modelmain.R.layout.activity_ke_fu);
      sKeys.put("layout/activity_login_0", com.melririx.modelmain.R.layout.activity_login);
      sKeys.put("layout/activity_login_new_0", com.melririx.modelmain.R.layout.activity_login_new);
      sKeys.put("layout/activity_my_0", com.melririx.modelmain.R.layout.activity_my);
      sKeys.put("layout/activity_service_qq_0", com.melririx.modelmain.R.layout.activity_service_qq);
      sKeys.put("layout/activity_setting_0", com.melririx.modelmain.R.layout.activity_setting);
      sKeys.put("layout/activity_vip_0", com.melririx.modelmain.R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", com.melririx.modelmain.R.layout.activity_web);
      sKeys.put("layout/dialog_chehui_0", com.melririx.modelmain.R.layout.dialog_chehui);
      sKeys.put("layout/dialog_fankui1_0", com.melririx.modelmain.R.layout.dialog_fankui1);
      sKeys.put("layout/dialog_kefu_0", com.melririx.modelmain.R.layout.dialog_kefu);
      sKeys.put("layout/dialog_zhuxiao_0", com.melririx.modelmain.R.layout.dialog_zhuxiao);
      sKeys.put("layout/fragment_center_0", com.melririx.modelmain.R.layout.fragment_center);
      sKeys.put("layout/item_my_0", com.melririx.modelmain.R.layout.item_my);
      sKeys.put("layout/item_vip_money_0", com.melririx.modelmain.R.layout.item_vip_money);
    }
  }
}
