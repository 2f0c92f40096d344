/*
 * Holds typed, non-null references to nine views of the activity_wallpaper_trend layout: a
 * StatusBarHeightView, a Toolbar, six TextViews and a MyVideoView, with static methods to inflate
 * or bind it. Each inflate and bind variant reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_wallpaper_trend, filling in DataBindingUtil's default component when the
 * caller gives none; the views themselves are found by a subclass and handed to the constructor.
 */
package com.melririx.walltrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavex.h5lib.statusbar.view.StatusBarHeightView;

import com.melririx.walltrend.R;
import com.melririx.walltrend.utils.MyVideoView;

public abstract class ActivityWallpaperTrendBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarHeightView sbh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvWallpaperDesktop;

  @NonNull
  public final TextView tvWallpaperScreenLocker;

  @NonNull
  public final MyVideoView videoView;

  /**
   * Assigns each view to its field and nothing more; a subclass must supply the arguments in
   * exactly this order.
   */
  public ActivityWallpaperTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarHeightView sbh, Toolbar toolbar, TextView tvDown, TextView tvPhone,
      TextView tvShare, TextView tvTranslate, TextView tvWallpaperDesktop,
      TextView tvWallpaperScreenLocker, MyVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbh = sbh;
    this.toolbar = toolbar;
    this.tvDown = tvDown;
    this.tvPhone = tvPhone;
    this.tvShare = tvShare;
    this.tvTranslate = tvTranslate;
    this.tvWallpaperDesktop = tvWallpaperDesktop;
    this.tvWallpaperScreenLocker = tvWallpaperScreenLocker;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityWallpaperTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and attachToRoot false, so the caller
    // must add the root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root take that parent's layout params; it is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWallpaperTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWallpaperTrendBinding>inflateInternal(inflater, R.layout.activity_wallpaper_trend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWallpaperTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout inflation as above with the parent fixed to null and attaching off.
    return ViewDataBinding.<ActivityWallpaperTrendBinding>inflateInternal(inflater, R.layout.activity_wallpaper_trend, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from activity_wallpaper_trend.
   */
  public static ActivityWallpaperTrendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWallpaperTrendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding looked up for this layout id being an
    // ActivityWallpaperTrendBinding.
    return (ActivityWallpaperTrendBinding)bind(component, view, R.layout.activity_wallpaper_trend);
  }
}
