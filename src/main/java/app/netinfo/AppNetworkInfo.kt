package app.netinfo

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.sollalor.network.base.INetworkRequiredInfo

/**
 * The app's facts for the network layer: its version, and debug from the app's debuggable flag.
 */
class AppNetworkInfo(private val application: Application) : INetworkRequiredInfo {
    override fun getAppVersionName(): String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""

    @Suppress("DEPRECATION")
    override fun getAppVersionCode(): String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionCode.toString()

    override fun isDebug(): Boolean = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun getApplicationContext(): Context = application
}
