package com.melririx.changeicon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.changeicon.R;

/**
 * A typed handle to the views of activity_short_cut_launch, assigned once in the constructor.
 */
public abstract class ActivityShortCutLaunchBinding extends ViewDataBinding {
  protected ActivityShortCutLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityShortCutLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortCutLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityShortCutLaunchBinding>inflateInternal(inflater, R.layout.activity_short_cut_launch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShortCutLaunchBinding bind(@NonNull View view) {
    return (ActivityShortCutLaunchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_short_cut_launch);
  }
}
