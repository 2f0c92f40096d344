/*
 * A generic view contract: a request delivers either typed data on success or a text message
 * otherwise.
 */
package com.sollalor.network

interface BaseView<D> {
    fun getSuccessful(data: D)
    fun getMessage(message: String)
}
