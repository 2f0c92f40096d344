package app.netinfo

import android.app.Application
import android.content.pm.ApplicationInfo
import com.sollalor.network.base.INetworkRequiredInfo

/**
 * The app's facts for the network layer: debug from the app's debuggable flag.
 */
class AppNetworkInfo(private val application: Application) : INetworkRequiredInfo {
    override fun isDebug(): Boolean = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
