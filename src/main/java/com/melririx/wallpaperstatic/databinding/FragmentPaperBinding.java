/*
 * Typed holder for the fragment_paper layout, whose one id-bearing view is the RecyclerView kept
 * in ivWallPagerList. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_paper, and the bind overloads pass that id to ViewDataBinding.bind. Overloads
 * without a component substitute DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.melririx.wallpaperstatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melririx.wallpaperstatic.R;

public abstract class FragmentPaperBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ivWallPagerList;

  /**
   * Called by FragmentPaperBindingImpl with the list taken from slot 1 of its mapped bindings and
   * a local field count of 0.
   */
  public FragmentPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ivWallPagerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWallPagerList = ivWallPagerList;
  }

  @NonNull
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, which keeps root and attachToRoot as
    // given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaperBinding>inflateInternal(inflater, R.layout.fragment_paper, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, matching the three-argument path with root null and
    // attachToRoot false.
    return ViewDataBinding.<FragmentPaperBinding>inflateInternal(inflater, R.layout.fragment_paper, null, false, component);
  }

  public static FragmentPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on DataBinderMapperImpl returning FragmentPaperBindingImpl for
    // R.layout.fragment_paper, which it does only when the view's tag is
    // "layout/fragment_paper_0".
    return (FragmentPaperBinding)bind(component, view, R.layout.fragment_paper);
  }
}
