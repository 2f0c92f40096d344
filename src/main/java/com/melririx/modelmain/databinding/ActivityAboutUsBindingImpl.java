/*
 * Concrete about-us binding: the public constructor has ViewDataBinding.mapBindings collect the
 * layout's views into a nine-slot array, with slot 0 the root ConstraintLayout and slots 1 to 8
 * the views listed by id in sViewsWithIds. The private constructor then casts each slot into the
 * parent's fields. The layout has no variables, so mDirtyFlags is the only state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.melririx.modelmain.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.vellavex.h5lib.statusbar.view.StatusBarHeightView;

import com.melririx.modelmain.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; it starts at -1 in the constructor and is only read or
     * written while holding this object's lock.
     */
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 9 must be one more than the highest slot in sViewsWithIds, so adding a view to the
        // map means raising this count too.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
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
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any variable id and keeps nothing, because no expression in this layout reads a
        // variable.
        return true;
    }

    static {
        // Slot numbers here must match the objArr indexes cast in the private constructor; for
        // example ivLogo is slot 4 and arrives as objArr[4].
        sViewsWithIds.put(R.ResourceIds.sbh, 1);
        sViewsWithIds.put(R.ResourceIds.toolbar, 2);
        sViewsWithIds.put(R.ResourceIds.tvTitle, 3);
        sViewsWithIds.put(R.ResourceIds.ivLogo, 4);
        sViewsWithIds.put(R.ResourceIds.tvName, 5);
        sViewsWithIds.put(R.ResourceIds.tvVersion, 6);
        sViewsWithIds.put(R.ResourceIds.tvICP, 7);
        sViewsWithIds.put(R.ResourceIds.tvXieyi, 8);
    }

    private ActivityAboutUsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[4], (StatusBarHeightView) objArr[1], (Toolbar) objArr[2], (TextView) objArr[7], (TextView) objArr[5], (TextView) objArr[3], (TextView) objArr[6], (TextView) objArr[8]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's tag once mapping is done, then setRootTag records this binding on the
        // view so it can be looked up from the view later.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
