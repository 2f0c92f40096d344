/*
 * Activity that hosts one fragment full-screen, with the fragment class, optional arguments and an
 * optional TitleInfo passed as intent extras. The static start methods build the intent and launch
 * it for a result. initData instantiates the fragment through the FragmentFactory and adds it to
 * the container, and initView configures the status bar and the toolbar. Passing isDialogTheme
 * true routes the same extras to DialogActivity instead.
 */
package com.selnovel.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
 * 承载单个 Fragment 的 Activity
 */
public class GroupActivity extends MBaseActivity {

    /**
     * These are the same key strings as DialogActivity's, which lets startWithOptions hand this
     * intent to that class unchanged.
     */
    public static final String KEY_FRAGMENT_CLASS = "fragment_class";
    public static final String KEY_OPEN_BUNDLE = "open_bundle";
    public static final String KEY_TITLE_INFO = "title_info";
    public static final String TAG_GROUP_ACTIVITY = "GroupActivity";

    public static String KEY_START_ACTIVITY_TAG = "start_activity_tag";
    /**
     * Only put on the intent when isDialogTheme is true.
     */
    public static String KEY_IS_DIALOG_THEME = "is_dialog_theme";


    public CToolBar toolBar;

    public static final int REQUEST_CODE = 0x101010;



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
                // Requires a no-argument constructor; on failure the error is logged and the
                // fragment stays null, so the method returns before any transaction is committed.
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
            // Unlike DialogActivity, the fragment is added without a tag; commitAllowingStateLoss
            // avoids an exception if state has already been saved.
            beginTransaction.add(R.id.fragment, fragment).setPrimaryNavigationFragment(fragment).commitAllowingStateLoss();
        }


    }

    public static void startWithFlag(@NonNull Activity activity, @NonNull Class<?> fragment, boolean isDialogTheme) {
        GroupActivity.startWithOptions(activity, fragment, null, isDialogTheme);
    }

    public static void startWithOptions(@NonNull Activity activity, @NonNull Class<?> fragment, @Nullable Bundle openBundle, boolean isDialogTheme) {
        // With isDialogTheme true the target is DialogActivity; because no
        // KEY_TOUCH_OUTSIDE_FINISH extra is added, that activity falls back to its default of
        // true. The request code is still this class's REQUEST_CODE.
        Intent intent = new Intent(activity, isDialogTheme ? DialogActivity.class : GroupActivity.class);
        intent.putExtra(KEY_FRAGMENT_CLASS, fragment);
        if (openBundle != null) {
            intent.putExtra(KEY_OPEN_BUNDLE, openBundle);
        }
        intent.putExtra(KEY_START_ACTIVITY_TAG, activity.hashCode()); // 添加当前 hashCode
        if (isDialogTheme) {
            intent.putExtra(KEY_IS_DIALOG_THEME, true);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);

    }

    public static void start(@NonNull Activity activity, @NonNull Class<?> fragment) {
        GroupActivity.start(activity, fragment, null);
    }

    /**
     * Always launches GroupActivity itself, since isDialogTheme is false.
     */
    public static void start(@NonNull Activity activity, @NonNull Class<?> fragment, @Nullable Bundle openBundle) {
        GroupActivity.startWithOptions(activity, fragment, openBundle, false);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Makes the status bar transparent with dark icons, gives the navigation bar a zero-alpha
        // colour, and does not pad the content for the system bars.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarColorInt(0x00FFFFFF).fitsSystemWindows(false)
                .init();
        initToolBar();
    }


    @Override
    public void onBackPressed() {
        // Finishes when exactly one back stack entry remains; with any other count the default
        // back handling runs.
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
            // Exceptions from clearing soft-input references are swallowed, so they do not
            // propagate out of onDestroy.
            KeyboardUtils.fixSoftInputLeaks(this);
        } catch (Exception e) {

        }

    }

    public final void initToolBar(){
        toolBar = findViewById(R.id.cToolBar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The toolbar is shown only when a TitleInfo extra is present; an empty left text or
            // title keeps the toolbar's current text.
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
