/*
 * Runs the launch screen. It gates startup on the user agreement, then initialises the SDK, loads
 * the ad-free config and the advert list, and finally shows an opening ad or opens MainActivity.
 * Control passes from onCreateView or onStart into initAndLaunch, then loadFreeTimeConfig,
 * fetchAdverts and handleAdverts, with each step chained through a network callback. The empty,
 * failed and offline branches of that chain go to startMainActivity. The stopped and adClosed
 * flags are shared between the lifecycle callbacks and the ad listener, so coming back to the
 * screen after a closed ad also moves on to MainActivity.
 */
package com.melririx.mymain

import app.ads2.AdLoadHelper
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import cn.vellavex.ttlib.http.base.BaseModel
import cn.vellavex.ttlib.http.model.AdvertModel
import cn.vellavex.ttlib.http.model.FreeTimeModel
import cn.vellavex.util.Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valrotia.base.RootApp
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.doNothing
import com.valrotia.base.util.getAppContext
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.bean.AdvertAppSet
import com.melririx.modelmain.util.ContactConfig
import com.melririx.modelmain.util.UserHttpApiTool
import com.melririx.mymain.advertapi.AdvRequsetCallBack
import com.melririx.mymain.advertapi.AdvertRetrofitManager
import com.melririx.mymain.databinding.ActivitySplashBinding
import com.melririx.mymain.dialog.SplashDialog
import com.melririx.mymain.dialog.ViewAgreementDialog
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.AdListener
import listener.ApiCallback
import org.litepal.LitePal
import app.store.PreferenceStore
import request.AdEventTracker
import sdk.SdkInitializer

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Set to true by onStop and never reset, so once the screen has been hidden any later resume
     * can trigger navigation.
     */
    var stopped: Boolean = false
    /**
     * Written by the listener in showAdvert2; onResume reads it together with stopped.
     */
    var adClosed: Boolean = false
    /**
     * Guards initAndLaunch so that repeated onStart calls run the SDK setup and ad loading only
     * once per activity instance.
     */
    private var launched: Boolean = false

    /**
     * Only an advert whose advert_location is "open" counts, and the safe call skips null entries.
     * Example: locations ["banner", "open"] lead to showAdOrMain, while ["banner"] leads to
     * showSplashAd.
     */
    private fun handleAdverts(list: List<AdvertModel?>) {
        // 检查是否配置了开屏广告
        val hasOpeningAd = list.any { ad -> ad?.advert_location == "open" }

        if (!hasOpeningAd) {
            showSplashAd()
            return
        }
        showAdOrMain()
    }

    override fun layoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreateView() {
        // isFirst2 becomes true once the agreement is accepted. New users see the dialog, and
        // onStart skips initAndLaunch for them until they accept.
        if (!UserPrefs.instance.isFirst2()) {
            showAgreementDialog()
        }

    }

    override fun onResume() {
        // Both flags must hold: the activity was stopped, for example while the ad covered it, and
        // the ad reported it was closed. Only then does returning to the screen open MainActivity.
        if(stopped && adClosed){
            startMainActivity()
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        val userPrefs = UserPrefs.instance
        // Covers users who accepted earlier; first-time users reach initAndLaunch from the
        // agreement dialog instead.
        if (userPrefs.isFirst2() && !launched) {
            initAndLaunch()
        }
        // Called on every onStart, whatever the agreement state and the launched flag.
        fetchInfo()

        // The "huawei" flavor uses a different logo resource, and both branches round the corners
        // with a radius of 30.
        if (userPrefs.getFlavorFrom2() == "huawei") {
            binding?.run {
                Glide.with(this@SplashActivity)
                    .load(R.mipmap.ic_logo1)
                    .placeholder(R.mipmap.ic_logo1)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                    .into(ivLogo)
            }
        } else {
            binding?.run {
                Glide.with(this@SplashActivity)
                    .load(R.mipmap.ic_logo)
                    .placeholder(R.mipmap.ic_logo)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                    .into(ivLogo)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    private fun fetchAdverts() {
        // Clears stored adverts before loading, so a failed or empty response leaves no rows from
        // an earlier launch.
        LitePal.deleteAll(AdvertModel::class.java)
        AdEventTracker.loadAdverts(this, object : ApiCallback<BaseModel<List<AdvertModel>>> {
            override fun onSuccess(result: BaseModel<List<AdvertModel>>?) {
                // A null result, a failure flag, a null list or an empty list all fall to the else
                // branch, which goes straight to MainActivity.
                if (result != null && result.isSuccess && result.data?.isNotEmpty() == true) {
                    val list = result.data!!
                    LitePal.saveAll(list)
                    list.forEach {
                        doNothing("广告：" + it.toString())
                    }
                    handleAdverts(list)
                } else {
                    doNothing(result.toString())
                    doNothing((result?.data == null).toString())
                    doNothing((result?.isSuccess != true).toString())
                    doNothing("null")
                    startMainActivity()
                }
            }

            override fun onError(error: String) {
                doNothing(error.toString())
                startMainActivity()
            }
        })
    }

    private fun fetchInfo() {
        doNothing("getInfo")
        // Logged-in users refresh their info on the main dispatcher; otherwise the stored login
        // data is cleared.
        if (UserPrefs.instance.isLogin2()) {
            CoroutineScope(Dispatchers.Main).launch {
                UserHttpApiTool.fetchInfoWithCallback {}
            }
        } else {
            //退出登录清除数据
            UserHttpApiTool.clearLoginData()
        }
        CoroutineScope(Dispatchers.Main).launch {
            UserHttpApiTool.isSwitch { }
        }
        // Builds the request body for getAppSet: code 0, plus a JSON object with fixed package,
        // channel, version and agreement values and the device manufacturer in lowercase.
        val p = HashMap<String, Any>()
        p["code"] = 0
        p["stringEntity"] = JsonObject().apply {
            addProperty("F_Package", "cn.itheme.tech")
            addProperty("F_Channel", "xiaomi")
            addProperty("F_VersionCode", 301)
            addProperty("IsAgree", 0)
            addProperty("Brand", Build.MANUFACTURER.lowercase(Locale.ROOT))
            toString()
        }
        AdvertRetrofitManager.getApiRequest().getAppSet(p).enqueue(
            AdvRequsetCallBack<AdvertAppSet>().setCall(
                { it ->
                    ContactConfig.saveAdvertAppSet(it)

                    doNothing("获取到服务")
                },
                {
                    // On failure, the last cached app-set JSON from UserPrefs is parsed and
                    // applied again. When nothing is cached, ContactConfig is left unchanged.
                    doNothing("获取空")
                    val dataJson = UserPrefs.instance.dataAdvertAppSet
                    if (dataJson.isNotEmpty()) {
                        ContactConfig
                            .saveAdvertAppSet(Gson().fromJson(dataJson, AdvertAppSet::class.java))
                    }

                }
            )
        )
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network or when it is not connected.
        return networkInfo != null && networkInfo.isConnected
    }

    //同意用户协议后才初始化
    private fun initAndLaunch() {
        // Set before anything else, so a later onStart cannot start this chain a second time.
        launched = true
        PreferenceStore.increaseAppStartTimes(this)
        PreferenceStore.setPolicyAgreed(getAppContext(), true)
        SdkInitializer.init()
        // Without a connection, the ad config and the adverts are skipped entirely.
        if (isNetworkAvailable()) {
            loadFreeTimeConfig()
        } else {
            startMainActivity()
        }
    }

    //判断是否进入广告页：VIP用户且开关关闭时直接进入主页
    private fun shouldSkipAd(): Boolean {
        val isVip = UserPrefs.instance.isVip2()
        val isVipNoAdEnabled = RootApp.isVipNoAd()
        //是VIP，且Vip免广告开关关闭时直接返回true跳过广告
        return isVip && !isVipNoAdEnabled
    }

    private fun showAdOrMain() {
        if (shouldSkipAd()) {
            startMainActivity()
        } else {
            showAdvert2()
        }
    }

    private fun showAgreementDialog() {
        val agreementDialog = SplashDialog.newInstance { //不同意
            // it is false when the user declines. Declining opens the disagree dialog, which
            // either comes back here or finishes the activity.
            if (!it) {
                showDisagreeDialog()
            } else {
                // Saving the flag makes isFirst2 true, so the dialog is not shown on later
                // launches.
                UserPrefs.instance.setFirst(true)
                initAndLaunch()
            }
        }
        agreementDialog.show(supportFragmentManager, "splash_dialog")
    }

    private fun showDisagreeDialog() {
        val dialog = ViewAgreementDialog.newInstance { agree ->
            if (agree) {
                showAgreementDialog()
            } else {
                finish()
            }
        }
        dialog.show(supportFragmentManager, "disDialog")
    }

    //加载免广告配置
    private fun loadFreeTimeConfig() {
        AdEventTracker.loadFreeTimeConfig(this, object : ApiCallback<FreeTimeModel> {
            override fun onSuccess(result: FreeTimeModel?) {
                val vipNoAdOpen = result?.f_VipNoAdOpen
                val vipNoAdOther = result?.f_VipNoAdOther
                // Each flag becomes true only when its field is exactly 0. A null result or a null
                // field sets it to false.
                RootApp.setVipNoAdOpen(vipNoAdOpen != null && vipNoAdOpen == 0)
                RootApp.setVipNoAdOther(vipNoAdOther != null && vipNoAdOther == 0)

                fetchAdverts()
            }

            override fun onError(error: String) {
                // On error the ad-free flags keep their previous values, but advert loading still
                // goes ahead.
                fetchAdverts()
            }
        })
    }

    private fun showSplashAd() {
        // Does nothing when binding is null, and then no navigation follows from here.
        binding?.run {
            AdLoadHelper.getInstance().loadTestAd("open",
                this@SplashActivity, frameAd, true, false, 90f, object : AdListener {
                    // Closing is ignored here; only onAdFinish navigates.
                    override fun onAdClosed(isAdClose: Boolean) {
                    }

                    override fun onAdFinish() {
                        startMainActivity()
                    }

                })
        }
    }

    private fun showAdvert2() {
        Logger.debug("testOrder", "showAdvert()")
        val adLoadHelper = AdLoadHelper.getInstance()
        adLoadHelper.loadTestAd(
            "open",
            this@SplashActivity,
            binding?.frameAd,
            true,
            false,
            90f,
            object : AdListener {

                override fun onAdClosed(isAdClose: Boolean) {
                    // Records the close state for onResume, which navigates once the activity has
                    // also been stopped.
                    adClosed = isAdClose
                }

                override fun onAdFinish() {
                    // Navigates as soon as the ad loader reports that the ad has finished.
                    startMainActivity()
                }

            })
    }


}
