package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * A typed handle to the views of item_vip_money, assigned once in the constructor.
 */
public abstract class ItemVipMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conPrice;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipOriPrice;

  @NonNull
  public final ImageView ivTeHui;

  protected ItemVipMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conPrice,
      TextView tvVipName,
      TextView tvVipPrice,
      TextView tvVipOriPrice,
      ImageView ivTeHui) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conPrice = conPrice;
    this.tvVipName = tvVipName;
    this.tvVipPrice = tvVipPrice;
    this.tvVipOriPrice = tvVipOriPrice;
    this.ivTeHui = ivTeHui;
  }

  @NonNull
  public static ItemVipMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemVipMoneyBinding>inflateInternal(inflater, R.layout.item_vip_money, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipMoneyBinding bind(@NonNull View view) {
    return (ItemVipMoneyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vip_money);
  }
}
