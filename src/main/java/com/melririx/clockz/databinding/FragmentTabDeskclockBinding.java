/*
 * Gives typed access to the fragment_tab_deskclock layout: a title text view and seventeen image
 * views numbered 1 through 17. The static factories end in ViewDataBinding's bind or
 * inflateInternal with that layout id. The overloads that take no component forward with
 * DataBindingUtil's default component. A concrete subclass resolves the views and passes them to
 * the constructor, which keeps each in a final field.
 */
package com.melririx.clockz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melririx.clockz.R;

public abstract class FragmentTabDeskclockBinding extends ViewDataBinding {
  /**
   * The image fields are declared in string order of their names, not numeric order: 1, then 10
   * through 17, then 2 through 9.
   */
  @NonNull
  public final ImageView ivWidget1;

  @NonNull
  public final ImageView ivWidget10;

  @NonNull
  public final ImageView ivWidget11;

  @NonNull
  public final ImageView ivWidget12;

  @NonNull
  public final ImageView ivWidget13;

  @NonNull
  public final ImageView ivWidget14;

  @NonNull
  public final ImageView ivWidget15;

  @NonNull
  public final ImageView ivWidget16;

  @NonNull
  public final ImageView ivWidget17;

  @NonNull
  public final ImageView ivWidget2;

  @NonNull
  public final ImageView ivWidget3;

  @NonNull
  public final ImageView ivWidget4;

  @NonNull
  public final ImageView ivWidget5;

  @NonNull
  public final ImageView ivWidget6;

  @NonNull
  public final ImageView ivWidget7;

  @NonNull
  public final ImageView ivWidget8;

  @NonNull
  public final ImageView ivWidget9;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * Parameters use the same string order as the fields. After ivWidget1 comes ivWidget10, and
   * ivWidget2 is only the tenth image. All seventeen share the ImageView type, so a caller that
   * passes them in numeric order still compiles but puts views in the wrong fields. For example,
   * the view meant for ivWidget2 would land in ivWidget10.
   */
  public FragmentTabDeskclockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivWidget1, ImageView ivWidget10, ImageView ivWidget11,
      ImageView ivWidget12, ImageView ivWidget13, ImageView ivWidget14, ImageView ivWidget15,
      ImageView ivWidget16, ImageView ivWidget17, ImageView ivWidget2, ImageView ivWidget3,
      ImageView ivWidget4, ImageView ivWidget5, ImageView ivWidget6, ImageView ivWidget7,
      ImageView ivWidget8, ImageView ivWidget9, TextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWidget1 = ivWidget1;
    this.ivWidget10 = ivWidget10;
    this.ivWidget11 = ivWidget11;
    this.ivWidget12 = ivWidget12;
    this.ivWidget13 = ivWidget13;
    this.ivWidget14 = ivWidget14;
    this.ivWidget15 = ivWidget15;
    this.ivWidget16 = ivWidget16;
    this.ivWidget17 = ivWidget17;
    this.ivWidget2 = ivWidget2;
    this.ivWidget3 = ivWidget3;
    this.ivWidget4 = ivWidget4;
    this.ivWidget5 = ivWidget5;
    this.ivWidget6 = ivWidget6;
    this.ivWidget7 = ivWidget7;
    this.ivWidget8 = ivWidget8;
    this.ivWidget9 = ivWidget9;
    this.tvMainTitle = tvMainTitle;
  }

  /**
   * Wraps a tree already inflated from fragment_tab_deskclock, for example a fragment's existing
   * view.
   */
  public static FragmentTabDeskclockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabDeskclockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This suits a fragment's onCreateView, where the container is passed and attachToRoot is
    // false, so the fragment manager adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabDeskclockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this class.
    return (FragmentTabDeskclockBinding)bind(component, view, R.layout.fragment_tab_deskclock);
  }

  @Deprecated
  @NonNull
  public static FragmentTabDeskclockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTabDeskclockBinding)inflateInternal(inflater, R.layout.fragment_tab_deskclock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabDeskclockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabDeskclockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and returned unattached.
    return (FragmentTabDeskclockBinding)inflateInternal(inflater, R.layout.fragment_tab_deskclock, null, false, component);
  }
}
