/*
 * Application class that sets up app-wide libraries at process start and supplies the
 * configuration hooks that BaseApplication calls. onCreate initializes networking, refreshes VIP
 * state from the stored expiry, configures FileDownloader with 15-second timeouts, then
 * initializes LitePal, PreferenceHelper and finally ARouter. The overridden hooks provide SDK
 * configuration, the ad base URL and database setup, the policy decision and the list of excluded
 * activities.
 */
package com.melririx.mymain

import app.config3.PreferenceHelper
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection as UrlConnection
import app.common.KeyProvider
import app.net.AdTimings
import app.netinfo.AppNetworkInfo
import app.repository.AdvertRepository
import app.vip.ComplexApiServiceHelper
import apache.rio.third.wxapi.WXEntryActivity
import apache.rio.third.wxapi.WXPayEntryActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.valrotia.base.BaseApplication
import com.valrotia.base.RootApp
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.appContext
import com.valrotia.base.util.isTodayOrLater
import com.melririx.walltrend.bean.call.CallShowEntity
import com.sollalor.network.base.BaseNetworkApi
import org.litepal.LitePal

class MyApplication : BaseApplication() {
    fun initArouter() {
        ARouter.init(this)
    }

    /**
     * Returns true only for a VIP user when RootApp does not ignore VIP status.
     */
    override fun shouldShowPolicy(): Boolean {
        return UserPrefs.instance.isVip2() && !RootApp.isVipIgnored()
    }

    /**
     * Calls both AppConfig.init overloads in turn, then asks ComplexApiServiceHelper to check the
     * login state.
     */
    override fun initSdks() {
        app.config.AppConfig.init(this, "", "", "", 301, "")
        KeyProvider.key = ""
        app.config.AppConfig.init("com.example.app", "3.0.1", 301, "", false)
        ComplexApiServiceHelper.getInstance().checkLogin()
    }

    /**
     * Sets the ad base URL, then initializes the "clips" database at version 2 with
     * CallShowEntity's class name as its only registered model class.
     */
    override fun initBrowserConfig() {
        AdTimings.baseUrl = "http://api.example:8080"
        val clazz: MutableList<String> = ArrayList()
        clazz.add(CallShowEntity::class.java.name)
        AdvertRepository.initDatabase(this, "clips", 2, clazz)
    }

    /**
     * Adds activity class names to BaseApplication's excludedActivities; the Tencent activity is
     * given as a string because its class is not referenced in this file.
     */
    override fun registerExcludedActivities() {
        excludedActivities.add(SplashActivity::class.java.name)
        excludedActivities.add(WXPayEntryActivity::class.java.name)
        excludedActivities.add(WXEntryActivity::class.java.name)
        excludedActivities.add("com.tencent.connect.common.AssistActivity")
    }

    override fun onPostInit() {

    }

    override fun initDebugTools() {
    }

    override fun onCreate() {
        super.onCreate()
        BaseNetworkApi.init(AppNetworkInfo(this))


        val userPrefs = UserPrefs.instance
        // The VIP flag is recomputed on every launch from the stored expiry by isTodayOrLater, so
        // an expired subscription drops VIP at the next start.
        userPrefs.setVip(isTodayOrLater(userPrefs.outTimeVip))
        userPrefs.setFlavorFrom("")
        val appName = appContext.resources.getString(R.string.app_name)
        userPrefs.setAppName(appName)

        // Both the connect and read timeouts are 15000 ms, so a stalled download connection fails
        // after 15 seconds.
        FileDownloader.setupOnApplicationOnCreate(this)
            .connectionCreator(
                UrlConnection.Creator(
                    UrlConnection.Configuration()
                        //超时设置
                        .connectTimeout(15000)
                        //读取设置
                        .readTimeout(15000)
                )
            ).commit()

        LitePal.initialize(this)


        PreferenceHelper.init(this)

        // 在onCreate中对ARouter进行初始化，即完成了ARouter的注册
        initArouter()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Releases ARouter when the application object is terminated.
        ARouter.getInstance().destroy()
    }

}
