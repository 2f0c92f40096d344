package request

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.policy.PolicyRequest
import cn.vellavex.online.http.retrofit.observer.OnlineObserver
import cn.vellavex.online.ui.OnlineActivity
import cn.vellavex.ttlib.http.base.BaseModel
import cn.vellavex.ttlib.http.model.AdvertModel
import cn.vellavex.ttlib.http.model.FreeTimeModel
import cn.vellavex.ttlib.http.model.OnlineData
import cn.vellavex.ttlib.http.model.PolicyModel
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.melririx.modelmain.bean.AdvertAppSet
import com.melririx.mymain.advertapi.AdvRequsetCallBack
import com.melririx.mymain.advertapi.AdvertRetrofitManager
import com.valrotia.base.TestApp
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import listener.ApiCallback
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandIn
import starter.AdSdkStarter
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The ad server jobs through AdEventTracker, PolicyRequest and AdvertRetrofitManager, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class AdServerJobsTest {
    private val server = StandIn.use()
    private val results = LinkedBlockingQueue<Any>()
    private val context = RuntimeEnvironment.getApplication()

    companion object {
        @AfterClass @JvmStatic fun release() = StandIn.release()
    }

    @After fun tearDown() = RxAndroidPlugins.reset()

    private fun <T> callback() = object : ApiCallback<T> {
        override fun onSuccess(result: T) { results += result as Any }
        override fun onError(error: String) { results += "error $error" }
    }

    private fun next() = results.poll(5, TimeUnit.SECONDS)

    @Test fun advertsAndFreeTimeConfigOfThisPackage() {
        AdEventTracker.loadAdverts(context, callback())
        @Suppress("UNCHECKED_CAST")
        val adverts = next() as BaseModel<List<AdvertModel>>
        assertEquals(listOf("open", "mainadmulti", "neirong5", "activemulti"), adverts.data.map { it.advert_location })
        assertEquals("887000001", adverts.data[0].advert_param_0)
        AdEventTracker.loadFreeTimeConfig(context, callback())
        val free = next() as FreeTimeModel
        assertEquals(0, free.f_VipNoAdOpen)
        assertEquals(1, free.f_VipNoAdOther)
    }

    @Test fun policyConfigReachesTheObserver() {
        Utils.init(context)
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        PolicyRequest.getPolicyConfig(object : OnlineObserver<BaseModel<PolicyModel>>(owner) {
            override fun onNext(t: BaseModel<PolicyModel>) { results += t }
        })
        @Suppress("UNCHECKED_CAST")
        val policy = (next() as BaseModel<PolicyModel>).data
        assertEquals(1, policy.f_AlertType)
        assertEquals(1764547200L, policy.f_AlertTime)
    }

    @Test fun onlinePageLoadsFromTheStartersValuesWithTheServedAccount() {
        AdSdkStarter.appId = "1"
        AdSdkStarter.baseUrl = server.baseUrl() + "online"
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        online.OnlineRequester.request(object : OnlineObserver<BaseModel<OnlineData>>(host) {
            override fun onNext(t: BaseModel<OnlineData>) { results += t }
        })
        assertNotNull(next())
        OnlineActivity.start(host, "", "nick", "u1")
        val intent = shadowOf(host).nextStartedActivity
        assertNotNull(context.packageManager.resolveActivity(intent, 0))
        val page = Robolectric.buildActivity(OnlineActivity::class.java, intent).setup().get()
        val url = shadowOf(page.webView).lastLoadedUrl
        assertTrue(url.startsWith(server.baseUrl() + "online?user_id=u1&"))
        assertTrue(url, url.contains("custom_id=8&custom_nickname=" + Uri.encode("在线客服") + "&"))
        assertTrue(url, url.endsWith("custom_avatar=" + Uri.encode(server.baseUrl() + "media/kefu.png")))
    }

    @Test fun appSetWithTheChannelsPayChannel() {
        fun appSet(channel: String) {
            val p = hashMapOf<String, Any>("code" to 0, "stringEntity" to JsonObject().apply {
                addProperty("F_Package", "cn.itheme.tech"); addProperty("F_Channel", channel)
                addProperty("F_VersionCode", 301); addProperty("IsAgree", 0); addProperty("Brand", "robolectric")
            })
            AdvertRetrofitManager.getApiRequest().getAppSet(p)
                .enqueue(AdvRequsetCallBack<AdvertAppSet>().setCall({ results += it }, { results += "error $it" }))
        }
        appSet("xiaomi")
        val xiaomi = next() as AdvertAppSet
        assertEquals("1", xiaomi.F_PayChannel)
        assertEquals("京ICP备00000000号-1A", xiaomi.F_BeianCode)
        assertEquals(server.baseUrl() + "media/kefu.png", xiaomi.custom_avatar)
        appSet("huawei")
        assertEquals("0", (next() as AdvertAppSet).F_PayChannel)
    }
}
