package com.melririx.clockz

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import com.melririx.clockz.bean.BeiWangBean
import com.melririx.clockz.myroom.AppDatabase
import com.melririx.clockz.provider.AppWidgetProvider1
import com.melririx.clockz.provider.AppWidgetProvider12
import com.melririx.clockz.provider.AppWidgetProvider14
import com.melririx.clockz.provider.AppWidgetProvider15
import com.melririx.clockz.provider.AppWidgetProvider16
import com.melririx.clockz.util.WidgetUtil
import com.melririx.clockz.util.ZuJianData
import com.valrotia.base.TestApp
import com.valrotia.base.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ClockzWidgetsTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(ctx)

    @Test
    fun everyProviderIsRegisteredWithItsOwnLayout() {
        val receivers = ctx.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(ctx.packageName), PackageManager.GET_META_DATA)
        val numbers = receivers.map { it.activityInfo.name.substringAfter("AppWidgetProvider") }
        assertEquals(listOf(1, 2, 3, 4, 7, 8, 9, 10, 12, 13, 14, 15, 16, 17, 21, 22, 23).map { "$it" }, numbers.sortedBy { it.toInt() })
        receivers.forEach {
            val info = ctx.packageManager.getReceiverInfo(
                ComponentName(ctx, it.activityInfo.name), PackageManager.GET_META_DATA)
            val xml = ctx.resources.getXml(info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
            while (xml.name != "appwidget-provider") xml.next()
            val layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
            assertEquals(it.activityInfo.name, "layout_appwidget_" + it.activityInfo.name.substringAfter("AppWidgetProvider"),
                ctx.resources.getResourceEntryName(layout))
            RemoteViews(ctx.packageName, layout).apply(ctx, FrameLayout(ctx)) // only views a launcher may inflate
        }
    }

    @Test
    fun addPinsTheWidgetWhereTheLauncherCanPin() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val component = ComponentName(ctx, AppWidgetProvider1::class.java)
        shadowOf(manager).setRequestPinAppWidgetSupported(false)
        WidgetUtil.addOne(activity, AppWidgetProvider1::class.java, activity.supportFragmentManager)
        assertEquals(0, manager.getAppWidgetIds(component).size)
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        WidgetUtil.addOne(activity, AppWidgetProvider1::class.java, activity.supportFragmentManager)
        assertEquals(1, manager.getAppWidgetIds(component).size)
    }

    @Test
    fun memoWidgetsStoreTheTypedMemoAndShowItFromRoom() {
        listOf(AppWidgetProvider12::class.java to R.layout.layout_appwidget_12,
            AppWidgetProvider14::class.java to R.layout.layout_appwidget_14).forEach { (clazz, layout) ->
            ZuJianData.beiWangBean = BeiWangBean(text1 = "买菜", text2 = "${clazz.simpleName}", text3 = "", text4 = "交电费")
            val id = shadowOf(manager).createWidget(clazz, layout)
            val provider = shadowOf(manager).getAppWidgetProviderFor(id)
            val db = AppDatabase.instance.beiWangDao()
            waitFor { runBlocking(Dispatchers.IO) { db.getAll() }.any { it.widgetId == id } }

            // the process dies: the in-memory memo is gone, a fresh store reads the file back
            ZuJianData.beiWangBean = BeiWangBean()
            val file = runBlocking(Dispatchers.IO) { AppDatabase.instance.openHelper.writableDatabase.path }
            val reopened = Room.databaseBuilder(ctx, AppDatabase::class.java, file).build()
            val row = runBlocking(Dispatchers.IO) { reopened.beiWangDao().getAll() }.single { it.widgetId == id }
            reopened.close()
            assertEquals(clazz.simpleName, row.text2)
            provider.onUpdate(ctx, manager, intArrayOf(id))
            val text2 = shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.text2)
            waitFor { text2.text.toString() == clazz.simpleName }
            assertEquals("交电费", shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.text4).text.toString())
        }
    }

    @Test
    fun batteryWidgetShowsTheLevelInItsBand() {
        val battery = ctx.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        listOf(35 to R.id.progressBar1, 15 to R.id.progressBar).forEach { (level, bar) ->
            shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level)
            val view = shadowOf(manager).getViewFor(shadowOf(manager).createWidget(AppWidgetProvider15::class.java, R.layout.layout_appwidget_15))
            assertEquals("$level%", view.findViewById<TextView>(R.id.tvValue).text.toString())
            val shown = listOf(R.id.progressBar, R.id.progressBar1, R.id.progressBar2).filter { view.findViewById<View>(it).visibility == View.VISIBLE }
            assertEquals(listOf(bar), shown)
            assertEquals(level, view.findViewById<ProgressBar>(bar).progress)
        }
    }

    @Test
    fun photoWidgetTapIsSentToItsProvider() {
        val view = shadowOf(manager).getViewFor(shadowOf(manager).createWidget(AppWidgetProvider16::class.java, R.layout.layout_appwidget_16))
        view.findViewById<View>(R.id.llPic).performClick()
        val tap = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.single()
        assertEquals("action_click", tap.action)
        assertEquals(AppWidgetProvider16::class.java.name, tap.component?.className)
    }
}
