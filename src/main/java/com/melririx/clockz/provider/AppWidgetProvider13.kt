/*
 * Keeps one memo row per home-screen widget id in the app database and shows that memo's four text
 * lines on the widget. An update broadcast reaches onReceive12, which reads the whole table on an
 * IO coroutine and inserts a row for each widget id that has none. updateDefaultWidget runs the
 * base update and then calls updateAppWidget for each id, which filters the table in memory and
 * pushes RemoteViews from a Main coroutine. Both paths fall back on the shared ZuJianData bean,
 * and nothing here orders the insert coroutine against the drawing one.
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
import com.melririx.clockz.myroom.BeiWangDao
import com.melririx.clockz.util.ZuJianData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementation of App Widget functionality.
 */
class AppWidgetProvider13 : BaseWidgetProvider() {
    /**
     * 获取layoutId
     */
    override fun getLayoutId(): Int {
        // updateAppWidget inflates this same layout directly instead of calling this method.
        return R.layout.layout_appwidget_13
    }

    override fun onReceive12(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }
        // Only the widget update action with a non-null context is handled; any other intent falls
        // through with nothing done.
        if (intent.getAction() == AppWidgetManager.ACTION_APPWIDGET_UPDATE && context != null) { //获取AppWidgetManager
            val widgetManage: AppWidgetManager = AppWidgetManager.getInstance(context)
            //获取widgetIds 注意参数是该Widget的类
            val appWidgetIds = widgetManage
                .getAppWidgetIds(ComponentName(context, AppWidgetProvider13::class.java))
            doNothing("new id= $appWidgetIds")
            // The database work runs on a fresh IO scope, so this method returns before any row is
            // inserted.
            CoroutineScope(Dispatchers.IO).launch {
                // 操作数据库
                val beiWangDao: BeiWangDao = AppDatabase.Companion.getInstance().beiWangDao()
                val all: List<BeiWangBean> = beiWangDao.getAll()
                // Example: with ids [5, 7] and a stored row only for 5, only 7 gets an insert; an
                // empty id array inserts nothing.
                appWidgetIds.forEach { widgetId ->
                    // 根据widgetId获取备忘信息
                    val toMutableList: List<BeiWangBean> =
                        all.filter {
                            it.widgetId == widgetId
                        }
                    // An id with no stored memo gets the shared ZuJianData bean stamped with that
                    // id and stored as a new row. With several such ids, the same object is reused, so
                    // it ends up holding the last one.
                    if (toMutableList.isEmpty()) {
                        ZuJianData.beiWangBean.widgetId = widgetId
                        beiWangDao.insert(ZuJianData.beiWangBean)
                        doNothing("获取值：" + beiWangDao.getAll())
                    }
                }
            }
        }
    }

    @SuppressLint("WrongConstant", "RemoteViewLayout")
    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        doNothing("点击--appWidgetId=$appWidgetId")
        CoroutineScope(Dispatchers.IO).launch {
            // 操作数据库
            val beiWangDao: BeiWangDao = AppDatabase.Companion.getInstance().beiWangDao()
            val all: List<BeiWangBean> = beiWangDao.getAll()
            // 根据widgetId获取备忘信息
            val listFilter: List<BeiWangBean> =
                all.filter {
                    it.widgetId == appWidgetId
                }
            // The redraw is launched on the Main dispatcher from inside the IO coroutine, using
            // the listFilter already read there.
            CoroutineScope(Dispatchers.Main).launch {
                val views = RemoteViews(context.packageName, R.layout.layout_appwidget_13)
                var beiWangBean: BeiWangBean? = null
                // A widget with no row yet, such as one whose insert has not finished, shows the
                // shared default bean's texts; with several matching rows, only the first returned
                // by getAll is shown.
                if (listFilter.isEmpty()) {
                    beiWangBean = ZuJianData.beiWangBean
                } else {
                    beiWangBean = listFilter.get(0)
                }
                // 修改文案
                views.setTextViewText(R.id.text1, beiWangBean.text1)
                views.setTextViewText(R.id.text2, beiWangBean.text2)
                views.setTextViewText(R.id.text3, beiWangBean.text3)
                views.setTextViewText(R.id.text4, beiWangBean.text4)

                // 更新部件
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

    override fun updateDefaultWidget(
        ctx: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.updateDefaultWidget(ctx, appWidgetManager, appWidgetIds)
        // Each id launches its own coroutine, so the widgets may finish redrawing in any order.
        appWidgetIds.forEach {
            updateAppWidget(ctx, appWidgetManager, it)
        }
    }
}
