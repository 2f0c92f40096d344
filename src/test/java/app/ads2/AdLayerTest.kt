package app.ads2

import ad.provider.AdFactory
import ad.provider.FeedListAd
import ad.provider.FullScreenAdController
import ad.provider.FullScreenAdLoader
import ad.provider.NativeExpressAdLoader
import ad.provider.RewardAdController
import ad.provider.TTSplashAdvLoader
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.ExpressAdWrapper
import app.callback.FeedAdCallback
import app.config.AdSdkFactory
import app.listener.ExpressAdListCallback
import app.listener.RewardListener
import app.repository.AdvertRepository
import cn.vellavex.app.AdApp
import cn.vellavex.ttlib.http.base.BaseModel
import cn.vellavex.ttlib.http.model.AdvertModel
import com.google.gson.Gson
import com.valrotia.base.BaseApplication
import com.valrotia.base.waitFor
import listener.AdListener
import listener.ApiCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import request.AdEventTracker
import server.StandIn
import java.time.Duration

/** The app's Application base with a settable ad veto (MyApplication's VIP rule answers it there). */
class AdTestApp : BaseApplication() {
    var vipNoAds = false
    override fun shouldShowPolicy() = vipNoAds
    override fun initSdks() {}
    override fun initBrowserConfig() {}
    override fun registerExcludedActivities() {}
    override fun onPostInit() {}
    override fun initDebugTools() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AdTestApp::class)
class AdLayerTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = controller.get()
    private val content: ViewGroup = activity.findViewById(android.R.id.content)
    private val frame = FrameLayout(activity).also {
        content.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600))
    }

    @Before
    fun storeAdverts() {
        LitePal.initialize(RuntimeEnvironment.getApplication())
        val adverts = listOf(
            "open" to 1, "neirong1" to 51, "k11" to 11, "k21" to 21, "k31" to 31, "k41" to 41, "k61" to 61,
        ).map { (location, type) ->
            Gson().fromJson("""{"aid":"a$type","advert_location":"$location","advert_type":$type,
                "advert_param_0":"app","advert_param_1":"code","advert_param_2":"1"}""", AdvertModel::class.java)
        }
        LitePal.saveAll(adverts)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun placeholdersOver(group: ViewGroup): Int = (0 until group.childCount).map { group.getChildAt(it) }
        .count { it is ViewGroup && it.childCount > 0 && (it.getChildAt(0) as? TextView)?.text == "Ad" }

    private fun tapClose(ad: View) = ((ad as ViewGroup).getChildAt(1)).performClick()

    @Test
    fun splashFinishesIntoItsListenerOnSkipAndWhenItsCountDownEnds() {
        val results = mutableListOf<Boolean>()
        var finished = 0
        val listener = object : AdListener {
            override fun onAdClosed(isAdClose: Boolean) {
                results.add(isAdClose)
            }

            override fun onAdFinish() {
                finished++
            }
        }
        AdLoadHelper.getInstance().loadTestAd("open", activity, frame, true, false, 90f, listener)
        idle()
        assertEquals(1, placeholdersOver(frame))
        assertEquals(listOf(true), results)
        tapClose(frame.getChildAt(0))
        assertEquals(listOf(true, false), results)
        assertEquals(1, finished)

        AdLoadHelper.getInstance().loadTestAd("open", activity, frame, true, false, 90f, listener)
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(2, finished)
    }

    @Test
    fun bannerLandsInItsContainer() {
        AdLoadHelper.getInstance().loadBannerAdv(activity, frame, null)
        idle()
        assertEquals(1, placeholdersOver(frame))
    }

    @Test
    fun adFactoryRoutesEachConfigToTheLoaderThatAcceptsItsType() {
        val f = AdSdkFactory.getInstance()
        val route = { c: adconfig.AdConfig -> AdFactory.getInstance().createAdLoader(c)?.javaClass }
        assertEquals(NativeExpressAdLoader::class.java, route(f.createInterstitialConfig(activity, activity, "c", "a")))
        assertEquals(FullScreenAdLoader::class.java, route(f.createNativeConfig(activity, activity, "c", "a")))
        assertEquals(FullScreenAdController::class.java, route(f.createFullScreenConfig(activity, activity, "c", "a")))
        assertEquals(RewardAdController::class.java, route(f.createRewardVideoConfig(activity, activity, "c", "a")))
        assertEquals(TTSplashAdvLoader::class.java, route(f.createSplashConfig(activity, activity, frame, "c", "a", true, false, 90f)))
    }

    @Test
    fun loadAdByKeyDispatchesEachAdTypeToItsLoader() {
        val helper = AdLoadHelper.getInstance()
        for (key in listOf("k11", "k31", "k61")) {
            helper.loadAdByKey(key, activity)
            idle()
        }
        assertEquals(3, placeholdersOver(content))
        helper.loadAdByKeyInLayout("k41", activity, frame)
        idle()
        assertEquals(1, placeholdersOver(frame))
        var feed: List<ExpressAdWrapper>? = null
        helper.loadAdByKeyWithCallback("k41", activity, object : ExpressAdListCallback {
            override fun onFeedLoaded(ads: List<ExpressAdWrapper>) {
                feed = ads
            }

            override fun onFinish() {}
        })
        idle()
        assertEquals(1, feed!!.size)

        var handedOver = -1
        val feedConfig = AdSdkFactory.getInstance().createFeedConfig(activity, activity, frame, "code", "a41", 300, 200, 2)
        FeedListAd(feedConfig).setListener(object : FeedAdCallback {
            override fun onFeedAdLoaded(ads: List<ExpressAdWrapper>) { handedOver = ads.size }
            override fun onLoadFinish() {}
            override fun onAdClicked(type: Int) {}
            override fun onAdSkip() {}
            override fun onAdClose() {}
            override fun onError(code: Int, msg: String) {}
        })
        idle()
        assertEquals(2, handedOver)
    }

    @Test
    fun aRewardVideoWatchedThroughRewardsAndASkippedOneDoesNot() {
        val ends = mutableListOf<String>()
        val listener = object : RewardListener {
            override fun onFinish() { ends += "reward" }
            override fun onCloseNoReward() { ends += "no reward" }
            override fun onError(code: Int, msg: String) { ends += "error" }
            override fun onRewardArrived(rewardVerify: Boolean, rewardType: Int, rewardBundle: Bundle?) {}
            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                ends += "verified $rewardVerify"
            }
        }
        val closeTheAd = { tapClose(content.getChildAt(content.childCount - 1)) }
        AdLoadHelper.getInstance().loadAdByKeyWithCallback("k21", activity, listener)
        idle()
        closeTheAd()
        assertEquals(listOf("no reward"), ends)
        AdLoadHelper.getInstance().loadAdByKeyWithCallback("k21", activity, listener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        closeTheAd()
        assertEquals(listOf("no reward", "verified true", "reward"), ends)
    }

    @Test
    fun returnAdShowsAfterTheBackgroundTimeButNotForFilteredActivitiesOrVip() {
        // The return-to-app advert the ad server stand-in sends, stored as the splash screen stores the list.
        StandIn.use()
        AdEventTracker.loadAdverts(activity, object : ApiCallback<BaseModel<List<AdvertModel>>> {
            override fun onSuccess(result: BaseModel<List<AdvertModel>>) { LitePal.saveAll(result.data) }
            override fun onError(error: String) {}
        })
        waitFor { AdvertRepository.getAdvertModel("activemulti") != null }
        StandIn.release()
        val app = RuntimeEnvironment.getApplication() as AdTestApp
        val comeBack = {
            content.removeAllViews()
            controller.pause().stop()
            app.startTimeCount = 0
            controller.start().resume()
            idle()
            (0 until content.childCount).any { content.getChildAt(it).tag === AdApp.activeAdTag } && placeholdersOver(content) == 1
        }
        assertTrue(comeBack())
        app.vipNoAds = true
        assertFalse(comeBack())
        app.vipNoAds = false
        app.excludedActivities.add(activity.componentName.shortClassName)
        assertFalse(comeBack())
    }
}
