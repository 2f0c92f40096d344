/*
 * Binding for the item_wall_paper layout that exposes its TextView and ImageView as public final
 * fields. The static inflate and bind factories hand the layout id to ViewDataBinding, and the
 * overloads without a component fill in DataBindingUtil's default component; a concrete subclass
 * supplies the resolved views through the constructor.
 */
package com.melririx.wallpaperstatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.wallpaperstatic.R;

public abstract class ItemWallPaperBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivVipIcon;

  @NonNull
  public final ImageView wallPaper;

  /**
   * Both fields are set only here, from views the subclass has already looked up in the inflated
   * hierarchy.
   */
  public ItemWallPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivVipIcon, ImageView wallPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVipIcon = ivVipIcon;
    this.wallPaper = wallPaper;
  }

  @NonNull
  public static ItemWallPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload so that every inflate path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWallPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWallPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, following LayoutInflater
    // rules; the binding class returned is whichever one the registered mapper creates for this
    // layout id.
    return ViewDataBinding.<ItemWallPaperBinding>inflateInternal(inflater, R.layout.item_wall_paper, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWallPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach inflate a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemWallPaperBinding>inflateInternal(inflater, R.layout.item_wall_paper, null, false, component);
  }

  public static ItemWallPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWallPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_wall_paper; any other layout makes the mapper
    // return a different binding type or none.
    return (ItemWallPaperBinding)bind(component, view, R.layout.item_wall_paper);
  }
}
