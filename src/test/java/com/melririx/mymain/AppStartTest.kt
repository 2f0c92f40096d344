package com.melririx.mymain

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.store.PreferenceStore
import com.melririx.changeicon.fragment.IconFragment
import com.melririx.clockz.fragment.TabDeskClockFragment
import com.melririx.mymain.databinding.DialogDisagreeBinding
import com.melririx.mymain.databinding.DialogSplashBinding
import com.melririx.mymain.dialog.SplashDialog
import com.melririx.mymain.dialog.ViewAgreementDialog
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandIn
import java.time.Duration

/**
 * The app started as Android starts it: MyApplication, then the launcher activity the manifest
 * names, against the server stand-in. It prints each screen it reaches (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AppStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            StandIn.use()
        }

        @AfterClass
        @JvmStatic
        fun release() = StandIn.release()
    }

    private val app = RuntimeEnvironment.getApplication()

    private lateinit var launched: ActivityController<out FragmentActivity>

    private fun launch(): FragmentActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launcher.component!!.className).asSubclass(FragmentActivity::class.java)
        launched = Robolectric.buildActivity(activityClass, launcher).setup()
        val screen = launched.get()
        println("screen: ${screen.javaClass.simpleName}")
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** The first run up to the consent, agreed; returns what the splash starts once its ad closes. */
    private fun agreeOnTheFirstRun(): Intent {
        UserPrefs.isFirst = false
        val splash = launch()
        val consent = splash.supportFragmentManager.findFragmentByTag("splash_dialog") as SplashDialog
        println("screen: consent dialog")
        (consent.binding as DialogSplashBinding).tvAgree.performClick()
        return splashAdClosed(splash)
    }

    private fun splashAdClosed(splash: FragmentActivity): Intent {
        var next: Intent? = null
        waitFor(15_000, Duration.ofMillis(100)) { next = next ?: shadowOf(splash).nextStartedActivity; next != null }
        println("screen: splash ad shown and closed")
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        return next!!
    }

    private fun main(intent: Intent): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("screen: ${main.javaClass.simpleName}")
        return main
    }

    private val MainActivity.content get() = findViewById<ViewGroup>(android.R.id.content)

    @Test
    fun theFirstRunAgreesAndReachesTheMainScreen() {
        val main = main(agreeOnTheFirstRun())
        assertEquals(5, main.binding!!.navBar.findViewById<ViewGroup>(com.valrotia.base.R.id.navigation_ll).childCount)
        // A non-VIP user gets the stand-in's banner under the tabs and its interstitial over the screen.
        waitFor(15_000, Duration.ofMillis(100)) { main.binding!!.frameBanner.childCount == 1 && main.content.childCount == 2 }
    }

    @Test
    fun aVipUserGetsNoMainScreenAds() {
        val next = agreeOnTheFirstRun()
        UserPrefs.isVip = true
        val main = main(next)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, main.binding!!.frameBanner.childCount)
        assertEquals(1, main.content.childCount)
    }

    @Test
    fun theTabsSwitchTheMainScreen() {
        UserPrefs.setFirstAllAppList(false)
        val main = main(agreeOnTheFirstRun())
        val tabs = main.binding!!.navBar.findViewById<ViewGroup>(com.valrotia.base.R.id.navigation_ll)
        // A fresh install's first visit to the icon tab, straight from tab 0, asks for the app-list consent.
        tabs.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val icons = main.supportFragmentManager.fragments.filterIsInstance<IconFragment>().single()
        assertTrue(icons.childFragmentManager.findFragmentByTag("per_all") != null)
        tabs.getChildAt(4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, main.binding!!.navBar.findViewById<ViewPager2>(com.valrotia.base.R.id.vp_layout).currentItem)
        assertTrue(tabs.getChildAt(4).isSelected && !tabs.getChildAt(0).isSelected)
        waitFor(15_000, Duration.ofMillis(100)) { main.supportFragmentManager.fragments.any { it is TabDeskClockFragment && it.isResumed } }
    }

    @Test
    fun aLaterRunAsksForConsentAgainWhenThePolicyIsNewerThanTheFirstUse() {
        agreeOnTheFirstRun()
        // The second start skips the consent; the stand-in's policy alert (2025-12-01) is newer than the first use.
        val splash = launch()
        launched.pause().stop().start().resume() // away and back while the ad shows
        assertEquals(2, PreferenceStore.getAppStartTimes2(app))
        val main = main(splashAdClosed(splash))
        waitFor(15_000, Duration.ofMillis(100)) { main.supportFragmentManager.findFragmentByTag("splash_dialog") != null }
        println("screen: consent dialog again")
    }

    @Test
    fun declinedTwiceTheAppCloses() {
        UserPrefs.isFirst = false
        val splash = launch()
        (splash.supportFragmentManager.findFragmentByTag("splash_dialog") as SplashDialog).binding.tvDisAgree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val second = splash.supportFragmentManager.fragments.filterIsInstance<ViewAgreementDialog>().single()
        (second.binding as DialogDisagreeBinding).tvDisAgree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
    }
}
