/*
 * Fetches the app's update info from a remote API on a background coroutine and turns the response
 * into a UI action on the main thread: the update screen, the app market, or a toast. A single
 * shared instance keeps a checking flag so that only one request runs at a time. The flag is set
 * before the request and cleared in each response branch. A successful response goes through a
 * version gate and then an update-mode switch. Mode 1 and mode 3 pass through handleUpdate. Mode 2
 * builds the screen's bundle through prepareUpdateBundle directly. Each failure type maps to its
 * own toast.
 */
package com.melririx.modelmain.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.valrotia.base.util.showToast
import com.melririx.modelmain.activity.AppUpdateActivity
import com.melririx.modelmain.bean.AppUpdateInfo
import com.melririx.modelmain.publicapi.PublicApiConst
import com.melririx.modelmain.publicapi.PublicApiRequest
import com.sollalor.network.NetWork
import com.sollalor.network.apiresponse.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppUpdateHelper {
    /**
     * True while a request is pending, so a second checkUpdate call in that time does nothing. The
     * Success and ApiError branches clear it on the IO thread; the other branches clear it on the
     * main thread.
     */
    private var checking = false

    fun checkUpdate(activity: FragmentActivity?, showTips: Boolean) {
        if (!this.checking) {
            this.checking = true
            // The network call runs on the IO dispatcher, and each result is handed to a new
            // Main-dispatcher coroutine because toasts and starting activities need the UI thread.
            CoroutineScope(Dispatchers.IO).launch {
                val appUpdateInfo =
                    NetWork.getService(PublicApiRequest::class.java, false).getAppUpdateInfo(
                        PublicApiConst.getRequestBody()
                    )
                when( appUpdateInfo ){
                    is NetworkResponse.Success -> {
                        this@AppUpdateHelper.checking = false
                        CoroutineScope(Dispatchers.Main).launch {
                            val it = (appUpdateInfo as NetworkResponse.Success<AppUpdateInfo>).body as AppUpdateInfo
                            // Offers an update only when versionSn is above 301 and isOut is not
                            // 1. For example, versionSn 302 with isOut 0 reaches the mode switch,
                            // while versionSn 301 falls through to the toast.
                            if (301 < it.versionSn && 1 != it.isOut) {
                                // Mode 3 forces the app market. Modes 1 and 2 open the update
                                // screen with its bundle. Other modes count as no update. Here activity must be
                                // non-null, or !! throws; it may be null only when no update is
                                // offered.
                                when (it.updateMode) {
                                    // Mode 1 reaches prepareUpdateBundle through handleUpdate with
                                    // force false, so it ends on the same screen as mode 2.
                                    1 -> {
                                        this@AppUpdateHelper.handleUpdate(
                                            activity!!,
                                            it,
                                            false
                                        )
                                    }
                                    2 -> {
                                        this@AppUpdateHelper.prepareUpdateBundle(
                                            activity!!,
                                            it
                                        )
                                    }
                                    3 -> {
                                        this@AppUpdateHelper.handleUpdate(
                                            activity!!,
                                            it,
                                            true
                                        )
                                    }
                                    else -> {
                                        // The "already the latest version" toast appears only when
                                        // the caller asked for tips, so silent checks stay quiet.
                                        if (showTips) {
                                            showToast("已经是最新版本")
                                        }
                                    }
                                }
                            } else if (showTips) {
                                showToast("已经是最新版本")
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        // For API errors the toast is shown even when showTips is false. Code
                        // 40018 counts as being up to date, code 40024 shows the error body's
                        // text, and any other code shows a generic failure message.
                        this@AppUpdateHelper.checking = false
                        CoroutineScope(Dispatchers.Main).launch {
                            when ((appUpdateInfo as NetworkResponse.ApiError).code) {
                                40018 -> {
                                    showToast("已经是最新版本")
                                }
                                40024 -> {
                                    showToast(appUpdateInfo.body.toString())
                                }
                                else -> {
                                    showToast("获取APP更新信息失败")
                                }
                            }
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        // Network errors and any other response type clear the flag on the main
                        // thread and always toast, whatever showTips is.
                        CoroutineScope(Dispatchers.Main).launch {
                            this@AppUpdateHelper.checking = false
                            showToast("更新失败")
                        }
                    }
                    else -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            this@AppUpdateHelper.checking = false
                            showToast("更新失败")
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the update fields into a Bundle under fixed string keys and opens AppUpdateActivity
     * with it.
     */
    private fun prepareUpdateBundle(
        activity: Activity,
        appUpdateInfo: AppUpdateInfo
    ) {
        // An empty or null appUrl leaves nothing to fill, so nothing is built or opened.
        if (!TextUtils.isEmpty(appUpdateInfo.appUrl)) {
            val bundle = Bundle()
            bundle.putInt(
                "VersionCode",
                appUpdateInfo.versionSn
            )
            bundle.putString("Version", appUpdateInfo.versionName)
            bundle.putString("Description", appUpdateInfo.description)
            bundle.putString("AppUrl", appUpdateInfo.appUrl)
            bundle.putString("VersionTime", appUpdateInfo.updateTime)
            bundle.putString("md5", appUpdateInfo.md5)
            bundle.putString("markets", appUpdateInfo.marketNames)
            launchActivity(activity, AppUpdateActivity::class.java, bundle)
        }
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    private fun launchActivity(activity: Activity, cls: Class<*>, bundle: Bundle?) {
        val intent = Intent(activity, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        activity.startActivity(intent)
    }

    /**
     * With force true, the app market opens using marketNames, and a null list becomes an empty
     * string. With force false, the update screen opens instead, but only if appUrl is non-empty.
     */
    private fun handleUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo, force: Boolean) {
        if (force) {
            AppInstallUtil.openAppMarket(
                activity,
                appUpdateInfo.marketNames ?: ""
            )
        } else {
            prepareUpdateBundle(activity, appUpdateInfo)
        }
    }

    companion object {
        /**
         * Created once when the companion object loads. Every getInstance caller shares this
         * object, and so shares its checking flag.
         */
        private val instance = AppUpdateHelper()

        fun getInstance() = instance
    }

}
