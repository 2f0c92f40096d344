/*
 * Holds typed, non-null references to nine views of the activity_phone_wallpaper layout, among
 * them a LockSlidingView, a MyVideoView, a Toolbar and a StatusBarHeightView, plus static methods
 * that inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_phone_wallpaper, using
 * DataBindingUtil's default component when none is passed. A subclass locates the views and passes
 * them to the constructor.
 */
package com.melririx.walltrend.databinding;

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

import com.melririx.walltrend.R;
import com.melririx.walltrend.custom.call.LockSlidingView;
import com.melririx.walltrend.utils.MyVideoView;

public abstract class ActivityPhoneWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final LockSlidingView answerCall;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final StatusBarHeightView sbh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final MyVideoView videoView;

  /**
   * Only stores the views it receives; callers must pass them in this parameter order, and
   * _localFieldCount goes to the superclass.
   */
  public ActivityPhoneWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LockSlidingView answerCall, ImageView ivClose, StatusBarHeightView sbh, Toolbar toolbar,
      TextView tvName, TextView tvPhone, TextView tvPre, TextView tvSet, MyVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerCall = answerCall;
    this.ivClose = ivClose;
    this.sbh = sbh;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPre = tvPre;
    this.tvSet = tvSet;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityPhoneWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false,
    // so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload to size the root against a parent's layout params; attaching happens only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneWallpaperBinding>inflateInternal(inflater, R.layout.activity_phone_wallpaper, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneWallpaperBinding>inflateInternal(inflater, R.layout.activity_phone_wallpaper, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is supplied as in inflate.
   */
  public static ActivityPhoneWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneWallpaperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is an ActivityPhoneWallpaperBinding.
    return (ActivityPhoneWallpaperBinding)bind(component, view, R.layout.activity_phone_wallpaper);
  }
}
