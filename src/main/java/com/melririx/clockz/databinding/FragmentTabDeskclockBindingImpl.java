package com.melririx.clockz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melririx.clockz.R;

/**
 * Binds fragment_tab_deskclock. There are no variables, so binding only clears the dirty flag.
 */
public class FragmentTabDeskclockBindingImpl extends FragmentTabDeskclockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views with ids follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_widget1, 1);
        sViewsWithIds.put(R.id.iv_widget10, 2);
        sViewsWithIds.put(R.id.iv_widget11, 3);
        sViewsWithIds.put(R.id.iv_widget12, 4);
        sViewsWithIds.put(R.id.iv_widget13, 5);
        sViewsWithIds.put(R.id.iv_widget14, 6);
        sViewsWithIds.put(R.id.iv_widget15, 7);
        sViewsWithIds.put(R.id.iv_widget16, 8);
        sViewsWithIds.put(R.id.iv_widget17, 9);
        sViewsWithIds.put(R.id.iv_widget2, 10);
        sViewsWithIds.put(R.id.iv_widget3, 11);
        sViewsWithIds.put(R.id.iv_widget4, 12);
        sViewsWithIds.put(R.id.iv_widget5, 13);
        sViewsWithIds.put(R.id.iv_widget6, 14);
        sViewsWithIds.put(R.id.iv_widget7, 15);
        sViewsWithIds.put(R.id.iv_widget8, 16);
        sViewsWithIds.put(R.id.iv_widget9, 17);
        sViewsWithIds.put(R.id.tv_main_title, 18);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTabDeskclockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentTabDeskclockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[16], (android.widget.ImageView) bindings[17], (android.widget.TextView) bindings[18]);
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
