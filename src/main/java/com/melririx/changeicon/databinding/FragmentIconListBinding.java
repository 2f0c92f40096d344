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
 * A typed handle to the views of fragment_icon_list, assigned once in the constructor.
 */
public abstract class FragmentIconListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChange;

  protected FragmentIconListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView tvChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvChange = tvChange;
  }

  @NonNull
  public static FragmentIconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentIconListBinding>inflateInternal(inflater, R.layout.fragment_icon_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIconListBinding bind(@NonNull View view) {
    return (FragmentIconListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_icon_list);
  }
}
