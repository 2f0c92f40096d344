/*
 * Generic wrapper pairing a status code and message with typed data.
 */
package com.melririx.walltrend.bean

data class BaseBean<D>(
    var code: Int,
    var msg: String,
    val data: D,
)
