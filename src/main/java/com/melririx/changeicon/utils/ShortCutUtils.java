/*
 * Creates home-screen shortcuts that open launcherClass with a "package" extra, either singly or
 * as a paced batch, and lists installed launchable apps. On API 26+ createShortcut updates a
 * pinned shortcut whose id equals the package name, or asks ShortcutManager to pin a new one and
 * waits for the ACTION_SHORT_CUT broadcast, with a 2000 ms Timer reporting rejection if none
 * arrives. createShortcuts pushes a list through a Flowable and requests the next item only after
 * the previous createShortcut has reported back. loadApps fills static system and third-party
 * lists that stay cached while useCache is true.
 */
package com.melririx.changeicon.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.melririx.changeicon.bean.ShortCut;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShortCutUtils {

    public static final String TAG = "ShortCutUtils";
    /**
     * Evaluated once at class load from the application's package name; the pin PendingIntent and
     * the receiver filter must share this exact string to meet.
     */
    public static final String ACTION_SHORT_CUT = Utils.getApp().getPackageName() + ".short_cut_action";

    public static void createShortcut(@NonNull final Activity activity, final String label, final Bitmap icon,
                                      final String packageName, Class<?> launcherClass, final ShortCutCallback callback) {

        // Below API 26 the install broadcast is sent and onSuccess fires at once, with no word
        // from the launcher on whether it added the shortcut.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setClass(activity, launcherClass);
            intent.putExtra("package", packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setAction(Intent.ACTION_CREATE_SHORTCUT);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            activity.sendBroadcast(shortcut);
            if (callback != null) callback.onSuccess();
        } else {
            ShortcutManager shortcutManager = (ShortcutManager) activity.getSystemService(Context.SHORTCUT_SERVICE);
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                // The package name doubles as the shortcut id, so this method keeps one shortcut
                // per package and a second request for the same package takes the update path
                // below.
                String id = packageName;
                Intent shortcutInfoIntent = new Intent(Intent.ACTION_VIEW);
                shortcutInfoIntent.setClass(activity, launcherClass);
                shortcutInfoIntent.putExtra("package", packageName);
                shortcutInfoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ShortcutInfoCompat pinShortcutInfo = new ShortcutInfoCompat.Builder(activity, id)
                        .setIcon(IconCompat.createWithBitmap(icon)).setShortLabel(label)
                        .setDisabledMessage("当前快捷方式不可使用").setIntent(shortcutInfoIntent)
                        .build();
                // An already pinned shortcut is updated in place and the method returns before any
                // receiver or timer exists; updateShortcut's boolean picks onUpdateSucceed or
                // onUpdateFailed.
                if (isShortcutPinned(activity, id)) {
                    boolean updated = updateShortcut(activity, pinShortcutInfo.toShortcutInfo());
                    if (callback != null) {
                        if (updated) {
                            callback.onUpdateSucceed();
                        } else {
                            callback.onUpdateFailed();
                        }
                    }
                    return;
                }
                // Timer and receiver race to report the outcome: whichever runs first unregisters
                // the receiver, and the other's unregister throws and is caught, so at most one of
                // onSuccess and onPermissionReject comes from this pair.
                final Timer timer = new Timer();
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            timer.cancel();
                            activity.unregisterReceiver(this);
                            // The receiver is already removed here, so a finishing activity or
                            // null callback still leaves nothing registered.
                            if (activity.isFinishing() || callback == null) return;
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                IntentFilter filter = new IntentFilter();
                filter.addAction(ACTION_SHORT_CUT);
                // API 33+ demands an explicit export flag for runtime-registered receivers; this
                // one is not exported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    activity.registerReceiver(receiver, filter);
                }
                // After 2000 ms with no broadcast the request counts as refused; an
                // IllegalArgumentException from unregister means the receiver already ran and
                // reported.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            activity.unregisterReceiver(receiver);
                        } catch (IllegalArgumentException e) {
                            return;
                        }
                        if (callback != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onPermissionReject();
                                }
                            });
                        }
                    }
                }, 2000);
                Intent intent = new Intent(ACTION_SHORT_CUT);
                // Request code 0 with the fixed action means repeated calls resolve to the same
                // PendingIntent, which FLAG_UPDATE_CURRENT reuses.
                PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                        | PendingIntent.FLAG_IMMUTABLE);
                boolean requestOK = shortcutManager.requestPinShortcut(pinShortcutInfo.toShortcutInfo(), shortcutCallbackIntent.getIntentSender());
                // A false return means the system declined the request outright, so the timer is
                // stopped and rejection reported synchronously.
                if (!requestOK) {
                    timer.cancel();
                    if (callback != null) {
                        callback.onPermissionReject();
                    }
                } else {
                    // When RomUtils.isXiaomi() is true the timer is cancelled, and only the receiver can then
                    // report the outcome.
                    boolean isAutoConfirmSetting = RomUtils.isXiaomi();
                    if (isAutoConfirmSetting) {
                        timer.cancel();
                    }
                }
            } else {
                // No ShortcutManager or pinning unsupported: onFail, with no receiver or timer set
                // up.
                if (callback != null) {
                    callback.onFail();
                }
            }
        }
    }

    /**
     * Outcomes of createShortcut: the timer and receiver paths deliver them on the UI thread, the
     * others on the caller's thread. onComplete is called only by createShortcuts, after the last
     * item.
     */
    public interface ShortCutCallback {

        void onFail();

        void onPermissionReject();

        void onUpdateSucceed();

        void onUpdateFailed();

        void onSuccess();

        default void onComplete() {

        }
    }

    /**
     * Shortcuts are created strictly in sequence: onSubscribe requests one, and every outcome but
     * onPermissionReject requests the next; rejection cancels the subscription, so the remaining
     * items are never delivered and onComplete does not run. callback is called without null
     * checks and must be non-null.
     */
    public static void createShortcuts(@NonNull final Activity activity, List<ShortCut> shortCuts, Class<?> launcherClass, final ShortCutCallback callback) {
        // BUFFER holds the whole list emitted at subscribe time and releases items only as
        // request(1) calls arrive.
        Flowable.<ShortCut>create(emitter -> emitShortcuts(shortCuts, emitter), BackpressureStrategy.BUFFER)
                .subscribe(new Subscriber<ShortCut>() {
                    private Subscription subscription = null;

                    @Override
                    public void onSubscribe(Subscription s) {
                        subscription = s;
                        LogUtils.d(TAG, "onSubscribe~~~~~~~~~~~~~ ");
                        subscription.request(1);
                    }

                    @Override
                    public void onNext(ShortCut shortCut) {
                        LogUtils.d(TAG, "onNext~~~~~~~~~~~~~  下一个 short:" + shortCut.getName());
                        ShortCutUtils.createShortcut(activity, shortCut.getName(), shortCut.getBitmap(), shortCut.getPackageName(), launcherClass, new ShortCutCallback() {
                            @Override
                            public void onFail() {
                                callback.onFail();
                                subscription.request(1);
                                LogUtils.d(TAG, "批量创建图标 onFail~~~~~~");
                            }

                            @Override
                            public void onPermissionReject() {
                                callback.onPermissionReject();
                                subscription.cancel();
                                LogUtils.d(TAG, "批量创建图标 onPermissionReject~~~~~~");
                            }

                            @Override
                            public void onUpdateSucceed() {
                                callback.onUpdateSucceed();
                                subscription.request(1);
                                LogUtils.d(TAG, "批量创建图标 onUpdateSucceed~~~~~~");
                            }

                            @Override
                            public void onUpdateFailed() {
                                callback.onUpdateFailed();
                                subscription.request(1);
                                LogUtils.d(TAG, "批量创建图标 onUpdateFailed~~~~~~");
                            }

                            @Override
                            public void onSuccess() {
                                callback.onSuccess();
                                subscription.request(1);
                                LogUtils.d(TAG, "批量创建图标 onSuccess~~~~~~");
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(TAG, "批量创建图标 onError~~~~~~");
                        LogUtils.e(TAG, t);
                        // An exception thrown in emitShortcuts, such as iterating a null list,
                        // ends up here, and callback.onComplete is not called.
                        subscription.cancel();
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d(TAG, "批量创建图标 onComplete~~~~~~");
                        callback.onComplete();
                    }
                });
    }

    /**
     * Shared state behind loadApps: getSystemApps and getThirdApps hand out these same list
     * objects, so a later rebuild clears and refills lists that callers still hold.
     */
    public static List<PackageInfo> systemApps = new ArrayList<>();
    public static List<PackageInfo> thirdApps = new ArrayList<>();
    public static HashMap<String, List<PackageInfo>> appsByType = new HashMap<>();
    /**
     * When false, every loadApps call queries PackageManager again.
     */
    public static boolean useCache = true;

    public static HashMap<String, List<PackageInfo>> loadApps(Context context) {
        // Rebuilt when useCache is false or when ObjectUtils.isEmpty holds for either list. Otherwise the
        // earlier map is returned as is.
        if (!useCache || ObjectUtils.isEmpty(systemApps) || ObjectUtils.isEmpty(thirdApps)) {
            appsByType.clear();
            systemApps.clear();
            thirdApps.clear();

            //取到所有的应用信息
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);

            for (Iterator<PackageInfo> iterator = installedPackages.iterator(); iterator.hasNext(); ) {
                PackageInfo packageInfo = iterator.next();
                // A package counts only if some activity answers MAIN with CATEGORY_LAUNCHER; the
                // rest are dropped from the local list and appear in neither group.
                Intent launchIntent = new Intent(Intent.ACTION_MAIN);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                launchIntent.setPackage(packageInfo.applicationInfo.packageName);
                List<ResolveInfo> resolves = packageManager.queryIntentActivities(launchIntent, 0);
                if (resolves == null || resolves.size() == 0) {
                    //这个pkg没有对应的启动项存在
                    iterator.remove();
                    continue;
                }
                //判断是不是系统应用
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    systemApps.add(packageInfo);
                } else {
                    thirdApps.add(packageInfo);
                }
            }
            appsByType.put("system_app", systemApps);
            appsByType.put("third_app", thirdApps);
        }
        return appsByType;
    }

    /**
     * 获取所有系统app
     */
    public static List<PackageInfo> getSystemApps(Context context) {
        // Triggers a rebuild first if caching is off or either list is empty.
        return loadApps(context).get("system_app");
    }

    /**
     * 获取所有第三方app
     */
    public static List<PackageInfo> getThirdApps(Context context) {
        return loadApps(context).get("third_app");
    }

    /**
     * package name 对应的app的launch intent
     */
    @Nullable
    public static Intent getLaunchIntent(String packageName) {
        // Uses the application context; null when the package has no launch entry.
        return Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /**
     * Compares ids only, so any pinned shortcut with this id matches; below API 25 the answer is
     * always false.
     */
    public static boolean isShortcutPinned(@NonNull final Context context, @NonNull final String id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager == null) {
                return false;
            }
            List<ShortcutInfo> pinnedShortcuts;
            pinnedShortcuts = shortcutManager.getPinnedShortcuts();
            for (ShortcutInfo shortcut : pinnedShortcuts) {
                if (shortcut.getId().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void emitShortcuts(List<ShortCut> shortCuts, FlowableEmitter<ShortCut> emitter) throws Exception {
        // Emits in list order and then completes; with BUFFER this does not wait, since the
        // subscriber's requests drain the buffer later.
        for (ShortCut shortCut : shortCuts) {
            emitter.onNext(shortCut);
        }
        emitter.onComplete();
    }

    /**
     * Below API 26 or without a ShortcutManager this reports false; otherwise it returns what
     * updateShortcuts reports for this single shortcut.
     */
    public static boolean updateShortcut(Context context, ShortcutInfo shortcutInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager == null) {
                return false;
            }
            return shortcutManager.updateShortcuts(Collections.singletonList(shortcutInfo));
        }
        return false;
    }
}
