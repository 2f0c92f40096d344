package com.melririx.modelmain.bean

/**
 * Only vipExpireDate and createTime are nullable; vars mean equals and hashCode change after
 * mutation.
 */
data class LoginData(
    var deviceType: Int,    //登录类型
    var shareCode: String,  //分享码
    var openid: String, //三方登录方唯一标识
    var mobile: String, //手机
    var avatar: String,    //头像
    var deviceId: String,   //用户唯一标识
    var token: String,  //token
    var vipExpireDate: String?, //vip到期时间
    var createTime: String?,//创建时间
    var nickname: String,   //昵称
    var id: Int,            //用户id
    var userType: Int,  //用户类型
    var vip: Int
)
