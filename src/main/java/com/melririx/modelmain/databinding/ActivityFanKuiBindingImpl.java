/*
 * Concrete feedback-screen binding: the public constructor has ViewDataBinding.mapBindings fill a
 * twelve-slot array, with slot 0 the root ConstraintLayout and slots 1 to 11 the views keyed by id
 * in sViewsWithIds. The private constructor then casts those slots into the parent's fields in
 * parameter order. No variables or observable fields exist, so mDirtyFlags alone tracks work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.melririx.modelmain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.vellavex.h5lib.statusbar.view.StatusBarHeightView;

import com.melririx.modelmain.R;

public class ActivityFanKuiBindingImpl extends ActivityFanKuiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; it begins at -1 in the constructor and is only touched
     * while holding this object's lock.
     */
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityFanKuiBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 12 is the array size and must be one more than the highest slot in sViewsWithIds,
        // here 11 for tvFanKui.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Always false, because the binding observes no fields and so nothing can mark it dirty
        // this way.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    static {
        // Each slot number here must match the objArr index cast in the private constructor; for
        // example etContent is slot 6 and is read as objArr[6], the first view argument.
        sViewsWithIds.put(R.ResourceIds.sbh, 1);
        sViewsWithIds.put(R.ResourceIds.toolbar, 2);
        sViewsWithIds.put(R.ResourceIds.tvTitle, 3);
        sViewsWithIds.put(R.ResourceIds.tvFankuiContent, 4);
        sViewsWithIds.put(R.ResourceIds.nest, 5);
        sViewsWithIds.put(R.ResourceIds.etContent, 6);
        sViewsWithIds.put(R.ResourceIds.tvLianxi, 7);
        sViewsWithIds.put(R.ResourceIds.etLianxi, 8);
        sViewsWithIds.put(R.ResourceIds.tvQQ, 9);
        sViewsWithIds.put(R.ResourceIds.tvLineTime, 10);
        sViewsWithIds.put(R.ResourceIds.tvFanKui, 11);
    }

    private ActivityFanKuiBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the parent's parameter order, not slot order, which is why the indexes
        // run 6, 8, 5, 1, 2 and so on.
        super(dataBindingComponent, view, 0, (EditText) objArr[6], (EditText) objArr[8], (NestedScrollView) objArr[5], (StatusBarHeightView) objArr[1], (Toolbar) objArr[2], (TextView) objArr[11], (TextView) objArr[4], (TextView) objArr[7], (TextView) objArr[10], (TextView) objArr[9], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's tag once mapping is done, then setRootTag stores this binding on the
        // view so it can be found from the view later.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
