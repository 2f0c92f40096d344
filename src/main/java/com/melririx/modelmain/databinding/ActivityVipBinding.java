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
 * A typed handle to the views of activity_vip, assigned once in the constructor.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVipXieYi;

  @NonNull
  public final TextView tvWXPay;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final ImageView ivTouXiang;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLogin;

  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      Toolbar toolbar,
      TextView tvVipXieYi,
      TextView tvWXPay,
      TextView tvAliPay,
      TextView tvPayMoney,
      ImageView ivTouXiang,
      ImageView ivVip,
      TextView tvName,
      TextView tvDetail,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvVipXieYi = tvVipXieYi;
    this.tvWXPay = tvWXPay;
    this.tvAliPay = tvAliPay;
    this.tvPayMoney = tvPayMoney;
    this.ivTouXiang = ivTouXiang;
    this.ivVip = ivVip;
    this.tvName = tvName;
    this.tvDetail = tvDetail;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return (ActivityVipBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vip);
  }
}
