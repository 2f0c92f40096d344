package com.melririx.mymain

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.melririx.mymain.databinding.DialogDisagreeBinding
import com.melririx.mymain.databinding.DialogSplashBinding
import com.melririx.mymain.dialog.SplashDialog
import com.melririx.mymain.dialog.ViewAgreementDialog
import com.valrotia.base.util.UserPrefs
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    private fun launch(): FragmentActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launcher.component!!.className).asSubclass(FragmentActivity::class.java)
        val screen = Robolectric.buildActivity(activityClass, launcher).setup().get()
        println("screen: ${screen.javaClass.simpleName}")
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        assertTrue(cond())
    }

    @Test
    fun theFirstRunAgreesAndReachesTheMainScreen() {
        UserPrefs.isFirst = false
        val splash = launch()
        val consent = splash.supportFragmentManager.findFragmentByTag("splash_dialog") as SplashDialog
        println("screen: consent dialog")
        (consent.binding as DialogSplashBinding).tvAgree.performClick()

        var next: Intent? = null
        waitFor { next = next ?: shadowOf(splash).nextStartedActivity; next != null }
        println("screen: splash ad shown and closed")
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("screen: ${main.javaClass.simpleName}")
        assertEquals(5, main.binding!!.navBar.findViewById<android.view.ViewGroup>(com.valrotia.base.R.id.navigation_ll).childCount)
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
