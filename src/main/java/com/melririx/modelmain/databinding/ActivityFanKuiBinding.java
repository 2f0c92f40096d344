/*
 * Gives typed, non-null handles to eleven views of the activity_fan_kui layout, including its two
 * EditText fields and a NestedScrollView, plus static factories that create them. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to ones
 * that take it. Those pass the fixed layout id to ViewDataBinding.bind or inflateInternal, and the
 * library then builds the concrete subclass, which calls the constructor below with the views it
 * found.
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavex.h5lib.statusbar.view.StatusBarHeightView;

import com.melririx.modelmain.R;

public abstract class ActivityFanKuiBinding extends ViewDataBinding {

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etLianxi;

    @NonNull
    public final NestedScrollView nest;

    @NonNull
    public final StatusBarHeightView sbh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFanKui;

    @NonNull
    public final TextView tvFankuiContent;

    @NonNull
    public final TextView tvLianxi;

    @NonNull
    public final TextView tvLineTime;

    @NonNull
    public final TextView tvQQ;

    @NonNull
    public final TextView tvTitle;

    /**
     * Just stores each view; the argument order must match this parameter list exactly, since
     * several parameters share the TextView type and a swap would still compile but point fields
     * at the wrong views.
     */
    public ActivityFanKuiBinding(Object obj, View view, int i, EditText etContent, EditText etLianxi, NestedScrollView nest, StatusBarHeightView sbh, Toolbar toolbar, TextView tvFanKui, TextView tvFankuiContent, TextView tvLianxi, TextView tvLineTime, TextView tvQQ, TextView tvTitle) {
        super(obj, view, i);
        this.etContent = etContent;
        this.etLianxi = etLianxi;
        this.nest = nest;
        this.sbh = sbh;
        this.toolbar = toolbar;
        this.tvFanKui = tvFanKui;
        this.tvFankuiContent = tvFankuiContent;
        this.tvLianxi = tvLianxi;
        this.tvLineTime = tvLineTime;
        this.tvQQ = tvQQ;
        this.tvTitle = tvTitle;
    }

    /**
     * Wraps a view that is already inflated, which must come from activity_fan_kui because the
     * overload it calls fixes that layout id.
     */
    public static ActivityFanKuiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFanKuiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFanKuiBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityFanKuiBinding) ViewDataBinding.bind(obj, view, R.layout.activity_fan_kui);
    }

    @NonNull
    public static ActivityFanKuiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFanKuiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // viewGroup may be null, and z says whether the new view is attached to it, as with
        // LayoutInflater.inflate.
        return (ActivityFanKuiBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_fan_kui, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityFanKuiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attaching, so the caller places the returned root view
        // itself.
        return (ActivityFanKuiBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_fan_kui, null, false, obj);
    }
}
