/*
 * Typed holder for the fragment_wallet_static layout, exposing its status bar spacer, title, icon,
 * tab strip and ViewPager2 as final fields set by the Impl. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_wallet_static, and the bind overloads
 * pass the same id to ViewDataBinding.bind. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.melririx.wallpaperstatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavex.h5lib.statusbar.view.StatusBarHeightView;

import com.google.android.material.tabs.TabLayout;
import com.melririx.wallpaperstatic.R;

public abstract class FragmentWalletStaticBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final StatusBarHeightView sbh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only assigns fields; FragmentWalletStaticBindingImpl supplies each view from its mapped slot
   * and passes 0 as the local field count.
   */
  public FragmentWalletStaticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMy, StatusBarHeightView sbh, TabLayout tabLayout, TextView tvTitle,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMy = ivMy;
    this.sbh = sbh;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentWalletStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Lands in the deprecated two-argument overload, so the layout is inflated with no parent and
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWalletStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalletStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root must carry the "layout/fragment_wallet_static_0" tag, or this module's
    // mapper throws IllegalArgumentException.
    return ViewDataBinding.<FragmentWalletStaticBinding>inflateInternal(inflater, R.layout.fragment_wallet_static, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWalletStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument path with root null and attachToRoot false.
    return ViewDataBinding.<FragmentWalletStaticBinding>inflateInternal(inflater, R.layout.fragment_wallet_static, null, false, component);
  }

  public static FragmentWalletStaticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletStaticBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved through the registered mappers by layout id; DataBinderMapperImpl returns null for
    // ids it does not list, and for an untagged view it throws.
    return (FragmentWalletStaticBinding)bind(component, view, R.layout.fragment_wallet_static);
  }
}
