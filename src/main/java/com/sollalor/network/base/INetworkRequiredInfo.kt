package com.sollalor.network.base

import android.content.Context

/**
 * What the app tells the network layer about itself at start.
 */
interface INetworkRequiredInfo {
    fun getAppVersionName(): String
    fun getAppVersionCode(): String
    fun isDebug(): Boolean
    fun getApplicationContext(): Context
}
