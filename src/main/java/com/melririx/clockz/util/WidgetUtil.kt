/*
 * Asks the launcher to pin a widget for the given provider class and reports the outcome with a
 * toast or a permission dialog. On API 26 and later, it builds a broadcast PendingIntent aimed at
 * that class and passes it as the pin callback to requestPinAppWidget. For one flavor value, it
 * waits 500 ms on the main looper and then checks whether any widget instance exists for the
 * provider. If none exists, a PermissionsDialog offers to open the app's settings screen.
 */
package com.melririx.clockz.util

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.valrotia.base.dialog.PermissionsDialog
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.toast

object WidgetUtil {

    @SuppressLint("WrongConstant")
    @RequiresApi(Build.VERSION_CODES.O)
    fun addOne(context: Context, clazz: Class<*>, fragmentManager: FragmentManager) {
        val mAppWidgetManager = AppWidgetManager.getInstance(context)
        val mComponentName = ComponentName(context, clazz)
        // Launchers that cannot pin widgets skip the whole request and only get a short toast.
        if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
            // The request code is fixed at 0, so repeated calls for the same class map to the same
            // PendingIntent identity.
            val widgetId = 0
            val intent = Intent(context, clazz)
            // From API 31 a PendingIntent must state its mutability, so update-current is paired
            // with mutable; older versions use one-shot, so the callback fires at most once.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT
            }
            val pinnedWidgetCallbackIntent = PendingIntent.getBroadcast(
                context,
                widgetId,
                intent,
                flags
            )

            // Ask the launcher to pin the widget.
            mAppWidgetManager.requestPinAppWidget(
                mComponentName,
                null,
                pinnedWidgetCallbackIntent
            )
            // Only this flavor value gets the delayed check; every other flavor shows the success
            // toast right after the request, without confirming placement.
            if (UserPrefs.flavorFrom2 == "xiaomi") {
                // On Xiaomi, check after a delay whether the widget was actually added
                Handler(Looper.getMainLooper()).postDelayed({
                    // An empty id array 500 ms after the request means no instance of this
                    // provider is on the home screen yet.
                    val appWidgetIds =
                        AppWidgetManager.getInstance(context).getAppWidgetIds(
                            ComponentName(
                                context,
                                clazz
                            )
                        )
                    if (appWidgetIds.isEmpty()) PermissionsDialog.newInstance("设置桌面小组件需要创建快捷模式权限，您可以前往设置界面开启权限") {
                        // Settings are opened only when the dialog callback passes true.
                        if (it) {
                            try {
                                val uri: Uri = Uri.parse("package:cn.itheme.tech")
                                context.startActivity(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        uri
                                    )
                                )
                            } catch (e: Exception) {
                                // Any exception from opening the app details screen falls back to
                                // the general settings screen.
                                context.startActivity(Intent(Settings.ACTION_SETTINGS))
                            }
                        }
                    }.show(
                        fragmentManager,
                        "zujian_dialog"
                    ) else "创建桌面小组件成功！".toast()
                }, 500)
            } else ToastUtils.showShort("已添加到桌面")
        } else {
            ToastUtils.showShort("设备不支持添加")
        }
    }

}
