/*
 * Concrete binding for activity_wallpaper with no variables, so its only work is view lookup. The
 * constructor has mapBindings fill a 7-slot array, with slot 0 the root ConstraintLayout and slots
 * 1 to 6 the views listed in sViewsWithIds. It then casts each slot into the parent's fields and
 * marks itself dirty. executeBindings merely clears the dirty flag, since there is nothing to copy
 * into views.
 */
package com.melririx.wallpaperstatic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melririx.wallpaperstatic.R;

public class ActivityWallpaperBindingImpl extends ActivityWallpaperBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each view id gets the array slot mapBindings stores that view in; slot 0 is left for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sbh, 1);
        sViewsWithIds.put(R.id.iv_wall_pager, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_wallpaper_screen_locker, 4);
        sViewsWithIds.put(R.id.tv_wallpaper_desktop, 5);
        sViewsWithIds.put(R.id.tvDown, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers follow sViewsWithIds, not the parameter order: ivWallPager is slot 2
        // (iv_wall_pager), sbh slot 1, tvDown slot 6, tvWallpaperScreenLocker slot 4.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (cn.vellavex.h5lib.statusbar.view.StatusBarHeightView) bindings[1], (androidx.appcompat.widget.Toolbar) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the "layout/activity_wallpaper_0" tag from the root so it no longer reads as an
        // unbound layout; setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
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
        // No variables exist, so every id is answered with true and nothing is stored.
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
            // Clearing the flag is all a rebind does; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    /**
     * This all-ones value holds only until the constructor's invalidateAll replaces it with 0x1;
     * any nonzero value counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
