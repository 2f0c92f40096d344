/*
 * Gives typed access to the single TextView, tvName, of the item_search_city layout. The static
 * factories end in ViewDataBinding's bind or inflateInternal with that layout id. The overloads
 * that take no component forward with DataBindingUtil's default component.
 */
package com.melririx.clockz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.clockz.R;

public abstract class ItemSearchCityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * tvName must already be resolved from the inflated item tree; the final field is set only here.
   */
  public ItemSearchCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Wraps an existing item view, for example one being reused by a list, without inflating again.
   */
  public static ItemSearchCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, passing the parent with attachToRoot false keeps the parent's layout
    // parameters while leaving attachment to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchCityBinding)bind(component, view, R.layout.item_search_city);
  }

  @Deprecated
  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSearchCityBinding)inflateInternal(inflater, R.layout.item_search_city, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied to the item root.
    return (ItemSearchCityBinding)inflateInternal(inflater, R.layout.item_search_city, null, false, component);
  }
}
