package com.sollalor.network.beans

/**
 * 网络请求返回类型
 */
data class NewBaseBean<D>(
    var status: Int,
    var msg: String,
    var data: D?
)
