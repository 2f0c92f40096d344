package com.melririx.mymain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.mymain.R;

/**
 * A typed handle to the views of dialog_disagree, assigned once in the constructor.
 */
public abstract class DialogDisagreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDisAgree;

  @NonNull
  public final TextView tvAgree;

  protected DialogDisagreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDisAgree,
      TextView tvAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDisAgree = tvDisAgree;
    this.tvAgree = tvAgree;
  }

  @NonNull
  public static DialogDisagreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogDisagreeBinding>inflateInternal(inflater, R.layout.dialog_disagree, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDisagreeBinding bind(@NonNull View view) {
    return (DialogDisagreeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_disagree);
  }
}
