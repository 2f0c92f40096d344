package com.melririx.changeicon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.changeicon.R;

/**
 * A typed handle to the views of dialog_icon, assigned once in the constructor.
 */
public abstract class DialogIconBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final RecyclerView recyclerView;

  protected DialogIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvSure,
      TextView tvSelect,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvSelect = tvSelect;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogIconBinding>inflateInternal(inflater, R.layout.dialog_icon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogIconBinding bind(@NonNull View view) {
    return (DialogIconBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_icon);
  }
}
