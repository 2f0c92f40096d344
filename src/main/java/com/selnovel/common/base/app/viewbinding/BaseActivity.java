/*
 * Inflates the subclass's ViewBinding by reflection in onCreate, then calls initView, initData and
 * initListener in that order. After that it applies a transparent immersive status bar unless a
 * subclass turns it off, and registers with EventHub; onDestroy unregisters. It also holds font
 * scale at 1 unless scaling is allowed, supplies a cached ViewModel factory, and owns a
 * main-thread handler for delayed tasks that onDestroy clears.
 */
package com.selnovel.common.base.app.viewbinding;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.selnovel.common.R;
import com.selnovel.common.utils.NetworkUtil;

import events.EventHub;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

@SuppressWarnings("unchecked")
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public ViewModelProvider.Factory viewModelFactory;
    public Handler handler;
    public FragmentActivity activity;
    public T binding;

    public abstract void initView(@NonNull View view);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void initListener(@NonNull View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the field is already set for anything that runs
        // during the super call.
        this.activity = this;
        super.onCreate(savedInstanceState);
        // 得到当前界面的 父类 泛型父类
        Type superclass = getClass().getGenericSuperclass();
        // Only the direct generic superclass is inspected; when it has no type arguments, nothing
        // is inflated, binding stays null and the three init hooks are skipped.
        if (superclass instanceof ParameterizedType) {
            try {
                Method method = ((Class<T>) ((ParameterizedType)
                        superclass).getActualTypeArguments()[0])
                        .getMethod("inflate", LayoutInflater.class);
                binding = (T) method.invoke(null, getLayoutInflater());
                // The root is set as content before the hooks run, so they all see an attached
                // layout.
                setContentView(binding.getRoot());
                initView(binding.getRoot());
                initData(savedInstanceState);
                initListener(binding.getRoot());
            } catch (Exception e) {
                // Any reflection or hook failure is rethrown unchecked, so activity creation fails
                // instead of showing an empty screen.
                throw new RuntimeException(e);
            }
        }
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        EventHub.getInstance().register(this);
    }

    /**
     * 使用沉浸式
     *  默认为true
     *
     * @return true  是 false 否
     */
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 初始化沉浸式
     */
    public void initImmersionBar() {
        //在BaseActivity里初始化
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 关闭界面并播放退出动画
     */
    public void finishWithTransition() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        if (this.viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        }
        return viewModelFactory;
    }

    /**
     * 是否允许字体随系统大小改变而改变
     *
     * @return true则允许改变，false反之。默认false
     */
    public boolean isFontScaleAllowed() {
        return false;
    }

    /**
     * 不随系统字体大小变化而变化
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // When scaling is off, a system font scale such as 1.3 is reset to 1 in the configuration,
        // so sp sizes render as at default; nothing is updated when the scale is already 1.
        if (!isFontScaleAllowed()) {
            DisplayMetrics displayMetrics = res.getDisplayMetrics();
            Configuration config = res.getConfiguration();
            if (config.fontScale != 1) {
                config.fontScale = 1;
                res.updateConfiguration(config, displayMetrics);
            }
        }
        return res;
    }

    /**
     * 快速点击速度控制
     */
    public boolean isFastClick() {
        return NetworkUtil.isFastClick();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventHub.getInstance().unregister(this);
        if (handler != null) {
            // Pending tasks from postDelayedOnMain are dropped so none runs after destroy; a later
            // post creates a new handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void postDelayedOnMain(Runnable task, long delayMillis) {
        if (handler == null) {
            // Created lazily on the main looper, so tasks run on the UI thread whichever thread
            // posts them.
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(task, delayMillis);
    }
}
