/*
 * Provides a fragment base that builds its view eagerly but loads data lazily. onCreateView
 * inflates the layout, caches the activity and context, and runs initView and initListener.
 * loadData is deferred to onResume through tryLoadData. Two flags track whether a view exists and
 * whether data has been loaded for it, and onDestroyView clears both so a recreated view loads
 * again. Most lifecycle callbacks only log before calling super, and permission handling matches
 * BaseFragment.
 */
package cn.vellavex.h5lib.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.vellavex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 懒加载Fragment：在 onResume 时加载数据
 */
public abstract class BaseLazyFragment extends Fragment {

    public static final String TAG = "BaseLazyFragment";

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化View
     *
     * @param view 当前Fragment的根视图
     */
    public abstract void initView(View view);

    /**
     * 初始化Listener
     */
    public abstract void initListener();

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 获取rootView
     *
     * @return 根视图
     */
    public View getRootView() {
        // Null before onCreateView. It is not cleared in onDestroyView, so it keeps the last
        // inflated view.
        return mRootView;
    }

    /**
     * 刷新数据是否总是重新加载
     *
     * @return 是否总是重新加载
     */
    public boolean isAlwaysReload() {
        // Override to return true when loadData should run on every resume rather than once per
        // created view.
        return false;
    }

    /**
     * mIsViewCreated is true from onCreateView until onDestroyView. mIsDataLoaded becomes true
     * after the first loadData for the current view.
     */
    public boolean mIsViewCreated = false;
    public boolean mIsDataLoaded = false;
    public FragmentActivity mActivity;
    public Context mContext;
    public View mRootView;

    // startActivty 方法区

    public void startActivity3(Class<?> cls) {
        // Delegates with null extras, so this is a plain launch.
        startActivityWithBundle(cls, null);
    }

    public void startActivityWithBundle(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(mActivity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActivityForResult3(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(mActivity, cls), requestCode);
    }

    public void startActivityForResultWithExtras(Class<?> cls, int requestCode, Bundle extras) {
        Intent intent = new Intent(mActivity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Goes through startActivityWithExtras and then startActivityWithBundle, which does the work.
     * This is the reverse of the delegation direction in BaseFragment.
     */
    public void startActivityDefault(Class<?> cls) {
        startActivityWithExtras(cls, null);
    }

    public void startActivityWithExtras(Class<?> cls, Bundle extras) {
        startActivityWithBundle(cls, extras);
    }

    // 生命周期方法区

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Logger.debug("onActivityCreated:" + this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Logger.debug("onAttach :" + this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.debug("onCreate :" + this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.debug("onCreateView:" + this);
        // The flag and cached references are set before initView, so tryLoadData and subclasses
        // see them ready. Unlike BaseFragment, this happens in onCreateView rather than
        // onViewCreated.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mIsViewCreated = true;
        mActivity = getActivity();
        mContext = getContext();
        initView(mRootView);
        initListener();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        Logger.debug("onDestroy:" + this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Logger.debug("onDestroyView:" + this);
        super.onDestroyView();
        // Both flags are cleared, so when the fragment gets a new view, as on returning from the
        // back stack, the next onResume calls loadData again.
        mIsViewCreated = false;
        mIsDataLoaded = false;
    }

    @Override
    public void onDetach() {
        Logger.debug("onDetach:" + this);
        super.onDetach();
    }

    @Override
    public void onPause() {
        Logger.debug("onPause:" + this);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        Logger.debug("onResume:" + this);
        super.onResume();
        // Called on every resume, including returns from paused, so tryLoadData decides between a
        // first load, a reload and the onDataReloaded hook.
        tryLoadData();
    }

    @Override
    public void onStart() {
        Logger.debug("onStart:" + this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.debug("onStop:" + this);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.debug("onViewCreated:" + this);
        super.onViewCreated(view, savedInstanceState);
    }

    // 申请权限区

    public static final int REQUEST_CODE_PERMISSIONS = 1002;

    /**
     * Same filtering as in BaseFragment. For example, results [DENIED, GRANTED] for [A, B] call
     * onPermissionsDenied([A]), and an empty result array calls neither hook.
     */
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS && grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            if (deniedPermissions.isEmpty()) {
                onPermissionsGranted();
            } else {
                onPermissionsDenied(deniedPermissions);
            }
        }
    }

    /**
     * Skips the dialog when nothing is missing. It reads mContext, which is set in onCreateView,
     * so it must not be called before that.
     */
    public void requestPermissionsIfNeeded(String[] permissionArrays) {
        if (permissionArrays == null || permissionArrays.length == 0) {
            onPermissionsGranted();
        } else {
            List<String> deniedPermissions = new ArrayList<>();
            for (String permission : permissionArrays) {
                int result = ContextCompat.checkSelfPermission(mContext, permission);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            if (!deniedPermissions.isEmpty()) {
                requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), REQUEST_CODE_PERMISSIONS);
            } else {
                onPermissionsGranted();
            }
        }
    }

    public void onPermissionsGranted() {}

    public void onPermissionsDenied(List<String> deniedPermissions) {}

    // 数据已加载且无需重新加载时调用
    public void onDataReloaded() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs. Loading here is driven by onResume, not by this visibility hint.
        Logger.debug("setUserVisibleHint");
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Final, so the load rules cannot be overridden. With no view it does nothing. When reloading
     * is always on or nothing is loaded yet, it calls loadData and then sets the flag. Otherwise
     * it calls onDataReloaded. For example, the first resume loads and a later resume calls
     * onDataReloaded; with isAlwaysReload true, every resume loads.
     */
    public final void tryLoadData() {
        Logger.debug("tryLoadData:" + this);
        if (!mIsViewCreated)
            return;
        // The flag is set after loadData returns, so if loadData throws, the next call tries
        // again.
        if (mIsViewCreated && (isAlwaysReload() || !mIsDataLoaded)) {
            loadData();
            mIsDataLoaded = true;
        } else if (mIsDataLoaded) {
            onDataReloaded();
        }
    }
}
