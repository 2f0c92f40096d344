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
 * A typed handle to the views of dialog_chehui, assigned once in the constructor.
 */
public abstract class DialogChehuiBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDelete;

  protected DialogChehuiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSure,
      TextView tvCancle,
      TextView tvTitle,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSure = tvSure;
    this.tvCancle = tvCancle;
    this.tvTitle = tvTitle;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static DialogChehuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChehuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogChehuiBinding>inflateInternal(inflater, R.layout.dialog_chehui, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChehuiBinding bind(@NonNull View view) {
    return (DialogChehuiBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_chehui);
  }
}
