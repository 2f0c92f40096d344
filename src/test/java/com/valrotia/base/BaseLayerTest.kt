package com.valrotia.base

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.valrotia.base.dialog.PermissionsDialog
import com.valrotia.base.util.EasyNavigationBar
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.isTodayOrLater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class BaseLayerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun userPrefsReadsBackUnderTheCallersNames() {
        UserPrefs.apply {
            setVip(true)
            setUserName("小明")
            setFirst(true)
            payType = "wx"
        }
        assertTrue(UserPrefs.instance.isVip2())
        assertTrue(UserPrefs.isVip2)
        assertEquals("小明", UserPrefs.userName2)
        assertEquals("小明", UserPrefs.getUserName2())
        assertTrue(UserPrefs.instance.isFirst2())
        assertEquals("wx", UserPrefs.payType)
    }

    @Test
    fun isTodayOrLaterCountsTheWholeOfTheLastDay() {
        val day = 24 * 3600 * 1000L
        fun date(offset: Long) = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + offset))
        assertTrue(date(0).isTodayOrLater())
        assertTrue(date(day).isTodayOrLater())
        assertFalse(date(-day).isTodayOrLater())
    }

    @Test
    fun easyNavigationBarSwitchesFragmentsAndReportsTheTab() {
        val fragments = listOf(Fragment(), Fragment())
        val bar = EasyNavigationBar(activity, null)
        activity.setContentView(bar)
        var selected = -1
        bar.titleItems(listOf("静态", "动态"))
            .normalIconItems(listOf(android.R.drawable.star_off, android.R.drawable.star_off))
            .selectIconItems(listOf(android.R.drawable.star_on, android.R.drawable.star_on))
            .fragmentList(fragments)
            .fragmentManager(activity.supportFragmentManager)
            .canScroll(false)
            .build()
        bar.setOnTabClickListener(object : EasyNavigationBar.OnTabClickListener {
            override fun onTabSelectEvent(view: View?, position: Int): Boolean {
                selected = position
                return false
            }

            override fun onTabReSelectEvent(view: View?, position: Int) = false
        })
        val tabs = bar.findViewById<android.view.ViewGroup>(R.id.navigation_ll)
        tabs.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, selected)
        assertEquals(1, bar.findViewById<ViewPager2>(R.id.vp_layout).currentItem)
        assertTrue(fragments[1].isAdded)
        assertTrue(tabs.getChildAt(1).isSelected)
        assertFalse(bar.findViewById<ViewPager2>(R.id.vp_layout).isUserInputEnabled)
    }

    @Test
    fun permissionsDialogShowsItsTextAndCallsBackOnAgree() {
        var agreed: Boolean? = null
        val dialog = PermissionsDialog.newInstance("需要存储权限") { agreed = it }
        dialog.show(activity.supportFragmentManager, "p")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("需要存储权限", dialog.binding.tvDetail.text.toString())
        dialog.binding.tvButton.findViewById<TextView>(R.id.tvSure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, agreed)
        assertFalse(dialog.isAdded)
    }
}
