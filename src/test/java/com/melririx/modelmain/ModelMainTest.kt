package com.melririx.modelmain

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.fragment.app.FragmentActivity
import com.valrotia.base.waitFor
import org.robolectric.RuntimeEnvironment
import app.config.AppConfig
import app.config3.PreferenceHelper
import app.config3.WallpaperSettings
import app.vip.ComplexApiServiceHelper
import com.lanvilor.net.client.vip.bean.user.ComplexVipUserInfoManagerHelper
import apache.rio.third.qq.ui.TencentLoginActivity
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melririx.modelmain.activity.AboutUsActivity
import com.melririx.modelmain.activity.FanKuiActivity
import com.melririx.modelmain.activity.KeFuActivity
import com.melririx.modelmain.activity.LoginActivity
import com.melririx.modelmain.activity.MyActivity
import com.melririx.modelmain.activity.MyWebActivity
import com.melririx.modelmain.activity.ServiceH5Activity
import com.melririx.modelmain.activity.SettingActivity
import com.melririx.modelmain.activity.VipActivity
import com.melririx.modelmain.bean.AdvertAppSet
import com.melririx.modelmain.dialog.my.FanKuiDialog
import com.melririx.modelmain.dialog.my.ZhuXiaoDialog
import com.melririx.modelmain.fragment.CenterFragment
import com.melririx.modelmain.util.ContactConfig
import com.melririx.mymain.dialog.MainVipOpenDialog
import com.melririx.mymain.fragment.WaterMarkFragment
import com.valrotia.base.TestApp
import com.valrotia.base.util.UserPrefs
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue

/** The my-page module's screens against a local VIP platform (the ComplexApi client). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ModelMainTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val requests = LinkedBlockingQueue<RecordedRequest>()
    private var vipExpiry = ""

    private val appSet = """{"custom_id":5,"custom_nickname":"kefu","custom_avatar":"a.png","custom_img":7,
        "custom_url":"http://chat.example/room","F_BeianUrl":"http://icp.example/","F_BeianCode":"京ICP备0001号","F_PayChannel":"2"}"""

    @Before fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val user = """{"user_id":8,"token":"t8","nickname":"小Q","avatar":"http://img.example/q.png","login_type":"qq","vip_expire_date":"$vipExpiry"}"""
                return MockResponse().setBody(when (request.requestUrl!!.encodedPath) {
                    "/api/price" -> """{"code":200,"data":[{"config_id":"11","title":"月卡","origin_price":"30","price":"18"},
                        {"config_id":"12","title":"年卡","origin_price":"198","price":"98"}]}"""
                    "/api/setOrder" -> """{"code":200,"data":{"link":"order=vip11"}}"""
                    "/api/cancel", "/api/suggestion" -> """{"code":200,"data":{}}"""
                    else -> """{"code":200,"data":$user}"""
                })
            }
        }
        server.start(InetAddress.getByName("localhost"), 0)
        Utils.init(app)
        AppConfig.encrypt = false
        AppConfig.baseUrl = server.url("/").toString()
        ComplexApiServiceHelper.getInstance().run { retrofit.baseUrl = server.url("/").toString(); init() }
        UserPrefs.isLogin = true
        UserPrefs.isVip = false
        UserPrefs.outTimeVip = ""
    }

    @After fun stopServer() = server.shutdown()

    private fun nextPath(): String? = requests.poll(5, java.util.concurrent.TimeUnit.SECONDS)?.requestUrl?.encodedPath

    private fun started() = shadowOf(app).nextStartedActivity

    @Test fun myPageShowsTheUserAndItsTogglesReachTheServicesSettings() {
        PreferenceHelper.init(app)
        UserPrefs.userName = "小Q"
        UserPrefs.isVip = true
        UserPrefs.outTimeVip = "2030-01-01"
        UserPrefs.createTimeVip = System.currentTimeMillis()
        val my = Robolectric.buildActivity(MyActivity::class.java).setup().get()
        assertEquals("小Q", my.findViewById<TextView>(R.ResourceIds.tvName).text.toString())
        assertEquals("会员有效期至：2030-01-01", my.findViewById<TextView>(R.ResourceIds.tvDetail).text.toString())
        WallpaperSettings.setCallShowOpen(false)
        for (id in listOf(R.ResourceIds.tvCall, R.ResourceIds.tvSound, R.ResourceIds.tvCollect)) {
            my.findViewById<View>(id).performClick()
        }
        assertTrue(WallpaperSettings.isCallShowOpen() && WallpaperSettings.isDesktopSoundOn() == my.findViewById<View>(R.ResourceIds.tvSound).isSelected)
        assertEquals(my.findViewById<View>(R.ResourceIds.tvCollect).isSelected, WallpaperSettings.isTransparentThemeOn())
    }

    @Test fun qqLoginBindsTheAccount() {
        UserPrefs.isLogin = false
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = login.binding!!
        b.tvQQLogin.performClick()
        assertNull(shadowOf(login).nextStartedActivity)
        b.tvRead.isSelected = true
        b.tvQQLogin.performClick()
        Robolectric.buildActivity(TencentLoginActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        waitFor { login.isFinishing }
        val bind = requests.poll(5, java.util.concurrent.TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/api/bindUser", bind.encodedPath)
        assertEquals("qq", bind.queryParameter("code"))
        assertTrue(bind.queryParameter("nickname")!!.startsWith("QQ用户"))
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(UserPrefs.isLogin)
        assertEquals("qq登录", UserPrefs.userType)
    }

    @Test fun vipListsPlansAndAlipayLeavesTheUserUnpaidUntilTheOrderIsPaid() {
        UserPrefs.payType = "2"
        // Signed in as the login screen leaves it: the member platform's stored user is logged in too.
        ComplexVipUserInfoManagerHelper.getInstance().run { saveUserInfo(userInfo, true) }
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val b = vip.getBinding<com.melririx.modelmain.databinding.ActivityVipBinding>()!!
        waitFor { b.recyclerView.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, b.tvWXPay.visibility)
        assertEquals("/api/price", nextPath())
        b.tvPayMoney.performClick()
        assertEquals("请同意会员服务协议哦", ShadowToast.getTextOfLatestToast())
        b.tvVipXieYi.isSelected = true
        b.tvPayMoney.performClick()
        assertEquals("/api/setOrder", requests.poll(5, java.util.concurrent.TimeUnit.SECONDS)!!.requestUrl!!.let { assertEquals("ali", it.queryParameter("pay_type")); it.encodedPath })
        waitFor { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertFalse(UserPrefs.isVip)
        assertFalse(vip.isFinishing)

        com.alipay.sdk.app.PayTask.markPaidForTest("order=vip11")
        vipExpiry = "2099-01-01"
        b.tvPayMoney.performClick()
        waitFor { vip.isFinishing }
        assertTrue(UserPrefs.isVip)
        assertEquals("2099-01-01", UserPrefs.outTimeVip)
    }

    @Test fun feedbackSendsContentAndContact() {
        val screen = Robolectric.buildActivity(FanKuiActivity::class.java).setup().get()
        val b = screen.getBinding()!!
        b.etContent.setText("壁纸很好看")
        b.tvFanKui.performClick()
        assertEquals("请输入完整信息！", ShadowToast.getTextOfLatestToast())
        b.etLianxi.setText("qq12345")
        b.tvFanKui.performClick()
        val body = requests.poll(5, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body.contains("壁纸很好看") && body.contains("qq12345"))
        waitFor { screen.supportFragmentManager.findFragmentByTag("fankui_dialog") is FanKuiDialog }
    }

    @Test fun customerServiceLoadsItsUrlAndAnswersTheUpload() {
        ContactConfig.saveAdvertAppSet(Gson().fromJson(appSet, AdvertAppSet::class.java))
        val page = Robolectric.buildActivity(ServiceH5Activity::class.java).setup().get()
        val web = page.binding!!.wvAgreement
        val url = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("5", url.getQueryParameter("custom_id"))
        assertEquals("7", url.getQueryParameter("custom_img"))

        var picked: Array<Uri>? = null
        shadowOf(web).webChromeClient!!.onShowFileChooser(web, ValueCallback { picked = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        })
        val chooser = shadowOf(page).nextStartedActivityForResult
        assertEquals(1, chooser.requestCode)
        shadowOf(page).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.parse("content://pics/1")))
        assertEquals(listOf(Uri.parse("content://pics/1")), picked!!.toList())
    }

    @Test fun aboutShowsTheIcpNumberOfTheAppSet() {
        ContactConfig.saveAdvertAppSet(Gson().fromJson(appSet, AdvertAppSet::class.java))
        assertEquals("2", UserPrefs.payType)
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val icp = about.binding!!.tvICP
        assertEquals("ICP备案号:京ICP备0001号 >", icp.text.toString())
        icp.performClick()
        assertEquals(Uri.parse("http://icp.example/"), started().data)
    }

    @Test fun settingsLogOutAndCancelTheAccount() {
        UserPrefs.userName = "小Q"
        UserPrefs.isLogin = true
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = settings.binding!!
        b.tvTuiLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (settings.supportFragmentManager.findFragmentByTag("tui") as ZhuXiaoDialog).binding.tvSure.performClick()
        waitFor { !UserPrefs.isLogin && UserPrefs.userName == "" }
        assertEquals("/api/login", nextPath())
        assertEquals("", UserPrefs.userName)

        UserPrefs.isLogin = true
        b.tvLogOut.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (settings.supportFragmentManager.findFragmentByTag("zhu_xiao") as ZhuXiaoDialog).binding.tvSure.performClick()
        waitFor { !UserPrefs.isLogin }
        assertEquals(listOf("/api/cancel", "/api/login"), listOf(nextPath(), nextPath()))
    }

    @Test fun webPageLoadsItsUrl() {
        val intent = Intent(app, MyWebActivity::class.java).putExtra("url", "http://pages.example/doc.html")
        val page = Robolectric.buildActivity(MyWebActivity::class.java, intent).setup().get()
        assertEquals("http://pages.example/doc.html", shadowOf(page.binding!!.webView).lastLoadedUrl)
    }

    @Test fun unstartedScreensOpenAndLeadOn() {
        val intro = Robolectric.buildActivity(KeFuActivity::class.java).setup().get()
        intro.getBinding()!!.tvButton.performClick()
        assertEquals(ServiceH5Activity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)

        UserPrefs.userName = "小Q"
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = CenterFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val b = tab.binding!!
        assertEquals("小Q", b.tvName.text.toString())
        assertEquals(5, b.recyclerView.adapter!!.itemCount)
        b.ivVipIcon.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        var go = false
        MainVipOpenDialog.newInstance { go = it }.show(host.supportFragmentManager, "open_vip")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, WaterMarkFragment()).commit()
        shadowOf(Looper.getMainLooper()).idle()
        (host.supportFragmentManager.findFragmentByTag("open_vip") as MainVipOpenDialog).binding.tvGo.performClick()
        assertTrue(go)
    }
}
