package com.sollalor.network.base

/**
 * What the app tells the network layer about itself at start.
 */
interface INetworkRequiredInfo {
    fun isDebug(): Boolean
}
