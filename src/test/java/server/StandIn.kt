package server

import app.config.ServerHost
import com.sollalor.network.NetWork

/**
 * The local server stand-in, started once on a free loopback port, with the tool client's key;
 * use() points the app's clients at it through the app.server.url setting, release() unsets it.
 */
object StandIn {
    private val server: StandInServer by lazy { StandInServer.start(0, NetWork.getApiAes(), null) }

    fun use(): StandInServer = server.also { System.setProperty(ServerHost.PROPERTY, it.baseUrl()) }

    fun release() {
        System.clearProperty(ServerHost.PROPERTY)
    }
}
