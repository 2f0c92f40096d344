package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * A typed handle to the views of dialog_kefu, assigned once in the constructor.
 */
public abstract class DialogKefuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSure;

  protected DialogKefuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogKefuBinding>inflateInternal(inflater, R.layout.dialog_kefu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogKefuBinding bind(@NonNull View view) {
    return (DialogKefuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_kefu);
  }
}
