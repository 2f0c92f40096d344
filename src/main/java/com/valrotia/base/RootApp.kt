package com.valrotia.base

import cn.vellavex.app.AdApp

/**
 * The app's Application base: onCreate runs the subclass's set-up hooks in order, and the statics
 * hold the server's switches for showing ads to VIP users, which SplashActivity sets at each start.
 */
abstract class RootApp : AdApp() {
    /** Activities after which no ad is shown on the way back to the foreground. */
    val excludedActivities: MutableList<String> = filterActivities

    /** True when no ad is to be shown on the way back to the foreground. */
    abstract fun shouldShowPolicy(): Boolean

    abstract fun initSdks()

    abstract fun initBrowserConfig()

    abstract fun registerExcludedActivities()

    abstract fun onPostInit()

    abstract fun initDebugTools()

    // AdApp.onCreate runs these in order (initAdSdk, initAdViews, initAdConfig, initAdModules, initAdListeners).
    override fun initAdSdk() = initSdks()
    override fun initAdViews() = initDebugTools()
    override fun initAdConfig() = initBrowserConfig()
    override fun initAdModules() = registerExcludedActivities()
    override fun initAdListeners() = onPostInit()
    override fun isAdBlocked() = shouldShowPolicy()

    companion object {
        private var vipNoAdOpen = false
        private var vipNoAdOther = false

        /** The open (splash) ad's VIP switch: true when it is not to be skipped for VIP users. */
        @JvmStatic
        fun isVipNoAd() = vipNoAdOpen

        /** The same switch, read where the open ad shows again on the way back to the foreground. */
        @JvmStatic
        fun isVipIgnored() = vipNoAdOpen

        /** The other ads' VIP switch: true when VIP users see them too. */
        @JvmStatic
        fun isAdForced() = vipNoAdOther

        @JvmStatic
        fun setVipNoAdOpen(open: Boolean) {
            vipNoAdOpen = open
        }

        @JvmStatic
        fun setVipNoAdOther(other: Boolean) {
            vipNoAdOther = other
        }
    }
}
