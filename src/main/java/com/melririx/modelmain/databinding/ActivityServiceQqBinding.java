package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.R;

/**
 * A typed handle to the views of activity_service_qq, assigned once in the constructor.
 */
public abstract class ActivityServiceQqBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbNumber;

  @NonNull
  public final WebView wvAgreement;

  @NonNull
  public final ImageView ivBreak;

  protected ActivityServiceQqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbNumber,
      WebView wvAgreement,
      ImageView ivBreak) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbNumber = pbNumber;
    this.wvAgreement = wvAgreement;
    this.ivBreak = ivBreak;
  }

  @NonNull
  public static ActivityServiceQqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityServiceQqBinding>inflateInternal(inflater, R.layout.activity_service_qq, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityServiceQqBinding bind(@NonNull View view) {
    return (ActivityServiceQqBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_service_qq);
  }
}
