/*
 * Lets a tap on the widget's llPic view open the device's gallery app. updateDefaultWidget
 * attaches a broadcast PendingIntent that targets this provider with the action action_click and
 * the widget id. onReceive passes every broadcast to the base class first, then launches the
 * gallery when that action arrives.
 */
package com.melririx.clockz.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.valrotia.base.util.doNothing
import com.valrotia.base.util.getAppContext
import com.melririx.clockz.R

/**
 * 主题：相册图片点击
 * */
class AppWidgetProvider16 : BaseWidgetProvider() {

    private fun openPic(context: Context) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_GALLERY)
        // The activity is started from the application context rather than an Activity, which
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getAppContext().startActivity(intent)
    }
    override fun getLayoutId() = R.layout.layout_appwidget_16

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent == null) return
        // The id falls back to 0 when extras are missing and is only used in the log call.
        val appWidgetId = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,0)?:0
        doNothing("点击:widgetId=$appWidgetId"+"  intent.action=${intent.action}")
        if (intent.action == "action_click") {
            if (context==null) return
            openPic(context)
        }
    }

    override fun updateDefaultWidget(ctx: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.updateDefaultWidget(ctx, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            // Android 12 and later require a mutability flag. Earlier versions get an intent
            // that stays valid for repeated sends.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val intent = Intent(ctx, AppWidgetProvider16::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, it)
                action = "action_click"
            }
            // The request code and intent match for every id apart from the extra, and extras do
            // not make PendingIntents distinct. So all widgets share one PendingIntent whose extra
            // holds the last id set.
            val pendingIntent = PendingIntent.getBroadcast(ctx, 3333, intent, flags)
            remoteViews?.setOnClickPendingIntent(R.id.llPic, pendingIntent)
            appWidgetManager.updateAppWidget(it, remoteViews)
        }
    }
}
