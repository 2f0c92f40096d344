package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * A typed handle to the views of dialog_zhuxiao, assigned once in the constructor.
 */
public abstract class DialogZhuxiaoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageView ivCancle;

  protected DialogZhuxiaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView tvSure,
      TextView tvCancel,
      ImageView ivCancle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSure = tvSure;
    this.tvCancel = tvCancel;
    this.ivCancle = ivCancle;
  }

  @NonNull
  public static DialogZhuxiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZhuxiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogZhuxiaoBinding>inflateInternal(inflater, R.layout.dialog_zhuxiao, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogZhuxiaoBinding bind(@NonNull View view) {
    return (DialogZhuxiaoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_zhuxiao);
  }
}
