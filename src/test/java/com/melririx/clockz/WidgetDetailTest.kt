package com.melririx.clockz

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.melririx.clockz.activity.WidgetDetailActivity
import com.melririx.clockz.adapter.SearchCityAdapter
import com.melririx.clockz.fragment.TabDeskClockFragment
import com.melririx.clockz.provider.AppWidgetProvider12
import com.melririx.clockz.provider.AppWidgetProvider2
import com.melririx.clockz.provider.AppWidgetProvider21
import com.melririx.clockz.util.ZuJianData
import com.valrotia.base.TestApp
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class WidgetDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)

    init {
        StandIn.use()
    }

    @After
    fun tearDown() = StandIn.release()

    private fun detail(provider: Class<*>, type: Int): WidgetDetailActivity {
        val intent = Intent(app, WidgetDetailActivity::class.java)
            .putExtra(WidgetDetailActivity.PROVIDER_NAME, provider.name).putExtra(WidgetDetailActivity.TYPE, type)
        return Robolectric.buildActivity(WidgetDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun aTileOpensItsDetail() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TabDeskClockFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding!!.ivWidget7.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WidgetDetailActivity::class.java.name, started.component?.className)
        assertEquals(AppWidgetProvider21::class.java.name, started.getStringExtra(WidgetDetailActivity.PROVIDER_NAME))
    }

    @Test
    fun addPinsAVipOnlyWidgetForAVipUserOnly() {
        ARouter.init(app)
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        val component = ComponentName(app, AppWidgetProvider2::class.java)
        val activity = detail(AppWidgetProvider2::class.java, 0)
        UserPrefs.isVip = false
        activity.binding!!.btAdd.performClick()
        assertEquals(0, manager.getAppWidgetIds(component).size)
        UserPrefs.isVip = true
        activity.binding!!.btAdd.performClick()
        assertEquals(1, manager.getAppWidgetIds(component).size)
    }

    @Test
    fun aMemoTypedInTheDetailFillsThePreviewAndTheWidget() {
        val binding = detail(AppWidgetProvider12::class.java, 0).binding!!
        assertEquals(View.VISIBLE, binding.llBei.visibility)
        binding.tv1.setText("买菜")
        binding.tv4.setText("交电费")
        assertEquals("买菜", binding.flContainer.findViewById<TextView>(R.id.text1).text.toString())
        assertEquals("交电费", ZuJianData.beiWangBean.text4)
    }

    @Test
    fun aPickedCityReachesTheWeatherWidget() {
        UserPrefs.cityName = "北京"
        val binding = detail(AppWidgetProvider21::class.java, 1).binding!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("北京", binding.tvLocationNow.text.toString())
        binding.llSearchCity.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_search).setText("杭州")
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerSearch)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val picked = (list.adapter as SearchCityAdapter).getItem(0)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(picked.lon, UserPrefs.lon)

        val id = shadowOf(manager).createWidget(AppWidgetProvider21::class.java, R.layout.layout_appwidget_21)
        waitFor { shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.tv_temp_now).text.endsWith("°C") }
        val view = shadowOf(manager).getViewFor(id)
        assertEquals(picked.name, view.findViewById<TextView>(R.id.tv_location).text.toString())
    }
}
