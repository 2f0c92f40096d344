package com.melririx.mymain.bean

/**
 * 请求基类 数据通用bean
 */
data class BaseBean<D>(
    var code: Int,
    var msg: String,
    val data: D
)
