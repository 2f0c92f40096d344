/*
 * Base activity that adds lazily created helpers on top of BaseActivity. These are a
 * LoadingManager wrapper for switching between loading, empty, error and content states with a
 * retry hook, a main-looper Handler for delayed posts, and immersion bar setup in onCreate that
 * subclasses can turn off. Each show method creates the wrapper on first use, so they can be
 * called in any order.
 */
package com.selnovel.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.selnovel.common.R;
import com.selnovel.common.base.app.BaseActivity;
import com.selnovel.common.utils.NetworkUtil;

import loading.LoadingManager;
import com.selnovel.common.mvp.BasePresenter;

public abstract class MBaseActivity<P extends BasePresenter> extends BaseActivity<P> {

    public LoadingManager.LoadingHelper loadingHelper;
    public Handler handler;
    public FragmentActivity activity2;

    public void finishWithSlideAnim() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onLoadStart() {
        ensureLoadingHelper();
        loadingHelper.showContent();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Wraps this activity once, and later calls reuse the same helper; its retry action forwards
     * to onRetry, which subclasses override.
     */
    public void ensureLoadingHelper() {
        if (loadingHelper == null) {
            loadingHelper = LoadingManager.getDefault().wrap(this).withRetry(new Runnable() {
                @Override
                public void run() {
                    onRetry();
                }

            });
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is already set while BaseActivity's onCreate runs.
        activity2 = this;
        super.onCreate(savedInstanceState);
        if (useImmersionBar()) {
            initImmersionBar();
        }
    }


    public boolean isNetworkAvailable() {
        return NetworkUtil.isConnected();
    }

    public void onRetry(){

    }

    /**
     * The handler is bound to the main looper, so the runnable runs on the UI thread after
     * delayMillis.
     */
    public void postDelayed(Runnable runnable, long delayMillis){
        if(handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, delayMillis);
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true)
                .init();
    }


    public void showLoading() {
        ensureLoadingHelper();
        loadingHelper.showLoading();
    }

    public void showEmpty() {
        ensureLoadingHelper();
        loadingHelper.showEmpty();

    }

    public void showError() {
        ensureLoadingHelper();
        loadingHelper.showError();
    }

    /**
     * Subclasses return false to skip initImmersionBar in onCreate.
     */
    public boolean useImmersionBar() {
        return true;
    }

}
