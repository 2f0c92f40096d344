package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * A typed handle to the views of fragment_center, assigned once in the constructor.
 */
public abstract class FragmentCenterBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivTouXiang;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvKeFu;

  @NonNull
  public final ConstraintLayout conPic;

  @NonNull
  public final ConstraintLayout conPoint;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvFanKui;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDetail;

  protected FragmentCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      RecyclerView recyclerView,
      ImageView ivVipIcon,
      ImageView ivTouXiang,
      ImageView ivVip,
      TextView tvKeFu,
      ConstraintLayout conPic,
      ConstraintLayout conPoint,
      TextView tvAboutUs,
      TextView tvFanKui,
      TextView tvUpdate,
      ImageView ivSetting,
      TextView tvName,
      TextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.ivVipIcon = ivVipIcon;
    this.ivTouXiang = ivTouXiang;
    this.ivVip = ivVip;
    this.tvKeFu = tvKeFu;
    this.conPic = conPic;
    this.conPoint = conPoint;
    this.tvAboutUs = tvAboutUs;
    this.tvFanKui = tvFanKui;
    this.tvUpdate = tvUpdate;
    this.ivSetting = ivSetting;
    this.tvName = tvName;
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentCenterBinding>inflateInternal(inflater, R.layout.fragment_center, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCenterBinding bind(@NonNull View view) {
    return (FragmentCenterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_center);
  }
}
