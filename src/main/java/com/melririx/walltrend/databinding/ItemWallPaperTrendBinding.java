package com.melririx.walltrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.walltrend.R;

/**
 * A typed handle to the views of item_wall_paper_trend, assigned once in the constructor.
 */
public abstract class ItemWallPaperTrendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView wallPaper;

  @NonNull
  public final ImageView ivVipIcon;

  protected ItemWallPaperTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView wallPaper,
      ImageView ivVipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wallPaper = wallPaper;
    this.ivVipIcon = ivVipIcon;
  }

  @NonNull
  public static ItemWallPaperTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallPaperTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemWallPaperTrendBinding>inflateInternal(inflater, R.layout.item_wall_paper_trend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWallPaperTrendBinding bind(@NonNull View view) {
    return (ItemWallPaperTrendBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_wall_paper_trend);
  }
}
