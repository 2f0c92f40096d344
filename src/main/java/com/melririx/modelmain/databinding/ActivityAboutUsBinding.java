/*
 * Gives typed, non-null handles to eight views of the activity_about_us layout, plus the static
 * entry points that create them. Each bind or inflate overload without a component argument fills
 * in DataBindingUtil.getDefaultComponent() and forwards to one that takes it. That overload passes
 * the fixed layout id to ViewDataBinding.bind or inflateInternal, which builds the concrete
 * subclass that calls the constructor below.
 */
package com.melririx.modelmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavex.h5lib.statusbar.view.StatusBarHeightView;

import com.melririx.modelmain.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final StatusBarHeightView sbh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvICP;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvXieyi;

    /**
     * Only stores the views it receives, so callers must pass them in exactly this parameter
     * order; obj, view and i go unchanged to ViewDataBinding.
     */
    public ActivityAboutUsBinding(Object obj, View view, int i, ImageView ivLogo, StatusBarHeightView sbh, Toolbar toolbar, TextView tvICP, TextView tvName, TextView tvTitle, TextView tvVersion, TextView tvXieyi) {
        super(obj, view, i);
        this.ivLogo = ivLogo;
        this.sbh = sbh;
        this.toolbar = toolbar;
        this.tvICP = tvICP;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
        this.tvXieyi = tvXieyi;
    }

    /**
     * Wraps a view that is already inflated, which must come from activity_about_us because the
     * overload it calls fixes that layout id.
     */
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityAboutUsBinding) ViewDataBinding.bind(obj, view, R.layout.activity_about_us);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // viewGroup may be null, and z says whether the new view is attached to it, as with
        // LayoutInflater.inflate.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityAboutUsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_about_us, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attaching, so the caller places the returned binding's
        // root view itself.
        return (ActivityAboutUsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_about_us, null, false, obj);
    }
}
