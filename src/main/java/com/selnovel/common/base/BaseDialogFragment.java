/*
 * Base dialog fragment that shows a subclass layout over a full-screen transparent window.
 * onCreateView wraps the layout in a RelativeLayout whose background taps can dismiss the dialog,
 * onViewCreated binds ButterKnife views and sizes the window, and onDestroyView releases the
 * binding. fitsSystemWindows must be set before onCreateView runs, while dismissOnClick is read at
 * each background tap.
 */
package com.selnovel.common.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 统一给Dialog 继承{@link androidx.fragment.app.DialogFragment}
 * 全屏透明 view 符合状态栏高度
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onViewCreated and released in onDestroyView, so it is null before the first view is
     * created.
     */
    public Unbinder unbinder;

    public boolean fitsSystemWindows = true;

    public boolean dismissOnClick = true;

    public abstract int getLayoutId(Bundle savedInstanceState);

    public final boolean isFitsSystemWindows() {
        return fitsSystemWindows;
    }

    public boolean isShowing2() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Returns the value just assigned, not the previous one.
     */
    public boolean setDismissOnClick(boolean dismissOnClick) {
        return this.dismissOnClick = dismissOnClick;
    }

    public void setFitsSystemWindows(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
    }

    /**
     * 点击背景是否关闭
     */
    private void onBackgroundClick(View view) {
        // Only taps that reach the root RelativeLayout land here; taps on the content view are
        // consumed by onContentClick.
        if (dismissOnClick) {
            dismiss();
        }
    }

    public static void onContentClick(View view) {

    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested here, before the dialog's content is set, because a
        // window feature cannot be requested once content exists.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout root = new RelativeLayout(getContext());
        View mContentView = inflater.inflate(getLayoutId(savedInstanceState), root, false);
        if (isFitsSystemWindows()) {
            mContentView.setFitsSystemWindows(true);
        }
        root.addView(mContentView);
        // The no-op listener makes the content view clickable, so taps on it are consumed and do
        // not fall through to the root's dismiss listener.
        mContentView.setOnClickListener(BaseDialogFragment::onContentClick);
        root.setOnClickListener(this::onBackgroundClick);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // With fitsSystemWindows on, the decor lays out behind the status and navigation bars,
        // both drawn transparent, and the content's own fitsSystemWindows padding keeps it clear
        // of them.
        if (isFitsSystemWindows()) {
            Window window = getDialog().getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.setType(WindowManager.LayoutParams.FIRST_SUB_WINDOW);
        }
        // Applied in every case: the window fills the screen with a transparent background, so
        // only the content view is visibly drawn and the surrounding root area receives the
        // background taps.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
