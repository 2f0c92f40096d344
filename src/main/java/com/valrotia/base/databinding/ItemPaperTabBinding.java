package com.valrotia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrotia.base.R;

/**
 * A typed handle to the views of item_paper_tab, assigned once in the constructor.
 */
public abstract class ItemPaperTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemHomeImage;

  @NonNull
  public final TextView itemHomeText;

  protected ItemPaperTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemHomeImage,
      TextView itemHomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeImage = itemHomeImage;
    this.itemHomeText = itemHomeText;
  }

  @NonNull
  public static ItemPaperTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemPaperTabBinding>inflateInternal(inflater, R.layout.item_paper_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPaperTabBinding bind(@NonNull View view) {
    return (ItemPaperTabBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_paper_tab);
  }
}
