/*
 * Base activity for the MVP screens. onCreate inflates the layout from getLayoutId when it is not
 * 0 and binds ButterKnife views, then calls initView, initListener and initData in that order with
 * the saved state. It shows and hides one progress dialog held through a weak reference, and it
 * posts toasts on the UI thread. It also pins the font scale to 1 unless isFontScaleAllowed is
 * overridden, and in onDestroy it releases the binder and the presenter.
 */
package com.selnovel.common.base.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.InflateException;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.ref.WeakReference;

import com.selnovel.common.mvp.BasePresenter;
import mvpcontract.BaseView2;

import inject.BindPresenter;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView2 {
    @BindPresenter
    @Nullable
    public P presenter;
    public Unbinder unbinder;

    final public String tag = this.getClass().getSimpleName();
    public Activity activity;
    /**
     * Weak reference to the progress dialog from showLoading; null means none is showing, which is
     * the check showLoading uses to avoid opening a second dialog.
     */
    public WeakReference<Dialog> dialogRef;

    @Override
    public void hideLoading() {
        // Posted through runOnUiThread so callers may use it from a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialogRef != null) {
                    dialogRef.get().dismiss();
                    dialogRef = null;
                }
            }
        });
    }

    @Override
    public void showToast(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialogRef == null) {
                    ProgressDialog show = ProgressDialog.show(activity, "", "正在加载...");
                    dialogRef = new WeakReference<>(show);
                }
            }
        });
    }

    @Override
    public Resources getResources() {
        // Any font scale other than 1 is reset on the Resources configuration each time resources
        // are fetched, so text sizes ignore the system font setting; for example fontScale 1.3
        // becomes 1.0.
        Resources res = super.getResources();
        if (!isFontScaleAllowed()) {
            //非默认值
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            if (conf.fontScale != 1f) {
                conf.fontScale = 1.0f;
                res.updateConfiguration(conf, dm);
            }
        }
        return res;
    }

    public boolean isFontScaleAllowed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        try {
            //获取布局文件ID
            int layId = getLayoutId(savedInstanceState);
            // A layout id of 0 skips setContentView and ButterKnife binding, leaving unbinder
            // null.
            if (layId != 0) {
                //绑定到组件中
                setContentView(layId);
                //初始化框架
                unbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            // Inflation errors are rethrown so a broken layout fails at once; other exceptions are
            // printed and setup continues.
            if (e instanceof InflateException) throw e;
            e.printStackTrace();
        }

        // Called even when no layout was set, and after binding so bound views are available.
        initView(savedInstanceState);

        initListener(savedInstanceState);

        initData(savedInstanceState);
    }

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initListener(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is skipped because nothing was bound that needs releasing.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        this.unbinder = null;
        this.presenter = null;
    }

}
