/*
 * Keeps one memo row per placed widget and shows it as four lines of text. When onReceive12 sees
 * an update broadcast, it lists this provider's widget ids. It then checks them on the IO
 * dispatcher and inserts a row built from ZuJianData.beiWangBean for any id that has none.
 * updateDefaultWidget runs the base update, then updateAppWidget for each id, which reads the
 * table on IO and pushes the views on Main. The insert and the later read run in separate
 * coroutines with no ordering between them, so a read that finds no row shows the default bean.
 */
package com.melririx.clockz.provider

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.valrotia.base.util.doNothing
import com.melririx.clockz.R
import com.melririx.clockz.myroom.AppDatabase
import com.melririx.clockz.util.ZuJianData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 主题：备忘录
 * */
class AppWidgetProvider14 : BaseWidgetProvider() {
    override fun getLayoutId() = R.layout.layout_appwidget_14

    override fun onReceive12(context: Context?, intent: Intent?) {
        if (intent == null) return
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            if (context == null) return
            val mAppWidgetManager = AppWidgetManager.getInstance(context)
            // Only ids bound to this provider class are returned, so other widget types never get
            // rows here.
            val appWidgetIds = mAppWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    AppWidgetProvider14::class.java)
            )
            doNothing("new id= $appWidgetIds")
            // Each broadcast starts its own IO coroutine, and onReceive12 returns before the
            // database work finishes.
            CoroutineScope(Dispatchers.IO).launch {
                val dao = AppDatabase.getInstance().beiWangDao()
                val getAll = dao.getAll()
                // Widgets without a stored memo get the default one bound to their id
                for (i in appWidgetIds) {
                    // Example: with ids [5, 9] and a stored row only for 5, the filter is empty
                    // for 9, so one row with widgetId 9 is inserted.
                    val filter = getAll.filter {
                        it.widgetId==i
                    }
                    if (filter.isEmpty()) {
                    // The shared default bean is changed before each insert and keeps the last id
                    // written.
                    ZuJianData.beiWangBean.widgetId=i
                    dao.insert(ZuJianData.beiWangBean)
                        doNothing("获取值："+dao.getAll())
                    }
                }
            }

        }
    }

    @SuppressLint("WrongConstant", "RemoteViewLayout")
    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId:  Int) {
        doNothing("点击--appWidgetId=$appWidgetId")
        CoroutineScope(Dispatchers.IO).launch {
            val db = AppDatabase.getInstance()
            // The whole table is loaded and matched by widgetId in memory.
            val sbean = db.beiWangDao().getAll().filter {
                it.widgetId==appWidgetId
            }
            // Views are built and pushed on the Main dispatcher after the query has finished on
            // IO.
            CoroutineScope(Dispatchers.Main).launch {
                val rv = RemoteViews(context.packageName, R.layout.layout_appwidget_14)
                // Several rows for one id resolve to the first; no row resolves to the default
                // bean.
                val  bean = if (sbean.isEmpty()){
                    ZuJianData.beiWangBean
                }  else{
                    sbean [0]
                }
                rv.setTextViewText(R.id.text1, bean.text1)
                rv.setTextViewText(R.id.text2, bean.text2)
                rv.setTextViewText(R.id.text3, bean.text3)
                rv.setTextViewText(R.id.text4, bean.text4)
                appWidgetManager.updateAppWidget(appWidgetId, rv)
            }
        }

    }


    override fun updateDefaultWidget(ctx: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.updateDefaultWidget(ctx, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            updateAppWidget(ctx, appWidgetManager, it)
        }
    }
}
