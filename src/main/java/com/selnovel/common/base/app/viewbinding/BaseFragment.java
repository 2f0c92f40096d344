/*
 * Fragment base that inflates its ViewBinding by reflection in onCreateView and runs the setup in
 * onActivityCreated. That setup hides the soft keyboard, checks the arguments for saved state,
 * calls initView and initListener, and reports visibility. It then loads data at once or, with
 * lazy loading, only once the page is really visible. Visibility is the pair of userVisible, fed
 * by setUserVisibleHint and onHiddenChanged, and viewCreated, set in onActivityCreated and cleared
 * in onDestroyView. State passes from saveState into the arguments under saveStateKey, back
 * through restoreState, and into initData via loadSavedState.
 */
package com.selnovel.common.base.app.viewbinding;

import loading.LoadingManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selnovel.common.utils.LoadingDialog;
import com.selnovel.common.utils.LogUtil;
import com.selnovel.common.utils.NetworkUtil;

import events.EventHub;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import lazy.LazyLoadable;

@SuppressWarnings("unchecked")
public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements LazyLoadable {
    public Handler handler;
    public ViewModelProvider.Factory factory;
    public Bundle savedState;

    public T binding;

    public final String className = getClass().getSimpleName();
    /**
     * The hash code tells apart instances of the same class in lifecycle logs.
     */
    public final String logTag = className + "-Life-" + hashCode();
    //保存View状态（Bundle对象）的key
    public final String saveStateKey = "save_state_key";

    //是否是第一次可见
    public boolean firstVisible = true;
    //是否选择懒加载
    public boolean lazyLoadEnabled = false;
    //是否被用户可见（未收到可见提示时与 Fragment 的默认一致，为可见）
    public boolean userVisible = true;
    //是否View被创建好了
    public boolean viewCreated;
    //是否已开始懒加载
    public boolean lazyLoaded;
    //上下文
    public FragmentActivity activity;
    public LoadingDialog loadingDialog;
    public LoadingManager.LoadingHelper viewHelper;

    /**
     * 初始化界面（视图层）
     *
     * @param rootView 根视图
     */
    public abstract void initView(@NonNull View rootView);

    /**
     * 初始化数据（model层）
     *
     * @param savedInstanceState SaveState
     */
    public abstract void initData(@NonNull Bundle savedInstanceState);

    /**
     * 初始化监听
     *
     * @param rootView 根视图
     */
    public abstract void initListener(@NonNull View rootView);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be a FragmentActivity, otherwise this cast throws.
        this.activity = ((FragmentActivity) context);
        // Read once here; isLazyLoadEnabled returns the field itself, which starts false, so lazy
        // loading is on only when a subclass overrides it to return true.
        this.lazyLoadEnabled = isLazyLoadEnabled();
        LogUtil.debug(logTag, "onAttach: context~~~~");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 页面切换重建情况下：onCreate/onAttch(getActivity()坑点...) - onActivityCreated
        // ViewPager情况下：setUserVisibleHint - onAttch - onCreate - onActivityCreated
        LogUtil.debug(logTag, "onCreate: ~~~~~");
        super.onCreate(savedInstanceState);
    }


    /*
     *  ViewModel相关
     * */
    public ViewModelProvider.Factory getViewModelFactory() {
        if (this.factory == null) {
            // Created once from the host application; requireActivity throws if the fragment is
            // not attached.
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication());
        }
        return factory;
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LogUtil.debug(logTag, "onCreateView: ~~~~~");
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            try {
                // Takes the first type argument of the direct generic superclass and calls its
                // static inflate(LayoutInflater, ViewGroup, boolean).
                Method method = ((Class<T>) ((ParameterizedType)
                        superclass).getActualTypeArguments()[0])
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // attachToParent is false because the fragment manager adds the returned root
                // itself.
                binding = (T) method.invoke(null, inflater, container, false);
                return binding.getRoot();
            } catch (Exception e) {
                // On failure, or when the superclass has no type arguments, null is returned, so
                // binding stays null and the fragment has no view.
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        LogUtil.debug(logTag, "onViewCreated: ~~~~~~");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debug(logTag, "onActivityCreated: ~~~savedInstanceState: " + savedInstanceState);

        if (shouldAdjustSoftInput()) {
            adjustSoftInput();
        }
        //Fragment首次初始化，即不是被非正常情况所杀死并从新建立，就进行首次初始化
        if (!hasSavedState()) {
            onFirstTimeLaunched();
        }
        // Must be set before the visibility check below, since isRealVisible needs it.
        this.viewCreated = true;
        initView(getView());
        initListener(getView());
        //如果在首次设置可见之前设置了可见，那么在这里就是要设置的可见
        if (isRealVisible()) {
            // firstVisible is true only on the first real-visible call; it is cleared here and in
            // setUserVisibleHint, so later calls pass false.
            onRealVisible(firstVisible);
            firstVisible = false;
        }
        //初始化懒加载
        if (lazyLoadEnabled) {
            LogUtil.info(logTag, "已开启懒加载。。。");
            lazyLoadData();
        } else {
            LogUtil.info(logTag, "未开启懒加载。。。");
            loadSavedState();
            lazyLoaded = true;
        }
        EventHub.getInstance().register(this);
    }

    public boolean isLazyLoadEnabled() {
        return lazyLoadEnabled;
    }

    /**
     * 实现者指定此界面是否是需要很延时加载数据
     *
     * @return true是， false否
     */
    @Override
    public boolean needsDelayedLoad() {
        return false;
    }

    /**
     * 延迟加载数据（实现类根据业务需要重写）
     */
    public void onDelayedLoad() {

    }

    /**
     * @return 当前是否真的可见给用户，true对了，false错了
     */
    public boolean isRealVisible() {
        LogUtil.verbose(logTag, "isRealVisibleToUser~~~~~isViewCreated:" + viewCreated + " isUIVisible:" + userVisible + " isRealVisibleToUser:" + (viewCreated && userVisible));
        // This is true only after onActivityCreated and while the last visibility hint was true,
        // or when no hint has come.
        return viewCreated && userVisible;
    }

    /**
     * @param showImmediately 是否为首次可见
     */
    public void onRealVisible(boolean showImmediately) {
        LogUtil.warn(logTag, "onRealVisibleToUser:～～～～～firstVisible:" + showImmediately);
    }

    /**
     * 返回用户可见提示标记
     *
     * @return true可见, false不可见
     */
    public boolean isUserVisible() {
        return userVisible;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: an off-screen page gets hint false before its view exists, so onActivityCreated
        // skips onRealVisible; a later hint true makes isRealVisible true, calls
        // onRealVisible(true) and, if lazy, loads data.
        this.userVisible = isVisibleToUser;
        LogUtil.warn(logTag, "setUserVisibleHint~~~~~isVisibleToUser: " + isVisibleToUser + " isViewCreated:" + viewCreated + " isRealVisibleToUser:" + isRealVisible());

        if (isRealVisible()) {
            onRealVisible(firstVisible);
            firstVisible = false;
            if (lazyLoadEnabled) {
                lazyLoadData();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.warn(logTag, String.format("onHiddenChanged:~~~ %s", hidden ? "不可见" : "可见"));
        // Show and hide transactions reuse the hint path: hidden true becomes hint false.
        setUserVisibleHint(!hidden);
    }

    /**
     * 确保视图加载控制类
     */
    public void ensureViewHelper() {
        if (viewHelper == null) {
            // This wraps the current view and is created once per view. Retry calls
            // onDelayedLoad.
            viewHelper = LoadingManager.getDefault().wrap(getView())
                    .withRetry(new Runnable() {
                        @Override
                        public void run() {
                            onDelayedLoad();
                        }
                    });
        }
    }

    /**
     * 界面暂停
     */
    public void pauseLoading() {
        // The helper is built on first use from the current view, so pause, resume and stop act on
        // the view alive at that time.
        ensureViewHelper();
        viewHelper.pause();
    }

    /**
     * 界面恢复
     */
    public void resumeLoading() {
        ensureViewHelper();
        viewHelper.resume();
    }

    /**
     * 停止加载
     */
    public void stopLoading() {
        ensureViewHelper();
        viewHelper.stop();
    }

    /**
     * 显示加载提示框
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            // Built once with the host activity and reused; dismiss does nothing until show has
            // created it.
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    /**
     * 消失加载提示框
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void adjustSoftInput() {
        //默认隐藏软键盘
        try {
            // A failure here is printed, not rethrown.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否在创建时隐藏软键盘
     *
     * @return {@code true}: 调用adjustSoftInput
     * {@code false}: 不调用adjustSoftInput
     */
    public boolean shouldAdjustSoftInput() {
        return true;
    }

    public boolean isActivityGone() {
        // Any one condition makes this true: no host, host destroyed or finishing, or this
        // fragment detached.
        return activity == null || activity.isDestroyed() || activity.isFinishing() || isDetached();
    }

    /**
     * 快速点击速度控制
     */
    public boolean isFastClick() {
        return NetworkUtil.isFastClick();
    }

    /**
     * SaveState相关
     *
     * @param outState 缓存数据集合
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.debug(logTag, "onSaveInstanceState: ~~~outState:" + outState);
        // The saveState output goes into the arguments bundle, where hasSavedState looks for it
        // after recreation.
        saveStateToArguments();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.debug(logTag, "onDestroyView: ~~~");

        // Saving here keeps state when only the view is destroyed, as on the back stack; the flags
        // and helper are reset so the next view reruns visibility, lazy loading and wrapping.
        saveStateToArguments();
        viewCreated = false;
        lazyLoaded = false;
        viewHelper = null;

    }

    /**
     * 在这里恢复Fragment缓存的数据
     *
     * @param savedInstanceState {@link #saveState(Bundle)}中被缓存的数据集合
     */
    public void restoreState(@NonNull Bundle savedInstanceState) {
        LogUtil.debug(logTag, "onRestoreState: ~~~~");

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.warn(logTag, "onPause: ~~~~~~");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.warn(logTag, "onStart: ~~~~~");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.warn(logTag, "onResume: ~~~~");

    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.warn(logTag, "onStop: ~~~~~~~");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.warn(logTag, "onDestroy: ~~~");
        if (handler != null) {
            //移除所有的消息队列中的Runnable和Messages
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(null);
            handler = null;
        }

        // Pairs with the registration at the end of onActivityCreated.
        EventHub.getInstance().unregister(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.warn(logTag, "onDetach: ~~~");
    }


    public final void loadSavedState() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, savedState keeps whatever it already held.
            savedState = bundle.getBundle(saveStateKey);
        }
        // initData always gets a Bundle: an empty one when nothing was saved.
        initData(savedState == null ? new Bundle() : savedState);
    }

    public final void lazyLoadData() {
        // Pages that are not really visible are skipped and wait for the next visible hint.
        if (isRealVisible()) {
            // lazyLoaded is reset in onDestroyView, so lazy loading calls initData at most once per
            // view.
            if (!lazyLoaded) {
                LogUtil.warn(logTag, "onLazyLoad: 开始懒加载。。。");
                loadSavedState();
                lazyLoaded = true;
            }
        }
    }

    /**
     * 为首次始化的界面，做数据加载工作
     */
    public void onFirstTimeLaunched() {
        LogUtil.debug(logTag, "onFirstTimeLaunched: ~~~");
    }

    public final Bundle buildSaveState() {
        // A fresh Bundle each time, so keys from an earlier save do not carry over.
        Bundle st = new Bundle();
        saveState(st);
        return st;
    }

    /**
     * 缓存View状态相关
     */
    public final void saveStateToArguments() {
        // Rebuilt only while a view exists; otherwise the bundle captured in onDestroyView is
        // written again, as when onSaveInstanceState reaches a back-stack fragment.
        if (getView() != null) {
            savedState = buildSaveState();
        }

        if (savedState != null) {
            Bundle bundle = getArguments();
            if (bundle == null) {
                bundle = new Bundle();
                setArguments(bundle);
            }
            bundle.putBundle(saveStateKey, savedState);
        }
    }

    /**
     * 存储 Fragment 的现场数据（要存储的数据就放到state对象里面去）
     *
     * @param state 容器对象
     */
    public void saveState(@NonNull Bundle state) {
        LogUtil.debug(logTag, "onSaveState: ~~~保存数据");
    }

    /**
     * 判断此Fragment是否经历过异常重启，并恢复状态
     *
     * @return 存在缓存数据
     */
    public final boolean hasSavedState() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // Empty arguments are created so this and later saves have a bundle to use.
            bundle = new Bundle();
            setArguments(bundle);
        }

        savedState = bundle.getBundle(saveStateKey);
        if (savedState != null) {
            // The saved bundle is restored before returning true, so the caller skips
            // onFirstTimeLaunched.
            restoreSavedState();
            return true;
        }
        return false;
    }

    public final void restoreSavedState() {
        if (savedState != null) {
            restoreState(savedState);
        }
    }

    public void postDelayedOnMain(Runnable task, long delayMillis) {
        if (handler == null) {
            // Created lazily on the main looper; onDestroy removes its pending tasks and clears
            // it.
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(task, delayMillis);
    }

    /**
     * 设置 RESULT_OK 并关闭宿主 Activity
     */
    public void exitWithResult() {
        // The result is set before finishing so the caller receives RESULT_OK.
        setActivityResultOk();
        finishHostActivity();
    }

    public void setActivityResultOk() {
        // Both steps do nothing when there is no host activity.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    public void finishHostActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
