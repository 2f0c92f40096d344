package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * A typed handle to the views of dialog_fankui1, assigned once in the constructor.
 */
public abstract class DialogFankui1Binding extends ViewDataBinding {
  protected DialogFankui1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFankui1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFankui1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogFankui1Binding>inflateInternal(inflater, R.layout.dialog_fankui1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFankui1Binding bind(@NonNull View view) {
    return (DialogFankui1Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fankui1);
  }
}
