package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * A typed handle to the views of activity_setting, assigned once in the constructor.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvTuiLogin;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvCheHui;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      TextView tvLogOut,
      TextView tvTuiLogin,
      TextView tvUserAgreement,
      TextView tvPrivacy,
      TextView tvUserInfo,
      TextView tvThree,
      TextView tvCheHui) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvLogOut = tvLogOut;
    this.tvTuiLogin = tvTuiLogin;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvUserInfo = tvUserInfo;
    this.tvThree = tvThree;
    this.tvCheHui = tvCheHui;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return (ActivitySettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting);
  }
}
