/*
 * Drives a memo widget whose four text lines come from the bei table, one row per widget id. On
 * the update broadcast, onReceive12 reads the table on IO and inserts a row for any id of this
 * provider that has none, using the shared ZuJianData bean. updateDefaultWidget calls the base
 * update and then updateAppWidget for each id. updateAppWidget reads the rows on IO, picks the row
 * matching that id or falls back to the same shared bean, and sets the texts on the main
 * dispatcher.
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
import com.melririx.clockz.bean.BeiWangBean
import com.melririx.clockz.myroom.AppDatabase
import com.melririx.clockz.util.ZuJianData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 备忘
 */
class AppWidgetProvider12 : BaseWidgetProvider() {
    override fun getLayoutId(): Int {
        return R.layout.layout_appwidget_12
    }

    override fun onReceive12(context: Context?, intent: Intent?) {
        if (intent == null) return
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE && context != null) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Uses every id bound to this provider class rather than the ids carried by the
            // broadcast, so any widget still lacking a row gets one.
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, AppWidgetProvider12::class.java))
            "new id= $appWidgetIds".doNothing()
            // Room rejects queries on the main thread by default, hence IO; the new scope has no
            // parent job.
            CoroutineScope(Dispatchers.IO).launch {
                val dao = AppDatabase.instance.beiWangDao()
                val list: List<BeiWangBean> = dao.getAll()
                appWidgetIds.forEach {
                    val l = list.filter { bean ->
                        bean.widgetId == it
                    }
                    // A widget with no stored row gets the shared ZuJianData bean retagged to its
                    // id and stored as a new row (its id 0 lets Room generate one).
                    if (l.isEmpty()) {
                        // Mutates the shared bean, which keeps the last inserted id and is also
                        // updateAppWidget's fallback.
                        ZuJianData.beiWangBean.widgetId = it
                        dao.insert(ZuJianData.beiWangBean)
                        "获取值：${dao.getAll()}".doNothing()
                    }
                }
            }
        }
    }

    @SuppressLint("WrongConstant", "RemoteViewLayout")
    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        "点击--appWidgetId=$appWidgetId".doNothing()
        CoroutineScope(Dispatchers.IO).launch {
            val list: List<BeiWangBean> = AppDatabase.instance.beiWangDao().getAll()
            val listFilter = list.filter { bean ->
                bean.widgetId == appWidgetId
            }
            CoroutineScope(Dispatchers.Main).launch {
                val remoteViews = RemoteViews(context.packageName, R.layout.layout_appwidget_12)
                // Without a matching row the shared default bean is shown; with several matching
                // rows, only the first is shown.
                val bean = if (listFilter.isEmpty()) {
                    ZuJianData.beiWangBean
                } else {
                    listFilter[0]
                }
                remoteViews.setTextViewText(R.id.text1, bean.text1)
                remoteViews.setTextViewText(R.id.text2, bean.text2)
                remoteViews.setTextViewText(R.id.text3, bean.text3)
                remoteViews.setTextViewText(R.id.text4, bean.text4)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }

    override fun updateDefaultWidget(ctx: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.updateDefaultWidget(ctx, appWidgetManager, appWidgetIds)
        // The texts arrive asynchronously, after both this method and the base update have
        // returned.
        appWidgetIds.forEach { updateAppWidget(ctx, appWidgetManager, it) }
    }
}
