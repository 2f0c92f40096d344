package cn.vellavex.h5lib.web

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.valrotia.base.TestApp::class)
class H5PagesTest {
    @Test
    fun h5WebActivityOpensAPageAndItsTabLoadsTheUrl() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        H5WebActivity.start(host, "https://example.com/page", false)
        val intent = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(H5WebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = page.supportFragmentManager.fragments.filterIsInstance<TabLoadH5Fragment>().single()
        assertEquals("https://example.com/page", shadowOf(tab.webView).lastLoadedUrl)
    }
}
