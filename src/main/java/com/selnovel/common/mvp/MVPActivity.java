/*
 * Activity base for the MVP screens. onCreate sets the layout, creates the presenter and then
 * calls initView and initData. The BaseView2 methods post their dialog and toast work to the UI
 * thread, so presenters may call them from any thread.
 */
package com.selnovel.common.mvp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import mvpcontract.BaseView2;
import mvpcontract.IPresenter;

public abstract class MVPActivity<P extends IPresenter>
        extends AppCompatActivity
        implements BaseView2 {

    public Context context;

    public P presenter;

    public WeakReference<Dialog> progressDialogRef;

    /**
     * Returns null by default. It is called after the layout is set and before initView.
     */
    public P createPresenter() {
        return null;
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A layout id of 0 or less skips setContentView, so returning 0 leaves the content view
        // unset.
        if (layoutId > 0) {
            setContentView(layoutId);
        }
        // context is assigned here, so showLoading and showToast need onCreate to have run first.
        this.context = this;
        presenter = createPresenter();
        initView();
        initData();
    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialogRef == null) {
                    return;
                }
                Dialog dialog = progressDialogRef.get();
                dialog.dismiss();
                // Clearing the reference lets the next showLoading create a new dialog.
                progressDialogRef = null;
            }
        });
    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only one loading dialog exists at a time. Repeated calls do nothing until
                // hideLoading clears the reference.
                if (progressDialogRef == null) {
                    ProgressDialog progressDialog = ProgressDialog.show(context, "", "正在加载...");
                    progressDialogRef = new WeakReference<Dialog>(progressDialog);
                }
            }
        });
    }

    @Override
    public void showToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
