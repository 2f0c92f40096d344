package apache.rio.third

import alipay.PayCallback
import alipay.PayResult
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import apache.rio.third.qq.ui.TencentLoginActivity
import apache.rio.third.wx.fragment.WxLoginFragment
import apache.rio.third.wx.fragment.WxPayFragment
import apache.rio.third.wxapi.WXEntryActivity
import apache.rio.third.wxapi.WXPayEntryActivity
import app.config.ServerHost
import app.model2.UserInfo2
import app.share.DefaultShareCallback
import app.wechat.WxLoginManager
import app.wechat.model.WxPayRequest
import app.wechat.model.WxUserInfo
import callback.WxCallback
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.valrotia.base.TestApp
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class SignInPayTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val server = MockWebServer()
    private val results = LinkedBlockingQueue<String>()

    private val wxCallback = object : WxCallback() {
        override fun onLoginSuccess(wxUserInfo: WxUserInfo) { results += "login ${wxUserInfo.openid} ${wxUserInfo.nickname}" }
        override fun onFailed(e: Exception) { results += "failed ${e.message}" }
        override fun onWxSuccess(message: String?) { results += "success $message" }
    }

    @Before fun startServer() {
        server.start(InetAddress.getByName("localhost"), 0)
        System.setProperty(ServerHost.PROPERTY, "http://localhost:${server.port}/")
    }

    @After fun stopServer() {
        System.clearProperty(ServerHost.PROPERTY)
        server.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun next() = results.poll(5, TimeUnit.SECONDS)

    /** The intent WeChat sends back to the app's entry activity. */
    private fun fromWeChat(target: Class<*>, resp: BaseResp): Intent {
        val content = "weixin://sendresp?appid=wx_app_id"
        val sdk = 0x28000000
        return Intent(activity, target).putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
    }

    @Test fun weChatLoginTurnsTheCodeIntoTheProfile() {
        server.enqueue(MockResponse().setBody("""{"access_token":"AT1","expires_in":7200,"openid":"OID1"}"""))
        server.enqueue(MockResponse().setBody("""{"openid":"OID1","nickname":"小微","headimgurl":"","sex":1}"""))
        WxLoginFragment.showLogin(activity.supportFragmentManager, wxCallback)
        idle()
        assertEquals("failed 操作失败，请安装微信客户端！", next())

        val resp = SendAuth.Resp().apply { code = "CODE1"; state = "wechat_sdk_微信登录" }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java, resp)).setup().get()
        assertEquals("login OID1 小微", next())
        assertTrue(entry.isFinishing)
        val tokenUrl = server.takeRequest().requestUrl!!
        assertEquals("/sns/oauth2/access_token", tokenUrl.encodedPath)
        assertEquals("CODE1", tokenUrl.queryParameter("code"))
        val userUrl = server.takeRequest().requestUrl!!
        assertEquals("/sns/userinfo", userUrl.encodedPath)
        assertEquals("AT1", userUrl.queryParameter("access_token"))
    }

    @Test fun weChatLoginFailuresReachOnFailed() {
        WxLoginManager.getInstance().setListener(wxCallback)
        val cancelled = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }
        Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java, cancelled)).setup()
        assertEquals("failed 微信登录取消", next())

        server.enqueue(MockResponse().setBody("""{"errcode":40029,"errmsg":"invalid code"}"""))
        val resp = SendAuth.Resp().apply { code = "OLD" }
        Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java, resp)).setup()
        assertEquals("failed 微信登录失败，获取授权失败", next())
        assertEquals(1, server.requestCount)
    }

    @Test fun weChatPayAnswerReachesThePayCallback() {
        val payFailures = LinkedBlockingQueue<String>()
        val callback = object : WxCallback() {
            override fun onWxSuccess(message: String?) { results += "paid $message" }
            override fun onWxFailed(e: Exception?) { payFailures += e?.message }
        }
        WxPayFragment.showPay(activity.supportFragmentManager, WxPayRequest(), callback)
        idle()
        assertEquals("操作失败，请安装微信客户端！", payFailures.poll())

        val paid = PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }
        Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(WXPayEntryActivity::class.java, paid)).setup()
        assertEquals("paid 微信支付成功", next())
        val failed = PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM }
        Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(WXPayEntryActivity::class.java, failed)).setup()
        assertEquals("微信支付失败，错误码：-1", payFailures.poll())
    }

    @Test fun qqLoginReportsTheProfileOfTheSignedInUser() {
        var user: UserInfo2? = null
        var openId: String? = null
        TencentLoginActivity.start(activity, object : DefaultShareCallback() {
            override fun onSuccess(u: UserInfo2, id: String) { user = u; openId = id }
            override fun onFailure(e: Exception) { results += "failed ${e.message}" }
        })
        val qq = Robolectric.buildActivity(TencentLoginActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        assertEquals(null, results.poll())
        assertEquals("QQ用户" + openId!!.substring(0, 6), user!!.nickname)
        assertTrue(qq.isFinishing)
    }

    @Test fun alipayIsUnpaidUntilTheTestPaysThatOrder() {
        val answers = mutableListOf<String?>()
        val callback = object : PayCallback() {
            override fun onPayResult(result: PayResult?) { answers += result?.resultStatus }
        }
        pay.PayTask(activity, "order=1", callback).run()
        com.alipay.sdk.app.PayTask.markPaidForTest("order=1")
        pay.PayTask(activity, "order=2", callback).run()
        pay.PayTask(activity, "order=1", callback).run()
        assertEquals(listOf("6001", "6001", "9000"), answers)
    }
}
