package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * A typed handle to the views of activity_ke_fu, assigned once in the constructor.
 */
public abstract class ActivityKeFuBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvButton;

  protected ActivityKeFuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      TextView tvButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvButton = tvButton;
  }

  @NonNull
  public static ActivityKeFuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeFuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityKeFuBinding>inflateInternal(inflater, R.layout.activity_ke_fu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityKeFuBinding bind(@NonNull View view) {
    return (ActivityKeFuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ke_fu);
  }
}
