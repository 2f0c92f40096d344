package com.melririx.walltrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.walltrend.R;

/**
 * A typed handle to the views of fragment_paper_trend, assigned once in the constructor.
 */
public abstract class FragmentPaperTrendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ivWallPagerList;

  protected FragmentPaperTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ivWallPagerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWallPagerList = ivWallPagerList;
  }

  @NonNull
  public static FragmentPaperTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentPaperTrendBinding>inflateInternal(inflater, R.layout.fragment_paper_trend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPaperTrendBinding bind(@NonNull View view) {
    return (FragmentPaperTrendBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_paper_trend);
  }
}
