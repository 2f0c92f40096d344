package com.melririx.mymain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.mymain.R;

/**
 * A typed handle to the views of fragment_water_mark, assigned once in the constructor.
 */
public abstract class FragmentWaterMarkBinding extends ViewDataBinding {
  protected FragmentWaterMarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentWaterMarkBinding>inflateInternal(inflater, R.layout.fragment_water_mark, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWaterMarkBinding bind(@NonNull View view) {
    return (FragmentWaterMarkBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_water_mark);
  }
}
