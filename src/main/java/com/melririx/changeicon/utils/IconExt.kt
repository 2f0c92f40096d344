/*
 * Caches installed apps and icons process-wide, and wraps shortcut creation and app-list loading.
 * createShortCuts passes the chosen shortcuts to ShortCutUtils, whose callback shows a short toast
 * for each outcome. The app list loads once on the IO dispatcher, and finishList always runs on
 * the main dispatcher.
 */
package com.melririx.changeicon.utils

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.melririx.changeicon.activity.ShortCutLaunchActivity
import com.melririx.changeicon.bean.IconBean
import com.melririx.changeicon.bean.InstallAppBean
import com.melririx.changeicon.bean.ShortCut
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Unsynchronized shared cache that stays filled once loaded.
 */
val installAppList = mutableListOf<InstallAppBean>()
val iconList = mutableListOf<IconBean>()

fun Activity.createShortCuts(selectList: List<ShortCut>) {
    ShortCutUtils.createShortcuts(
        this,
        selectList,
        ShortCutLaunchActivity::class.java,
        object : ShortCutUtils.ShortCutCallback {
            var index = 0

            // A permission rejection shows no toast.
            override fun onPermissionReject() {

            }

            override fun onUpdateSucceed() {
                ToastUtils.showShort("快捷键已更新")
            }

            override fun onUpdateFailed() {
                ToastUtils.showShort("快捷键更新失败")
            }

            override fun onSuccess() {
                ToastUtils.showShort("快捷方式已创建")
            }

            override fun onFail() {
                ToastUtils.showShort("抱歉，您的手机不支持！")
            }

            override fun onComplete() {
            }

        })
}

// The cached list that getInstallAppList(finishList) fills
@JvmName("installAppListOf")
fun getInstallAppList(): List<InstallAppBean> = installAppList

/**
 * Delegates to the Context extension for callers without a Context receiver.
 */
fun loadInstallAppList(context: Context, finishList: () -> Unit) = context.getInstallAppList(finishList)

fun Context.getInstallAppList(finishList: () -> Unit) {
    // This scope is tied to no lifecycle, so the load continues after the caller goes away.
    CoroutineScope(Dispatchers.IO).launch {
        // Already loaded: report right away without reloading
        if (installAppList.size > 0) {
            // This path also calls finishList on the main thread.
            CoroutineScope(Dispatchers.Main).launch { finishList() }
            return@launch
        }
        installAppList.clear()
        // If getInstalledApps returns nothing, the list stays empty and the next call loads again.
        installAppList.addAll(getInstalledApps())
        CoroutineScope(Dispatchers.Main).launch {
            finishList()
        }
    }
}
