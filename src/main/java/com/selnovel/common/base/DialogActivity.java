/*
 * Activity shown as a bottom-anchored window that hosts one fragment whose class arrives as an
 * intent extra. The static start methods pack the class, optional arguments and the touch-outside
 * flag; initData instantiates the fragment through the FragmentFactory and adds it under a fixed
 * tag; onTouchEvent uses that tag to finish when a touch lands outside the fragment's view.
 * GroupActivity.startWithOptions also launches this class with the same extra keys.
 */
package com.selnovel.common.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.selnovel.common.R;
import com.selnovel.common.utils.LogUtil;
import com.selnovel.library.view.CToolBar;

import model.TitleInfo;

/**
 *  以底部弹窗形式承载单个 Fragment 的 Activity
 */
public class DialogActivity extends MBaseActivity {

    /**
     * The key strings match GroupActivity's, so an intent built by either class's start methods is
     * read correctly here.
     */
    public static final String KEY_FRAGMENT_CLASS = "fragment_class";
    public static final String KEY_OPEN_BUNDLE = "open_bundle";
    public static final String KEY_TITLE_INFO = "title_info";
    public static final String TAG_GROUP_ACTIVITY = "GroupActivity";

    public static String KEY_START_ACTIVITY_TAG = "start_activity_tag";
    public static String KEY_TOUCH_OUTSIDE_FINISH = "touch_outside_finish";


    public CToolBar toolBar;
    /**
     * Read in onTouchEvent; it stays false when the intent carries no usable fragment class,
     * because it is only assigned after the fragment is added.
     */
    public boolean touchOutsideFinish;

    public static final int REQUEST_CODE = 0x101011;



    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getSerializable(KEY_FRAGMENT_CLASS) != null) {
            Class clazz = (Class) bundle.getSerializable(KEY_FRAGMENT_CLASS);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            Fragment fragment = null;
            try {
                // Instantiation needs a public no-argument constructor; if it throws, the error is
                // logged and the null check below ends initData without adding anything.
                fragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), clazz.getName());
            } catch (Exception e) {
                LogUtil.e(getClass().getSimpleName(), "fragment 实例化失败,请确认你的Fragment是否有无参构造函数", e);
            }
            if(fragment == null){
                LogUtil.d(getClass().getSimpleName(), "fragment is null");
                return;
            }
            Bundle openBundle = bundle.getBundle(KEY_OPEN_BUNDLE);
            if (openBundle != null) {
                fragment.setArguments(openBundle);
            }
            LogUtil.d(getClass().getSimpleName(), fragment.getClass().getSimpleName());
            beginTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
            // The tag KEY_FRAGMENT_CLASS is what onTouchEvent uses to find the fragment again;
            // commitAllowingStateLoss avoids an exception if state has already been saved.
            beginTransaction.add(R.id.fragment, fragment,KEY_FRAGMENT_CLASS).setPrimaryNavigationFragment(fragment).commitAllowingStateLoss();
            // Defaults to true when the extra is absent, as when GroupActivity.startWithOptions
            // launches this class without putting the flag; the start overloads here pass false
            // explicitly.
            touchOutsideFinish = bundle.getBoolean(KEY_TOUCH_OUTSIDE_FINISH, true);
        }


    }
    public static void startWithOptions(@NonNull Activity activity, @NonNull Class<?> fragment, @Nullable Bundle openBundle, boolean touchOutsideFinish) {
        Intent intent = new Intent(activity, DialogActivity.class);
        intent.putExtra(KEY_FRAGMENT_CLASS, fragment);
        if (openBundle != null) {
            intent.putExtra(KEY_OPEN_BUNDLE, openBundle);
        }
        intent.putExtra(KEY_START_ACTIVITY_TAG, activity.hashCode()); // 添加当前 hashCode
        intent.putExtra(KEY_TOUCH_OUTSIDE_FINISH, touchOutsideFinish);
        activity.startActivityForResult(intent, REQUEST_CODE);

    }

    public static void start(@NonNull Activity activity, @NonNull Class<?> fragment) {
        DialogActivity.start(activity, fragment, null);
    }

    /**
     * Delegates with touchOutsideFinish false, so only a direct startWithOptions call can turn the
     * outside-touch finish on.
     */
    public static void start(@NonNull Activity activity, @NonNull Class<?> fragment, @Nullable Bundle openBundle) {
        DialogActivity.startWithOptions(activity, fragment, openBundle, false);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar().statusBarDarkFont(true).navigationBarColorInt(0x00FFFFFF).fitsSystemWindows(false)
                .init();
        initToolBar();
        // Anchors the window at the bottom of the screen; setFinishOnTouchOutside lets the
        // platform finish on touches outside the window itself, separately from the check in
        // onTouchEvent.
        getWindow().setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
    }


    @Override
    public void onBackPressed() {
        // Finishes directly when exactly one back stack entry remains; otherwise the default back
        // handling runs.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            KeyboardUtils.fixSoftInputLeaks(this);
        } catch (Exception e) {

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Worked case: with the fragment view's hit rectangle at (0,1200)-(1080,1920), a touch at
        // (540,400) lies outside it, so the activity finishes and the event is consumed; a touch
        // at (540,1500) falls through to the default handling.
        if (touchOutsideFinish) {
            Fragment f = getSupportFragmentManager().findFragmentByTag(KEY_FRAGMENT_CLASS);
            if (f != null) {
                View oreView = f.getView();
                if (oreView != null) {
                    Rect rect = new Rect();
                    oreView.getHitRect(rect);
                    if (!rect.contains((int) event.getX(), (int) event.getY())) {
                        finish();
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public final void initToolBar() {
        toolBar = findViewById(R.id.cToolBar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The cast expects a TitleInfo. Without one the toolbar is hidden, and an empty left
            // text or title leaves the toolbar's existing text in place.
            TitleInfo titleInfo = (TitleInfo) bundle.getSerializable(KEY_TITLE_INFO);
            if (titleInfo != null) {
                toolBar.setVisibility(View.VISIBLE);
                toolBar.setShowLeft(titleInfo.isShowLeft());
                if (!TextUtils.isEmpty(titleInfo.getLeftText())) {
                    toolBar.getLeft_tv().setText(titleInfo.getLeftText());
                }
                if (!TextUtils.isEmpty(titleInfo.getTitle())) {
                    toolBar.setCenterText(titleInfo.getTitle());
                }
            } else {
                toolBar.setVisibility(View.GONE);
            }
        } else {
            toolBar.setVisibility(View.GONE);
        }
    }
}
