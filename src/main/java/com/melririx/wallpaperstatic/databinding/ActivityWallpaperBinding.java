/*
 * Typed view holder for the activity_wallpaper layout: one final field per view with an id, filled
 * once by the constructor from the generated Impl. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_wallpaper, and the bind overloads pass
 * that same layout id to ViewDataBinding.bind. Overloads without a component first supply
 * DataBindingUtil.getDefaultComponent(), so both families meet in the deprecated component-taking
 * versions.
 */
package com.melririx.wallpaperstatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavex.h5lib.statusbar.view.StatusBarHeightView;

import com.melririx.wallpaperstatic.R;

public abstract class ActivityWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWallPager;

  @NonNull
  public final StatusBarHeightView sbh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvWallpaperDesktop;

  @NonNull
  public final TextView tvWallpaperScreenLocker;

  /**
   * Stores the views handed over by ActivityWallpaperBindingImpl, which reads each of them from
   * its mapped bindings array; _localFieldCount is the number of observable fields watched, passed
   * as 0 by the Impl.
   */
  public ActivityWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWallPager, StatusBarHeightView sbh, Toolbar toolbar, TextView tvDown,
      TextView tvWallpaperDesktop, TextView tvWallpaperScreenLocker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWallPager = ivWallPager;
    this.sbh = sbh;
    this.toolbar = toolbar;
    this.tvDown = tvDown;
    this.tvWallpaperDesktop = tvWallpaperDesktop;
    this.tvWallpaperScreenLocker = tvWallpaperScreenLocker;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the layout is inflated with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout inflation and the choice of binding class happen in the runtime; with this module's
    // mapper the root tag must be "layout/activity_wallpaper_0" or getDataBinder throws.
    return ViewDataBinding.<ActivityWallpaperBinding>inflateInternal(inflater, R.layout.activity_wallpaper, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWallpaperBinding>inflateInternal(inflater, R.layout.activity_wallpaper, null, false, component);
  }

  public static ActivityWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the registered mappers with the activity_wallpaper layout id; the cast holds
    // because DataBinderMapperImpl returns ActivityWallpaperBindingImpl for that id.
    return (ActivityWallpaperBinding)bind(component, view, R.layout.activity_wallpaper);
  }
}
