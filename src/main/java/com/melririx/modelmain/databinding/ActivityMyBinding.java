package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * A typed handle to the views of activity_my, assigned once in the constructor.
 */
public abstract class ActivityMyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivTouXiang;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDetail;

  protected ActivityMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      Toolbar toolbar,
      TextView tvCollect,
      TextView tvSound,
      TextView tvCall,
      ImageView ivVipIcon,
      ImageView ivTouXiang,
      TextView tvName,
      ImageView ivVip,
      TextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCollect = tvCollect;
    this.tvSound = tvSound;
    this.tvCall = tvCall;
    this.ivVipIcon = ivVipIcon;
    this.ivTouXiang = ivTouXiang;
    this.tvName = tvName;
    this.ivVip = ivVip;
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMyBinding>inflateInternal(inflater, R.layout.activity_my, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyBinding bind(@NonNull View view) {
    return (ActivityMyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my);
  }
}
