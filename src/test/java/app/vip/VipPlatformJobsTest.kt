package app.vip

import app.common.ApiException
import com.blankj.utilcode.util.Utils
import com.lanvilor.net.client.bean.LoginReq
import com.lanvilor.net.client.vip.bean.user.ComplexVipUserInfoManagerHelper
import com.valrotia.base.TestApp
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandIn
import java.io.File
import java.time.LocalDate

/** The VIP platform jobs through ComplexApiServiceHelper, against the local stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class VipPlatformJobsTest {
    private val server = StandIn.use()
    private lateinit var api: ComplexApiServiceHelper

    companion object {
        @AfterClass @JvmStatic fun release() = StandIn.release()
    }

    @Before fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ComplexVipUserInfoManagerHelper.getInstance().clearUserInfo()
        api = ComplexApiServiceHelper()
    }

    @After fun tearDown() = RxAndroidPlugins.reset()

    private fun bindReq(type: String, openid: String) = LoginReq().apply {
        mobile = type; this.openid = openid; nickname = "小微"; avatar = "http://img.example/a.png"
    }

    @Test fun guestLoginThenUserInfo() {
        val guest = api.guestLogin().blockingFirst()
        assertTrue(guest.user_id > 0 && guest.token.isNotEmpty())
        val info = api.requestUserInfo().blockingFirst()
        assertEquals(guest.user_id, info.user_id)
        assertEquals("游客${guest.user_id}", info.nickname)
        assertEquals("skip", info.login_type)
        assertFalse(info.isVip)
        assertNotEquals(guest.user_id, api.guestLogin().blockingFirst().user_id)
    }

    @Test fun bindSetsTheLoginTypeAndAnotherDeviceGetsThatAccountBack() {
        val guest = api.guestLogin().blockingFirst()
        val bound = api.loginWithAccount(bindReq("wx", "openid-1")).blockingFirst()
        assertEquals(guest.user_id, bound.user_id)
        assertEquals("wx", bound.login_type)
        assertEquals("openid-1", bound.user_account)
        assertEquals("小微", bound.nickname)
        assertTrue(bound.isLogin)
        api.guestLogin().blockingFirst()
        assertEquals(guest.user_id, api.loginWithAccount(bindReq("wx", "openid-1")).blockingFirst().user_id)
        val refused = api.loginWithAccount(bindReq("wx", "")).test().apply { awaitTerminalEvent() }
        refused.assertError { it is ApiException && it.message!!.contains("账号不能为空") }
    }

    @Test fun cancelDeletesTheUserAndLogsInAnewGuest() {
        val old = api.guestLogin().blockingFirst()
        val next = api.logout().blockingFirst()
        assertNotEquals(old.user_id, next.user_id)
        ComplexVipUserInfoManagerHelper.getInstance().saveUserInfo(old, false)
        api.requestUserInfo().test().apply { awaitTerminalEvent() }.assertError(ApiException::class.java)
    }

    @Test fun vipPlansComeFromTheServersList() {
        api.guestLogin().blockingFirst()
        val plans = api.vipConfigs.blockingFirst()
        assertEquals(listOf("1", "2", "3"), plans.map { it.config_id })
        assertEquals("年度会员", plans[1].title)
        assertEquals(48.0, plans[1].price.toDouble(), 0.0)
        assertEquals(98.0, plans[1].origin_price.toDouble(), 0.0)
    }

    @Test fun ordersStayUnpaidUntilTheTestPaysOne() {
        api.guestLogin().blockingFirst()
        val ali = api.requestAliPay("2").blockingFirst()
        assertTrue(ali.link.contains("total_amount=48.00"))
        val wx = api.requestWxPay("1").blockingFirst()
        assertEquals("Sign=WXPay", wx.getPackage())
        assertFalse(api.requestUserInfo().blockingFirst().isVip)
        assertTrue(server.vip().markPaid(wx.prepayid))
        val paid = api.requestUserInfo().blockingFirst()
        assertTrue(paid.isVip)
        assertEquals(LocalDate.now().plusDays(31).toString(), paid.vipExpireDate)
        api.requestWxPay("99").test().apply { awaitTerminalEvent() }.assertError(ApiException::class.java)
    }

    @Test fun feedbackIsStoredWithItsContactAndImages() {
        val guest = api.guestLogin().blockingFirst()
        val shot = File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        api.submitFeedback("qq 12345", "壁纸加载很慢", listOf(shot)).blockingFirst()
        val stored = server.vip().feedback().last()
        assertEquals(guest.user_id.toString(), stored["user_id"])
        assertEquals("壁纸加载很慢", stored["message"])
        assertEquals("qq 12345", stored["contact"])
        assertEquals(shot.name, stored["images"])
    }

    @Test fun citySearchThenWeatherOfThePlaceFound() {
        val found = api.getGeo("杭州").blockingFirst().location
        assertEquals(listOf("杭州"), found.map { it.name })
        assertEquals(2, api.getGeo("广东").blockingFirst().location.size)
        val now = api.getWeatherNow("${found[0].lon},${found[0].lat}").blockingFirst().now
        assertEquals("8", now.temp)
        assertEquals("阴", now.text)
    }
}
