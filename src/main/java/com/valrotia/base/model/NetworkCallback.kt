package com.valrotia.base.model

/**
 * Raw network outcome that a model converts before notifying its listener.
 */
interface NetworkCallback<in NETWORK_DATA> {
    fun onNetworkData(t: NETWORK_DATA)
    fun onNetworkError(msg: String?)
}
