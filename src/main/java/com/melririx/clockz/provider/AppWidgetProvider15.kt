/*
 * Shows the device's battery charge, picking one of three backgrounds and progress bars by level.
 * updateDefaultWidget runs the base update and then updateAppWidget for each id. updateAppWidget
 * reads the level once and edits the remoteViews inherited from BaseWidgetProvider before sending
 * it. That field is nullable, and when it is null the safe calls skip every view change.
 */
package com.melririx.clockz.provider

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.BatteryManager
import android.view.View
import com.melririx.clockz.R

/**
 * 主题：电池
 * */
class AppWidgetProvider15 : BaseWidgetProvider() {

    /**
     * BATTERY_PROPERTY_CAPACITY gives the remaining charge as a percentage.
     */
    fun getBatteryLevel(context: Context): Int {
        val batteryManager: BatteryManager =
            context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }
    override fun getLayoutId() = R.layout.layout_appwidget_15

    @SuppressLint("WrongConstant", "RemoteViewLayout")
    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId:  Int) {
        val batteryLevel = getBatteryLevel(context=context)
        val getBatteryLevels =batteryLevel.toString()

        // Bands: 20 or less uses progressBar, 21 through 40 uses progressBar1, and anything higher
        // uses progressBar2. Each branch hides the other two bars, so only the chosen one shows.
        if (getBatteryLevels.toInt()<=20)
        {
            remoteViews?.apply {
                setImageViewResource(R.id.ivBg,R.mipmap.dl_img_20)
                setViewVisibility(R.id.progressBar, View.VISIBLE)
                setViewVisibility(R.id.progressBar1, View.GONE)
                setViewVisibility(R.id.progressBar2, View.GONE)
                setProgressBar(R.id.progressBar, 100, getBatteryLevels.toInt(), false)

            }
        }
        else
            if (getBatteryLevels.toInt()in (21..40)){
                // At 35% this branch runs: progressBar1 gets 35 out of 100, and tvValue later
                // reads 35%.
                remoteViews?.apply {
                    setImageViewResource(R.id.ivBg,R.mipmap.xzj_img_dl2)
                    setViewVisibility(R.id.progressBar, View.GONE)
                    setViewVisibility(R.id.progressBar1, View.VISIBLE)
                    setViewVisibility(R.id.progressBar2, View.GONE)
                    setProgressBar(R.id.progressBar1, 100, getBatteryLevels.toInt(), false)

                }
            }else{
                remoteViews?.apply {
                    setImageViewResource(R.id.ivBg,R.mipmap.xzj_img_dl3)
                    setViewVisibility(R.id.progressBar, View.GONE)
                    setViewVisibility(R.id.progressBar1, View.GONE)
                    setViewVisibility(R.id.progressBar2, View.VISIBLE)
                    setProgressBar(R.id.progressBar2, 100,getBatteryLevels.toInt(), false)

                }
            }
        // The label is set after the branch, so all three bands share it.
        remoteViews?.setTextViewText(R.id.tvValue,"$getBatteryLevels%")
        // The same RemoteViews object is sent for every id in the loop.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)


    }

    override fun updateDefaultWidget(ctx: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.updateDefaultWidget(ctx, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            updateAppWidget(ctx, appWidgetManager, it)
        }
    }
}
