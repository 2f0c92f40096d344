package com.melririx.modelmain

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import com.melririx.changeicon.dialog.IconDialog
import com.melririx.modelmain.activity.VipActivity
import com.valrotia.base.TestApp
import com.valrotia.base.util.BundleHelper
import com.valrotia.base.util.UserPrefs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The VIP gates of the other modules send a non-VIP user to /vip/VipActivity through ARouter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, shadows = [ShadowRouteScan::class], instrumentedPackages = ["com.alibaba.android.arouter.utils"])
class PaywallTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun startRouter() {
        // ARouter keeps its init state in statics, which outlive each test's Application.
        ReflectionHelpers.setStaticField(ARouter::class.java, "hasInit", false)
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false)
        ARouter.init(app)
        UserPrefs.isVip = false
    }

    private fun routedTo() = shadowOf(app).nextStartedActivity?.component?.className

    /** Opens a screen of another module and taps its VIP-only button. */
    private fun gate(screen: String, button: String, extras: Intent.() -> Unit) {
        val cls = Class.forName(screen)
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(cls as Class<Activity>, Intent(app, cls).apply(extras)).setup().get()
        page.findViewById<View>(app.resources.getIdentifier(button, "id", app.packageName)).performClick()
        assertEquals(VipActivity::class.java.name, routedTo())
    }

    @Test fun staticWallpaperGateOpensThePaywall() = gate("com.melririx.wallpaperstatic.activity.WallpaperActivity", "tv_wallpaper_desktop") {
        putExtras(BundleHelper.packBundle("http://img.example/a.jpg", "a", 1, 0))
    }

    @Test fun liveWallpaperGateOpensThePaywall() = gate("com.melririx.walltrend.activity.WallpaperTrendActivity", "tvTranslate") {
        putExtras(BundleHelper.packBundle("http://video.example/a.mp4", "a", 1))
    }

    @Test fun widgetGateOpensThePaywall() = gate("com.melririx.clockz.activity.WidgetDetailActivity", "bt_add") {
        putExtra("provider_name", "com.melririx.clockz.provider.AppWidgetProvider1")
    }

    @Test fun iconPackGateOpensThePaywall() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IconDialog.newInstance(1) {}.show(host.supportFragmentManager, "vip")
        shadowOf(Looper.getMainLooper()).idle()
        (host.supportFragmentManager.findFragmentByTag("vip") as IconDialog).binding.tvSure.performClick()
        assertEquals(VipActivity::class.java.name, routedTo())
    }

    @Test fun demoPageIsRouted() {
        ARouter.getInstance().build("/vip/MainActivity").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity1::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(MainActivity1::class.java, intent).setup().get()
        assertEquals(true, page.findViewById<View>(R.ResourceIds.bt).hasOnClickListeners())
    }
}
