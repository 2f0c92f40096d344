/*
 * Opens the device's gallery app when the widget's llPic view is tapped. updateDefaultWidget binds
 * a broadcast PendingIntent that carries the action action_click1 and the widget id back to this
 * provider. onReceive hands each broadcast to the base class and then starts the gallery for that
 * action.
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
 * 主题：照片图片点击
 * */
class AppWidgetProvider17 : BaseWidgetProvider() {

    private fun openPic(context: Context) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_GALLERY)
        // Starting an activity from the application context, outside any Activity, needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getAppContext().startActivity(intent)
    }
    override fun getLayoutId() = R.layout.layout_appwidget_17
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent == null) return
        // A missing extra yields id 0, and the id only feeds the log line.
        val appWidgetId = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,0)?:0
        doNothing("点击:widgetId=$appWidgetId"+"  intent.action=${intent.action}")
        // This action string and request code 3334 differ from those in AppWidgetProvider16, so
        // the two providers' click intents stay apart.
        if (intent.action == "action_click1") {
            if (context==null) return
            openPic(context)
        }
    }

    override fun updateDefaultWidget(ctx: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.updateDefaultWidget(ctx, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            // Android 12 and later require an explicit mutability flag. Older versions update
            // the existing intent so it stays usable for repeated clicks.
            val flags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            val intent = Intent(ctx, AppWidgetProvider17::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, it)
                action = "action_click1"
            }
            // Because extras don't distinguish PendingIntents, every id here maps to the same
            // PendingIntent, and its extra is overwritten with the latest id.
            val pendingIntent = PendingIntent.getBroadcast(ctx, 3334, intent, flags)
            remoteViews?.setOnClickPendingIntent(R.id.llPic, pendingIntent)
            appWidgetManager.updateAppWidget(it, remoteViews)
        }
    }
}
