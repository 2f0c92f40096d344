/*
 * Holds typed references to the views of the activity_widget_detail layout, so callers reach them
 * as fields instead of looking each one up by id. Every static factory ends in ViewDataBinding's
 * bind or inflateInternal with that layout resource. The non-deprecated overloads pass
 * DataBindingUtil's default component on to the deprecated overloads that take a component
 * explicitly. A concrete subclass resolves each view from the inflated tree and hands it to the
 * constructor, which stores it once in a final field.
 */
package com.melririx.clockz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.clockz.R;

public abstract class ActivityWidgetDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btAdd;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBei;

  @NonNull
  public final LinearLayout llSearchCity;

  @NonNull
  public final EditText tv1;

  @NonNull
  public final EditText tv2;

  @NonNull
  public final EditText tv3;

  @NonNull
  public final EditText tv4;

  @NonNull
  public final TextView tvLocationNow;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument must already come from
   * the inflated tree, because the fields are final and declared non-null, so they can never be
   * reassigned or filled in later.
   */
  public ActivityWidgetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btAdd, FrameLayout flContainer, ImageView ivBack, LinearLayout llBei,
      LinearLayout llSearchCity, EditText tv1, EditText tv2, EditText tv3, EditText tv4,
      TextView tvLocationNow, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.llBei = llBei;
    this.llSearchCity = llSearchCity;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvLocationNow = tvLocationNow;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps a view tree that was already inflated from activity_widget_detail, for example one set
   * as a content view, rather than inflating a new one.
   */
  public static ActivityWidgetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, root must be non-null and the inflated
    // tree is added to it. When it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for this layout id is of this class.
    return (ActivityWidgetDetailBinding)bind(component, view, R.layout.activity_widget_detail);
  }

  @Deprecated
  @NonNull
  public static ActivityWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWidgetDetailBinding)inflateInternal(inflater, R.layout.activity_widget_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so this suits callers that set the returned root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree unattached, and no parent layout
    // parameters are applied to its root.
    return (ActivityWidgetDetailBinding)inflateInternal(inflater, R.layout.activity_widget_detail, null, false, component);
  }
}
