package com.melririx.wallpaperstatic.bean

/**
 * One envelope with the ad and content servers: BaseModel {code, msg, data}.
 */
typealias BaseBean<D> = cn.vellavex.ttlib.http.base.BaseModel<D>
