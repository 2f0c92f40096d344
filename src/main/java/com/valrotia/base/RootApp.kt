package com.valrotia.base

import android.app.Application

/**
 * The app's Application base: onCreate runs the subclass's set-up hooks in order, and the statics
 * hold the server's switches for showing ads to VIP users, which SplashActivity sets at each start.
 */
abstract class RootApp : Application() {
    /** Activities after which no ad is shown on the way back to the foreground. */
    val excludedActivities: MutableList<String> = ArrayList()

    /** True when no ad is to be shown on the way back to the foreground. */
    abstract fun shouldShowPolicy(): Boolean

    abstract fun initSdks()

    abstract fun initBrowserConfig()

    abstract fun registerExcludedActivities()

    abstract fun onPostInit()

    abstract fun initDebugTools()

    override fun onCreate() {
        super.onCreate()
        initSdks()
        initDebugTools()
        initBrowserConfig()
        registerExcludedActivities()
        onPostInit()
    }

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
