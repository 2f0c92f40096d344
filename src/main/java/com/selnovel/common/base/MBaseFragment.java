/*
 * Builds on BaseFragment a lifecycle that tracks whether the view exists and whether the fragment
 * is shown, and uses both to drive the data load. onAttach caches the host activity and the
 * lazy-load flag. onActivityCreated then restores any state kept in the arguments, runs initView,
 * initListener and the permission request, and either loads at once or leaves it to lazyLoad.
 * setUserVisibleHint and onHiddenChanged call lazyLoad again once the view exists and the fragment
 * is visible. State written by onSaveState is stored as a nested Bundle under saveStateKey in the
 * arguments when the view is destroyed or instance state is saved, and is handed back to
 * onRestoreState and initData on the next creation.
 */
package com.selnovel.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.base.app.BaseFragment;
import com.selnovel.common.utils.LoadingDialog;
import com.selnovel.common.utils.LogUtil;
import com.selnovel.common.utils.NetworkUtil;
import com.selnovel.common.utils.PermissionDialogs;

import java.util.ArrayList;
import java.util.List;

import loading.LoadingManager;
import com.selnovel.common.mvp.BasePresenter;
import mvpcontract.BaseView2;

public abstract class MBaseFragment<P extends BasePresenter> extends BaseFragment<P> implements BaseView2 {
    /**
     * Per-instance log tag made of the class tag plus the hash code, so log lines from two
     * instances of the same fragment class can be told apart.
     */
    public final String tag2 = tag + "-Life-" + this.hashCode();
    public final String saveDataKey = "save_data_key";
    /**
     * Key under which the nested state Bundle is written to and read from the fragment's arguments
     * by saveState, restoreArguments and loadData.
     */
    public String saveStateKey = "save_state_key";

    /**
     * Set true in onActivityCreated and false in onDestroyView; together with userVisible it
     * decides isRealVisibleToUser.
     */
    public boolean viewCreated;//View是否已创建
    /**
     * Changed only by setUserVisibleHint, which onHiddenChanged also calls with the negated hidden
     * flag.
     */
    public boolean userVisible = true;//UI是否可见（未收到可见提示时与 Fragment 的默认一致）

    public boolean softInputAdjust = true;//创建时是否隐藏输入法

    /**
     * Created on the main looper by postDelayedTask on first use, and cleared in onDestroy after
     * its pending callbacks and messages are removed.
     */
    public Handler handler;

    /**
     * Cleared after the first onRealVisibleToUser call, so every later call receives false.
     */
    public boolean firstVisible = true;//是否第一次可见

    /**
     * Filled from the arguments by restoreArguments and loadData, and replaced by saveState with a
     * fresh Bundle from onSaveState while a view exists.
     */
    public Bundle savedState;//保存的状态数据

    /**
     * Copied from isLazyLoadEnabled in onAttach, so a subclass switches lazy loading by overriding
     * that method rather than by setting this field after attach.
     */
    public boolean lazyLoadEnabled = false; //是否开启懒加载

    /**
     * Wraps the inflated layout in onCreateView; its wrapper view is what the fragment returns as
     * its root, and its retry action runs loadData again.
     */
    public LoadingManager.LoadingHelper stateView;

    public LoadingDialog loadingDialog;
    /**
     * Second helper, made on demand by ensureStateView around getView() with retry going to
     * onRetry; reset to null in onDestroyView so a new view gets a new helper.
     */
    public LoadingManager.LoadingHelper loadingView;
    public FragmentActivity activity;
    /**
     * Once true, lazyLoad no longer calls loadData; nothing in this class sets it back to false.
     */
    public boolean lazyLoaded;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    public abstract void initData(@NonNull Bundle savedState);

    public abstract void initListener(View rootView);

    /**
     * Reruns loadData, which reads the saved state from the arguments again and passes it to
     * initData.
     */
    public static void retryLoad(MBaseFragment fragment) {
        fragment.loadData();
    }

    /**
     * Hook for subclasses to write their state into the Bundle made by createSaveState; the
     * default writes nothing, so an empty Bundle is stored.
     */
    public void onSaveState(Bundle outState) {
        LogUtil.i(tag2, "onSaveState: ~~~保存数据");
    }

    /**
     * Called through restoreState only when a saved state Bundle was found in the arguments,
     * before initView runs.
     */
    public void onRestoreState(@NonNull Bundle savedState) {
        LogUtil.i(tag2, "onRestoreState: ~~~~");
    }

    /**
     * Called from onActivityCreated when the arguments hold no Bundle under saveStateKey, that is
     * on a creation without earlier saved state.
     */
    public void onFirstTimeLaunched() {
        LogUtil.i(tag2, "onFirstTimeLaunched: ~~~");
    }

    /**
     * Receives the granted list from the permission request, or an empty list when getPermissions
     * asks for nothing.
     */
    public void onPermissionGranted(List<String> permissions) {
    }

    public void onPermissionDenied(List<String> permanentDeniedPermissions, List<String> deniedPermissions) {
    }

    /**
     * Target of the retry action of the helper built by ensureStateView; the default does nothing.
     */
    public void onRetry() {
    }

    /**
     * 从保存的Bundle恢复数据
     */
    public final void restoreState() {
        if (savedState != null) {
            onRestoreState(savedState);
        }
    }


    public boolean isNetworkAvailable() {
        return NetworkUtil.isConnected();
    }

    /**
     * True only between onActivityCreated and onDestroyView while the last visibility hint was
     * visible; for example viewCreated true and userVisible false gives false, so neither
     * onRealVisibleToUser nor lazyLoad fires.
     */
    public boolean isRealVisibleToUser() {
        LogUtil.v(tag2, "isRealVisibleToUser~~~~~isViewCreated:" + viewCreated + " " +
                "isUIVisible:" + userVisible + " " +
                "isRealVisibleToUser:" + (viewCreated && userVisible));
        return (viewCreated && userVisible);
    }

    public boolean isUIVisible() {
        return userVisible;
    }

    public boolean isSoftInputAdjustEnabled() {
        return softInputAdjust;
    }

    public boolean isLazyLoadEnabled() {
        return lazyLoadEnabled;
    }

    @Override
    public boolean isOverlayEnabled() {
        return super.isOverlayEnabled();
    }

    //<editor-fold desc="权限管理">
    public String[] getPermissions() {
        // Subclasses override getPermissions to list runtime permissions; this empty default makes
        // requestPermissions report success at once without prompting.
        return new String[]{};
    }

    public final void requestPermissions() {
        String[] permissions = getPermissions();
        // A null or empty list skips the system request but still calls onPermissionGranted with
        // an empty list, so subclasses get one callback either way.
        if (permissions == null || permissions.length == 0) {
            onPermissionGranted(new ArrayList<>());
            return;
        }
        // Granted and denied results are forwarded to the fragment's hooks, and PermissionDialogs
        // shows the rationale when PermissionUtils asks for one.
        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        MBaseFragment.this.onPermissionGranted(permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permanentDeniedPermissions, List<String> deniedPermissions) {
                        MBaseFragment.this.onPermissionDenied(permanentDeniedPermissions, deniedPermissions);
                    }
                }).rationale(PermissionDialogs::showPermissionDialog).request();
    }
    //</editor-fold>

    //<editor-fold desc="生命周期">
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i(tag2, "onActivityCreated: ~~~savedInstanceState: " + savedInstanceState);
        // Runs before initView so the host window's soft input is set to hidden as the view
        // appears; it uses the activity cached in onAttach.
        if (isSoftInputAdjustEnabled()) {
            adjustSoftInput();
        }

        // Must come before initView and loadData: it puts the saved state, or a fresh empty
        // arguments Bundle, in place and calls onRestoreState or onFirstTimeLaunched.
        if (!restoreArguments()) {
            onFirstTimeLaunched();
        }

        // Set before the visibility check below, which needs it; a visible hint that arrived
        // before the view existed is acted on here.
        viewCreated = true;
        initView(getView());
        initListener(getView());
        // The permission request starts on every view creation, after views and listeners are set
        // up.
        requestPermissions();
        if (isRealVisibleToUser()) {
            onRealVisibleToUser(firstVisible);
            firstVisible = false;
        }
        // With lazy loading on, lazyLoad loads now only if the fragment is already visible,
        // otherwise a later setUserVisibleHint does it; with it off, data loads on every view
        // creation.
        if (lazyLoadEnabled) {
            LogUtil.d(tag2, "已开启懒加载。。。");
            lazyLoad();
        } else {
            LogUtil.d(tag2, "未开启懒加载。。。");
            loadData();
            lazyLoaded = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a FragmentActivity host; any other Context type throws
        // ClassCastException here.
        activity = (FragmentActivity) context;
        lazyLoadEnabled = isLazyLoadEnabled();
        LogUtil.i(tag2, "onAttach: context~~~~");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.i(tag2, "onCreate: ~~~~~");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i(tag2, "onCreateView: ~~~~~");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // The fragment's root is the wrapper, not the inflated layout, so getView() later returns
        // the wrapper.
        stateView = LoadingManager.getDefault().wrap(rootView)
                .withRetry(() -> retryLoad(MBaseFragment.this));
        return stateView.getWrapper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.w(tag2, "onDestroy: ~~~");
        //防止Handler内存泄露
        if (handler != null) {
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.i(tag2, "onDestroyView: ~~~");
        // Stores the state in the arguments so the next onActivityCreated of this instance finds
        // it; if getView() is already null, the previous savedState is written again.
        saveState();
        // From here isRealVisibleToUser is false, so visibility hints trigger no callbacks until a
        // new view exists.
        viewCreated = false;
        // Dropped so ensureStateView wraps the next view rather than the destroyed one.
        loadingView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.w(tag2, "onDetach: ~~~");
    }


    //<editor-fold desc="切换时">
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.w(tag2, String.format("onHiddenChanged:~~~ %s", hidden ? "不可见" : "可见"));
        // Hide and show switches are treated like visibility hints, so they also drive
        // onRealVisibleToUser and lazyLoad.
        setUserVisibleHint(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.w(tag2, "onPause: ~~~~~~");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.w(tag2, "onResume: ~~~~");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.i(tag2, "onSaveInstanceState: ~~~outState:" + outState);
        // The framework saves the arguments with the fragment's instance state, so the nested
        // Bundle written here comes back after recreation.
        saveState();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.w(tag2, "onStart: ~~~~~");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.w(tag2, "onStop: ~~~~~~~");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtil.i(tag2, "onViewCreated: ~~~~~~");
        super.onViewCreated(view, savedInstanceState);
    }
    //</editor-fold>
    //</editor-fold>

    /**
     * 在Fragment真正可见时调用。
     *
     * @param isFirstVisible Fragment是否是第一次可见
     */
    public void onRealVisibleToUser(boolean isFirstVisible) {
        LogUtil.w(tag2, "onRealVisibleToUser:～～～～～firstVisible:" + isFirstVisible);

    }

    public final void lazyLoad() {
        // Needs both a live view and visibility; lazyLoaded stops a second loadData, for example
        // when the fragment is shown, hidden and shown again.
        if (isRealVisibleToUser() && !lazyLoaded) {
            LogUtil.w(tag2, "onLazyLoad: 开始懒加载。。。");
            loadData();
            lazyLoaded = true;
        }
    }

    public final void loadData() {
        // Rereads the nested state from the arguments on each call, so initData sees what
        // saveState last stored.
        Bundle bundle = getArguments();
        if (bundle != null) {
            savedState = bundle.getBundle(saveStateKey);
        }
        // initData never gets null: without saved state it receives a new empty Bundle.
        initData(savedState == null ? new Bundle() : savedState);
    }

    /**
     * 更新UI可见状态，真正可见时回调onRealVisibleToUser，开启懒加载时尝试加载数据。
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the check so isRealVisibleToUser sees the new value; a hint that arrives
        // before the view exists is picked up later by onActivityCreated.
        this.userVisible = isVisibleToUser;
        LogUtil.w(tag2, "setUserVisibleHint~~~~~isVisibleToUser: " + isVisibleToUser +
                " isViewCreated:" + viewCreated + " isRealVisibleToUser:" + isRealVisibleToUser());
        // Fires on every call that leaves the fragment visible with a view, including repeated
        // visible hints, not only on a change.
        if (isRealVisibleToUser()) {
            onRealVisibleToUser(firstVisible);
            firstVisible = false;
            if (lazyLoadEnabled) {
                lazyLoad();
            }
        }
    }

    /**
     * 从Arguments中恢复保存的状态，存在时返回true
     */

    public final boolean restoreArguments() {
        Bundle arguments = getArguments();
        // Creates and sets empty arguments when none exist, so later getArguments calls return
        // this same Bundle.
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        // A missing key yields null, which marks a first launch.
        savedState = arguments.getBundle(saveStateKey);
        if (savedState != null) {
            restoreState();
            return true;
        }
        return false;
    }

    public void postDelayedTask(Runnable runnable, long delayMillis) {
        // Created on the main looper, so the runnable runs on the UI thread whichever thread posts
        // it.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * 创建一个临时的Bundle用来暂时存储数据
     *
     * @return Bundle
     */
    public final Bundle createSaveState() {
        Bundle bundle = new Bundle();
        onSaveState(bundle);
        return bundle;
    }

    /**
     * 将临时数据保存到Arguments中
     */

    public final void saveState() {
        // onSaveState is asked for new data only while a view exists; otherwise the last
        // savedState, if any, is written back unchanged.
        if (getView() != null) {
            savedState = createSaveState();
        }
        if (savedState != null) {
            Bundle bundle = getArguments();
            if (bundle == null) {
                bundle = new Bundle();
                setArguments(bundle);
            }
            // Replaces any earlier nested Bundle under the same key.
            bundle.putBundle(saveStateKey, savedState);
        }
    }


    /**
     * Sets RESULT_OK on the host activity and then finishes it; both steps do nothing when the
     * fragment is not attached.
     */
    public void finishWithResult() {
        setActivityResultOk();
        finishActivity();
    }

    public void setActivityResultOk() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    //<editor-fold desc="loading状态管理">
    public void showLoadingState() {
        ensureStateView();
        loadingView.showLoading();
    }

    public void showEmptyState() {
        ensureStateView();
        loadingView.showEmpty();
    }

    public void showErrorState() {
        ensureStateView();
        loadingView.showError();
    }

    public void showLoadingDialog() {
        // One dialog per fragment, created on first show with the current activity and reused
        // afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void adjustSoftInput() {
        try {
            // Exceptions, for example from a null activity before onAttach, are printed and
            // otherwise ignored.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ensureStateView() {
        // Built around getView(), which here is the wrapper returned from onCreateView, so this
        // helper is separate from stateView and retries through onRetry instead of loadData.
        if (loadingView == null) {
            loadingView = LoadingManager.getDefault().wrap(getView())
                    .withRetry(this::onRetry);
        }
    }

    @Override
    public void showLoading() {
        ensureStateView();
        loadingView.showLoading();
    }

    @Override
    public void hideLoading() {
    }
    //</editor-fold>

    @Override
    public void showToast(String msg) {
        // Shows a short toast through ToastUtils.
        ToastUtils.showShort(msg);
    }
}
