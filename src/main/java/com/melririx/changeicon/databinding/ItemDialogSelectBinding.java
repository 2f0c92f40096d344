/*
 * Holds direct references to the icon ImageView and app-name TextView of the item_dialog_select
 * layout, so callers reach them without view lookups. Every inflate overload ends in
 * inflateInternal with that layout id, each bind overload wraps a view that is already inflated,
 * and overloads without a component pass DataBindingUtil's default.
 */
package com.melririx.changeicon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.changeicon.R;

public abstract class ItemDialogSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  /**
   * Assigned once per instance; ItemDialogSelectBindingImpl passes the views it found by id and 0
   * as _localFieldCount.
   */
  public ItemDialogSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static ItemDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root at once; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogSelectBinding>inflateInternal(inflater, R.layout.item_dialog_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied to the root.
    return ViewDataBinding.<ItemDialogSelectBinding>inflateInternal(inflater, R.layout.item_dialog_select, null, false, component);
  }

  public static ItemDialogSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_dialog_select layout.
    return (ItemDialogSelectBinding)bind(component, view, R.layout.item_dialog_select);
  }
}
