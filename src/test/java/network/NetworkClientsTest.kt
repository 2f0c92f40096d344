package network

import android.util.Base64
import app.api.ApiServiceHelper
import app.api2.ZhouYiApiServiceHelper
import app.config.AppConfig
import com.blankj.utilcode.util.Utils
import com.lanvilor.net.client.pet.bean.response.PetUserInfo
import com.lanvilor.net.client.pet.bean.user.PetUserInfoManagerHelper
import com.lanvilor.net.client.sqm.bean.user.SQMUserInfoManagerHelper
import com.valrotia.base.TestApp
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import net.selvarel.CipherUtil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/** The library clients with no caller in the app, each against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class NetworkClientsTest {
    companion object {
        val server = MockWebServer().apply { start() }
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        AppConfig.baseUrl = server.url("/").toString()
        AppConfig.encrypt = false
    }

    @After fun tearDown() = RxAndroidPlugins.reset()

    @Test
    fun sqmLoginWithTokenSendsPlainBodyAndStoresTheUser() {
        server.enqueue(MockResponse().setBody("""{"status":200,"msg":"ok","data":{"id":7,"token":"tok7","nickname":"n"}}"""))
        val user = ApiServiceHelper.getInstance().loginWithToken("tok0", "5").blockingFirst()
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/commonconfig/personal/info", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals(1, body.getInt("noAes"))
        assertEquals("5", body.getJSONObject("content").getString("userId"))
        assertEquals("tok7", user.token)
        assertEquals(7, SQMUserInfoManagerHelper.getInstance().userInfo.id)
    }

    @Test
    fun zhouYiGuestLoginSendsEncryptedApidataAndRefusesAnUndecryptableAnswer() {
        CipherUtil.secretKeyText = Base64.encodeToString("0123456789abcdef".toByteArray(), Base64.NO_WRAP)
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{"user_id":3,"token":"z"}}"""))
        val result = ZhouYiApiServiceHelper.getInstance().loginAsGuest().test()
        result.awaitTerminalEvent(5, TimeUnit.SECONDS)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/login", request.requestUrl!!.encodedPath)
        val apiData = URLDecoder.decode(request.body.readUtf8().removePrefix("APIDATA="), "UTF-8")
        val sent = JSONObject(String(CipherUtil().decrypt(apiData)))
        assertEquals("skip", sent.getString("code"))
        // The answer is not encrypted with the service key, so nothing is stored.
        result.assertNoValues()
        assertTrue(result.errorCount() == 1)
    }

    @Test
    fun petUpdateKeepsTheServersNewIdAndTokenButFillsMissingOnes() {
        val helper = PetUserInfoManagerHelper.getInstance()
        helper.saveUserInfo(PetUserInfo().apply { id = 1; token = "guest" }, false)
        helper.updateUserInfo(PetUserInfo().apply { id = 2; token = "bound" }, true)
        assertEquals(2, helper.userInfo.id)
        assertEquals("bound", helper.userInfo.token)
        helper.updateUserInfo(PetUserInfo(), true)
        assertEquals("bound", helper.userInfo.token)
    }
}
