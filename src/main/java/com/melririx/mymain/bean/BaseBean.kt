package com.melririx.mymain.bean

/**
 * One envelope with the ad and content servers: BaseModel {code, msg, data}.
 * 请求基类 数据通用bean
 */
typealias BaseBean<D> = cn.vellavex.ttlib.http.base.BaseModel<D>
