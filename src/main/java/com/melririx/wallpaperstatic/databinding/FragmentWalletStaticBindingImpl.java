/*
 * Concrete binding for fragment_wallet_static with no variables. The constructor has mapBindings
 * fill a 6-slot array, slot 0 the root ConstraintLayout and slots 1 to 5 the views from
 * sViewsWithIds. It casts those slots into the parent's fields, marks the root as bound and sets
 * the dirty flag. executeBindings only resets that flag.
 */
package com.melririx.wallpaperstatic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melririx.wallpaperstatic.R;

public class FragmentWalletStaticBindingImpl extends FragmentWalletStaticBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the array slot mapBindings fills for it; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sbh, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivMy, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWalletStaticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentWalletStaticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order: ivMy is slot 3, sbh
        // 1, tabLayout 4, tvTitle 2, viewPager 5.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (cn.vellavex.h5lib.statusbar.view.StatusBarHeightView) bindings[1], (com.google.android.material.tabs.TabLayout) bindings[4], (android.widget.TextView) bindings[2], (androidx.viewpager2.widget.ViewPager2) bindings[5]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag from the root, then setRootTag stores this binding on it, so it is
        // no longer treated as unbound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; hasPendingBindings stays true until
        // executeBindings clears it.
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
        // No variables are declared, so any id is accepted and ignored.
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

    /**
     * Replaced by 0x1 in the constructor's invalidateAll; any nonzero value means a rebind is
     * pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
