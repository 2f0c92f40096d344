/*
 * Provides a fragment base with a fixed setup order. onCreateView inflates getLayoutId() and then
 * calls the onAfterInflate hook. onViewCreated caches the activity and context, then calls
 * initView, initListener and initData in that order. The startActivity helpers build explicit
 * intents from the cached activity. Runtime permissions flow from requestPermissionsIfNeeded,
 * through the system dialog and onRequestPermissionsResult, to handlePermissionResult, which ends
 * in the onPermissionsGranted or onPermissionsDenied hook.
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

public abstract class BaseFragment extends Fragment {

    public static final String TAG = "BaseFragment";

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
    public abstract void initData();

    /**
     * Both fields are assigned only in onViewCreated and are null before it. The intent helpers
     * and requestPermissionsIfNeeded therefore need the view to have been created.
     */
    public FragmentActivity mActivity;
    public Context mContext;

    // startActivity 方法区

    public void startActivity2(Class<?> cls) {
        // A plain launch: delegates with null extras, so nothing is added to the intent.
        startActivityWithExtras(cls, null);
    }

    public void startActivityWithExtras(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(mActivity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActivityForResult2(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(mActivity, cls), requestCode);
    }

    public void startActivityForResultWithExtras(Class<?> cls, int requestCode, Bundle extras) {
        Intent intent = new Intent(mActivity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivityDefault(Class<?> cls) {
        startActivityWithBundle(cls, null);
    }

    /**
     * Only delegates, so it behaves exactly like startActivityWithExtras.
     */
    public void startActivityWithBundle(Class<?> cls, Bundle extras) {
        startActivityWithExtras(cls, extras);
    }

    // 生命周期方法区

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself, and
        // container only supplies layout params. onAfterInflate runs before mActivity and mContext
        // are set.
        View childView = inflater.inflate(getLayoutId(), container, false);
        onAfterInflate();
        return childView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The cached references must be set before the init hooks so subclasses can use them
        // there. super.onViewCreated runs only after all three hooks have finished.
        mActivity = getActivity();
        mContext = getContext();
        initView(view);
        initListener();
        initData();
        super.onViewCreated(view, savedInstanceState);
    }

    public void onPreInit(Bundle savedInstanceState) {
    }

    /**
     * 布局 inflate 之后调用
     */
    public void onAfterInflate() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 申请权限区

    public static final int REQUEST_CODE_PERMISSIONS = 1002;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Only results for REQUEST_CODE_PERMISSIONS are handled. An empty grantResults, as when the
     * request is interrupted, calls neither hook. For example, permissions [A, B] with results
     * [GRANTED, DENIED] calls onPermissionsDenied([B]).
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
     * A null or empty array counts as granted immediately. Only the permissions not yet held are
     * requested, so if all are held, onPermissionsGranted runs synchronously and no dialog
     * appears.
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

    /**
     * Both hooks are empty by default, so subclasses override only the outcome they care about.
     */
    public void onPermissionsGranted() {}

    public void onPermissionsDenied(List<String> deniedPermissions) {}
}
