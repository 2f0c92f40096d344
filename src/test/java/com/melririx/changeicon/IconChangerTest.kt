package com.melririx.changeicon

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.melririx.changeicon.activity.ShortCutLaunchActivity
import com.melririx.changeicon.adapter.IconDialogSelectAdapter
import com.melririx.changeicon.bean.IconBean
import com.melririx.changeicon.dialog.IconDialog
import com.melririx.changeicon.fragment.IconFragment
import com.melririx.changeicon.utils.ClickIconBus
import com.melririx.changeicon.utils.installAppList
import com.melririx.changeicon.utils.loadInstallAppList
import com.valrotia.base.TestApp
import com.valrotia.base.dialog.PermissionsDialog
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class IconChangerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        Utils.init(app)
        installAppList.clear()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun install(pkg: String, label: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        pm.addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } })
    }

    private fun openDialog(type: Int, vararg apps: Pair<String, String>): IconDialog {
        apps.forEach { install(it.first, it.second) }
        var loaded = false
        loadInstallAppList(activity) { loaded = true }
        waitFor { loaded }
        val dialog = IconDialog.newInstance(type) {}
        dialog.show(activity.supportFragmentManager, "icon")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun IconDialog.items() = (binding.recyclerView.adapter as IconDialogSelectAdapter).getData()

    private fun pinned() = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts

    @Test
    fun iconTabShowsFivePacksAndLoadsAppsAfterConsent() {
        install("com.demo.clock", "时钟")
        val fragment = IconFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tabs = fragment.binding!!.tabLayout
        assertEquals(5, tabs.tabCount)
        assertEquals("超萌手绘卡通风", (tabs.getTabAt(3)!!.customView as TextView).text)

        UserPrefs.setFirstAllAppList(false)
        ClickIconBus.clickIconBus.value = "click"
        shadowOf(Looper.getMainLooper()).idle()
        val consent = fragment.childFragmentManager.findFragmentByTag("per_all") as PermissionsDialog
        consent.binding.tvButton.findViewById<View>(R.id.tvSure).performClick()
        waitFor { installAppList.any { it.packName == "com.demo.clock" } }
    }

    @Test
    fun dialogMarksInstalledAppsAndFreePackSwapsNoIcons() {
        val dialog = openDialog(0, "com.demo.settings" to "设置")
        waitFor { dialog.items().any { it.isInstallApp } }
        assertEquals(listOf(IconBean("设置", R.mipmap.ic_tb_set, true)), dialog.items().filter { it.isInstallApp })
        assertEquals(R.mipmap.ic_tb_clock, dialog.items().first { it.name == "时钟" }.icon)
    }

    @Test
    fun freePackPinsTheSelectedAppsOnly() {
        val dialog = openDialog(0, "com.demo.settings" to "设置", "com.demo.phone" to "电话")
        waitFor { dialog.items().count { it.isInstallApp } == 2 }
        dialog.binding.tvSelect.performClick()
        // un-tick 电话 after "select all": the adapter holds the marked copy of the bean
        val rv = dialog.binding.recyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        rv.findViewHolderForAdapterPosition(dialog.items().indexOfFirst { it.name == "电话" })!!.itemView.performClick()
        assertEquals("开始生成（23）", dialog.binding.tvSure.text)

        dialog.binding.tvSure.performClick()
        waitFor { pinned().isNotEmpty() }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("设置"), pinned().map { it.shortLabel.toString() })
        assertEquals("com.demo.settings", pinned()[0].intent!!.getStringExtra("package"))

        val again = openDialog(0) // all apps this time: 设置's shortcut is updated, not pinned twice
        waitFor { again.items().count { it.isInstallApp } == 2 }
        again.binding.tvSelect.performClick()
        again.binding.tvSure.performClick()
        waitFor { pinned().size >= 2 }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("设置", "电话"), pinned().map { it.shortLabel.toString() })
    }

    @Test
    fun vipPackMakesNoShortcutForNonVip() {
        ARouter.init(app)
        UserPrefs.setVip(false)
        val dialog = openDialog(1, "com.demo.wx" to "微信")
        waitFor { dialog.items().any { it.isInstallApp } }
        dialog.binding.tvSelect.performClick()
        dialog.binding.tvSure.performClick()
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pinned().isEmpty())
    }

    @Test
    fun shortcutLaunchOpensTheAppNamedInItsExtra() {
        install("com.demo.wx", "微信")
        val launch = Robolectric.buildActivity(ShortCutLaunchActivity::class.java,
            Intent(app, ShortCutLaunchActivity::class.java).putExtra("package", "com.demo.wx")).setup().get()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.demo.wx.Main", started.component!!.className)
        assertTrue(launch.isFinishing)
    }
}
