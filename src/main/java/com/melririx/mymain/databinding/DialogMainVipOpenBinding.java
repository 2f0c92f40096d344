package com.melririx.mymain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.mymain.R;

/**
 * A typed handle to the views of dialog_main_vip_open, assigned once in the constructor.
 */
public abstract class DialogMainVipOpenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGo;

  protected DialogMainVipOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel,
      TextView tvCancel,
      TextView tvGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvCancel = tvCancel;
    this.tvGo = tvGo;
  }

  @NonNull
  public static DialogMainVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogMainVipOpenBinding>inflateInternal(inflater, R.layout.dialog_main_vip_open, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMainVipOpenBinding bind(@NonNull View view) {
    return (DialogMainVipOpenBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_main_vip_open);
  }
}
