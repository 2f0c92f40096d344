package com.melririx.walltrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.walltrend.R;

/**
 * A typed handle to the views of dialog_selector, assigned once in the constructor.
 */
public abstract class DialogSelectorBinding extends ViewDataBinding {
  protected DialogSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSelectorBinding>inflateInternal(inflater, R.layout.dialog_selector, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectorBinding bind(@NonNull View view) {
    return (DialogSelectorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_selector);
  }
}
