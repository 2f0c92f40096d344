/*
 * Gives typed access to the seven views of the dialog_search_city layout: a search field, two
 * icons, two lists and two text actions. The static factories end in ViewDataBinding's bind or
 * inflateInternal with that layout id. The non-deprecated overloads forward with DataBindingUtil's
 * default component. A concrete subclass extracts the views from the inflated tree and passes them
 * to the constructor, which stores them in final fields.
 */
package com.melririx.clockz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melririx.clockz.R;

public abstract class DialogSearchCityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerHot;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReLocation;

  /**
   * Views must arrive already resolved, in the order etSearch, ivClear, ivSearch, recyclerHot,
   * recyclerSearch, tvCancel, tvReLocation. Two arguments share a view type in several places, so
   * a mix-up would not be caught by the compiler.
   */
  public DialogSearchCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClear, ImageView ivSearch, RecyclerView recyclerHot,
      RecyclerView recyclerSearch, TextView tvCancel, TextView tvReLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.recyclerHot = recyclerHot;
    this.recyclerSearch = recyclerSearch;
    this.tvCancel = tvCancel;
    this.tvReLocation = tvReLocation;
  }

  /**
   * Reuses a tree already inflated from dialog_search_city, such as a dialog's content view.
   */
  public static DialogSearchCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null and receives the tree. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for dialog_search_city is of this class.
    return (DialogSearchCityBinding)bind(component, view, R.layout.dialog_search_city);
  }

  @Deprecated
  @NonNull
  public static DialogSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSearchCityBinding)inflateInternal(inflater, R.layout.dialog_search_city, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and attachToRoot false returns a detached tree that a dialog can adopt
    // as its content.
    return (DialogSearchCityBinding)inflateInternal(inflater, R.layout.dialog_search_city, null, false, component);
  }
}
