package com.melririx.wallpaperstatic

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import com.melririx.wallpaperstatic.activity.WallpaperActivity
import com.melririx.wallpaperstatic.adapter.WallPaperAdapter
import com.melririx.wallpaperstatic.fragment.PaperFragment
import com.melririx.wallpaperstatic.fragment.WallStaticFragment
import com.valrotia.base.TestApp
import com.valrotia.base.util.BundleHelper
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.getAppContext
import com.valrotia.base.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import server.StandIn
import java.io.File

/** Tab 0 as MainActivity hosts it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class StaticWallpaperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandIn.use()

    @After
    fun tearDown() = StandIn.release()

    private fun <F : Fragment> show(f: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, f).commitNow()
        return f
    }

    @Test
    fun categoriesBecomeTabsAndPagesFillTheGrid() {
        val tabs = show(WallStaticFragment())
        waitFor { tabs.binding?.tabLayout?.tabCount == 3 }

        val page = show(PaperFragment().apply { arguments = BundleHelper.packBundle(1) })
        val list = page.binding!!.ivWallPagerList
        waitFor { list.adapter?.itemCount == 10 }
        list.scrollBy(0, 1_000_000)
        val setState = RecyclerView::class.java.getDeclaredMethod("setScrollState", Int::class.java)
        setState.isAccessible = true
        setState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING)
        setState.invoke(list, RecyclerView.SCROLL_STATE_IDLE)
        waitFor { list.adapter?.itemCount == 12 }
    }

    private fun preview(isVip: Int): WallpaperActivity {
        val intent = Intent(app, WallpaperActivity::class.java)
            .putExtras(BundleHelper.packBundle(server.baseUrl() + "media/scenery_01.png", "scenery_01", isVip, 0))
        return Robolectric.buildActivity(WallpaperActivity::class.java, intent).setup().get()
    }

    @Test
    fun aVipItemIsRefusedToANonVipUser() {
        ARouter.init(app)
        UserPrefs.isVip = false
        val screen = preview(isVip = 1)
        screen.binding!!.tvWallpaperDesktop.performClick()
        screen.binding!!.tvWallpaperScreenLocker.performClick()
        // Both taps stop at the gate: each shows the members-only toast and no success toast.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("会员专享", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFreeItemSetsTheDesktopWallpaper() {
        val screen = preview(isVip = 0)
        waitFor { screen.binding!!.ivWallPager.drawable is BitmapDrawable }
        screen.binding!!.tvWallpaperDesktop.performClick()
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("设置桌面壁纸成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDownloadFromTheGridStoresTheFileUnderItsServedName() {
        // As MyApplication sets the downloader up; its service is bound in this process.
        FileDownloader.setupOnApplicationOnCreate(app)
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)

        // The grid's first served item opens its preview, as a tap on it does.
        val page = show(PaperFragment().apply { arguments = BundleHelper.packBundle(1) })
        val grid = page.binding!!.ivWallPagerList.adapter as WallPaperAdapter
        waitFor { grid.itemCount == 10 }
        grid.itemClickListener(grid.getData()[0], 0)
        val opened = shadowOf(page.requireActivity()).nextStartedActivity
        Robolectric.buildActivity(WallpaperActivity::class.java, opened).setup().get().binding!!.tvDown.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "下载成功" }
        // The downloader writes under the context the base layer holds for the process.
        assertTrue(File(getAppContext().filesDir, "bizhi_save/scenery_01.png").length() > 0)
    }
}
