package com.melririx.walltrend

import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.config3.FloatWindowController
import app.config3.PreferenceHelper
import app.config3.WallpaperUtils
import com.melririx.walltrend.custom.ScreenLockView
import com.melririx.walltrend.custom.call.FullVideoView
import com.melririx.walltrend.fragment.PaperTrendFragment
import com.melririx.walltrend.fragment.WallTrendFragment
import com.melririx.walltrend.fragment.call.CallFragment
import com.melririx.walltrend.myreceiver.LockScreenReceiver
import com.melririx.walltrend.service.FloatWindowService
import com.melririx.walltrend.service.ScreenLockService
import com.melririx.walltrend.service.VideoWallpaperService
import com.melririx.walltrend.service.call.CallService
import com.melririx.walltrend.service.call.PhoneListenerService
import com.valrotia.base.TestApp
import com.valrotia.base.util.BundleHelper
import com.valrotia.base.util.UserPrefs
import com.alibaba.android.arouter.launcher.ARouter
import com.melririx.walltrend.activity.WallpaperTrendActivity
import com.valrotia.base.waitFor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.config.ServerHost
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class WallTrendTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val requests = mutableListOf<RecordedRequest>()
    private lateinit var activity: AppCompatActivity
    private var refusal: String? = null

    private fun types(n: Int) = (1..n).joinToString(",") { """{"cate_id":"$it","name":"c$it"}""" }

    @Before
    fun setUp() {
        PreferenceHelper.init(app)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests.add(request) }
                val data = if (request.path!!.startsWith("/api/trend/types"))
                    """{"DONG":[${types(2)}],"VIDEO":[${types(3)}]}"""
                else """{"total":12,"list":[${(1..if (request.requestUrl!!.queryParameter("page") == "1") 10 else 2).joinToString(",") { """{"name":"v$it","cover":"","url":"u$it"}""" }}]}"""
                return MockResponse().setBody(refusal ?: """{"code":200,"msg":"","data":$data}""")
            }
        }
        server.start()
        System.setProperty(ServerHost.PROPERTY, server.url("/").toString())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerHost.PROPERTY)
        server.shutdown()
    }

    private fun <F : Fragment> show(f: F): F {
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, f).commitNow()
        return f
    }

    private fun file(name: String) = File(app.filesDir, name).apply { writeBytes(byteArrayOf(1)) }.path

    private fun windowViews(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
            .filter { it !== activity.window.decorView }

    private fun startNext(expected: Class<*>): Intent {
        val intent = shadowOf(app).nextStartedService
        assertEquals(expected.name, intent.component!!.className)
        return intent
    }

    @Test
    fun trendAndCallTabsFromTheServerCategories() {
        val trend = show(WallTrendFragment())
        waitFor { trend.binding!!.tabLayout.tabCount == 2 }
        val call = show(CallFragment())
        waitFor { call.binding!!.tabLayout.tabCount == 3 }
        refusal = """{"code":500,"msg":"busy","data":null}"""
        val refused = show(WallTrendFragment())
        waitFor { ShadowToast.getTextOfLatestToast() == "busy" }
        assertEquals(0, refused.binding!!.tabLayout.tabCount)
    }

    @Test
    fun pagesAppendAndTheNextPageFollowsTheLast() {
        val page = show(PaperTrendFragment().apply { arguments = BundleHelper.packBundle("7", 0) })
        val list = page.binding!!.ivWallPagerList
        waitFor { list.adapter!!.itemCount == 10 }
        val first = requests.last().requestUrl!!
        assertEquals(listOf("7", "1", "10"), listOf("cateid", "page", "limit").map { first.queryParameter(it) })
        val setState = RecyclerView::class.java.getDeclaredMethod("setScrollState", Int::class.java)
        setState.isAccessible = true
        val toTheEnd = {
            list.scrollBy(0, 1_000_000)
            setState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING)
            setState.invoke(list, RecyclerView.SCROLL_STATE_IDLE)
        }
        toTheEnd()
        waitFor { list.adapter!!.itemCount == 12 }
        assertEquals("2", requests.last().requestUrl!!.queryParameter("page"))
        // The short last page (12 of 12) is the last: the next end of the list asks for no page.
        toTheEnd()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun savedLiveWallpaperIsWhatTheEnginePlays() {
        val path = file("live.mp4")
        wallpaper.WallpaperStore.instance.save(path)
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
            org.robolectric.shadows.util.DataSource.toDataSource(path),
            org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0))
        val service = Robolectric.setupService(VideoWallpaperService::class.java)
        val engine = service.onCreateEngine() as VideoWallpaperService.VideoEngine
        engine.onSurfaceCreated(engine.surfaceHolder)
        assertEquals(path, VideoWallpaperService.videoPath)
        assertTrue(engine.mediaPlayer.isPlaying)
    }

    @Test
    fun callShowOverlayShowsTheChosenVideoOnRinging() {
        ShadowSettings.setCanDrawOverlays(true)
        val path = file("call.mp4")
        WallpaperUtils.applyVideoWallpaper(activity, path, activity.supportFragmentManager)
        val callService = Robolectric.buildService(CallService::class.java, startNext(CallService::class.java)).create().get()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING)
        val ring = Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "10086")
        val listener = Robolectric.buildService(PhoneListenerService::class.java).create().get()
        listener.onStartCommand(null, 0, 0) // a sticky restart hands no intent
        repeat(2) { // CallService and PhoneListenerReceiver both report the ring
            callService.receiver.onReceive(app, ring)
            listener.onStartCommand(startNext(PhoneListenerService::class.java), 0, 1)
        }
        val overlays = windowViews().flatMap { v -> (0 until (v as android.view.ViewGroup).childCount).map { i -> v.getChildAt(i) } }
        val shown = overlays.single() as FullVideoView
        assertEquals(path, shown.videoPath)
        assertEquals(View.VISIBLE, FullVideoView.mVideo.visibility)
        shown.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(windowViews().isEmpty())
    }

    @Test
    fun screenOnWithALockVideoShowsTheLockScreen() {
        WallpaperUtils.setLockScreenWallpaper(activity, file("lock.mp4"))
        LockScreenReceiver().onReceive(app, Intent(Intent.ACTION_SCREEN_ON))
        val service = Robolectric.buildService(ScreenLockService::class.java, startNext(ScreenLockService::class.java)).create().startCommand(0, 1).get()
        assertTrue(windowViews().single() is ScreenLockView)
        service.onDestroy()
        assertTrue(windowViews().isEmpty())
    }

    @Test
    fun floatWindowShowsThePictureAndHidesOnCommand() {
        ShadowSettings.setCanDrawOverlays(true)
        val png = File(app.filesDir, "bg.png")
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png.outputStream())
        WallpaperUtils.requestOverlayPermission(activity, png.path, FloatWindowService::class.java)
        val service = Robolectric.buildService(FloatWindowService::class.java, startNext(FloatWindowService::class.java)).create().startCommand(0, 1).get()
        val window = windowViews().single() as android.view.ViewGroup
        val image = window.getChildAt(0) as android.widget.ImageView
        assertTrue(image.drawable != null)
        assertEquals(0.3f, window.alpha, 0.001f)
        FloatWindowController.hideFloatWindow()
        service.onStartCommand(startNext(FloatWindowService::class.java), 0, 2)
        assertEquals(View.GONE, window.visibility)
        WallpaperUtils.requestOverlayPermission(activity, file("float.mp4"), FloatWindowService::class.java)
        service.onStartCommand(startNext(FloatWindowService::class.java), 0, 3)
        assertTrue((windowViews().single() as android.view.ViewGroup).getChildAt(0) is com.melririx.walltrend.utils.MyVideoView)
        service.onDestroy()
    }

    @Test
    fun vipOnlyActionsAreRefusedToNonVip() {
        ARouter.init(app)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        ShadowSettings.setCanDrawOverlays(false)
        val intent = Intent(app, WallpaperTrendActivity::class.java).putExtras(BundleHelper.packBundle("http://x/v.mp4", "v", 3))
        for (vip in listOf(false, true)) {
            UserPrefs.setVip(vip)
            val screen = Robolectric.buildActivity(WallpaperTrendActivity::class.java, intent).setup().get()
            screen.binding!!.tvWallpaperScreenLocker.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(vip, screen.supportFragmentManager.findFragmentByTag("xf") != null)
            assertEquals(!vip, ShadowToast.getTextOfLatestToast() == "会员专享")
            ShadowToast.reset()
        }
    }
}
