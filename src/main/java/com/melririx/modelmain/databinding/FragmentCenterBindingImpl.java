package com.melririx.modelmain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melririx.modelmain.R;

/**
 * Binds fragment_center. There are no variables, so binding only clears the dirty flag.
 */
public class FragmentCenterBindingImpl extends FragmentCenterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views with ids follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ResourceIds.toolbar, 1);
        sViewsWithIds.put(R.ResourceIds.recyclerView, 2);
        sViewsWithIds.put(R.ResourceIds.ivVipIcon, 3);
        sViewsWithIds.put(R.ResourceIds.ivTouXiang, 4);
        sViewsWithIds.put(R.ResourceIds.ivVip, 5);
        sViewsWithIds.put(R.ResourceIds.tvKeFu, 6);
        sViewsWithIds.put(R.ResourceIds.conPic, 7);
        sViewsWithIds.put(R.ResourceIds.conPoint, 8);
        sViewsWithIds.put(R.ResourceIds.tvAboutUs, 9);
        sViewsWithIds.put(R.ResourceIds.tvFanKui, 10);
        sViewsWithIds.put(R.ResourceIds.tvUpdate, 11);
        sViewsWithIds.put(R.ResourceIds.ivSetting, 12);
        sViewsWithIds.put(R.ResourceIds.tvName, 13);
        sViewsWithIds.put(R.ResourceIds.tvDetail, 14);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.ImageView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
