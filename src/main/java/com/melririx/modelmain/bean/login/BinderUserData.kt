package com.melririx.modelmain.bean.login

/**
 * Only userToken and userId may be null; others are required.
 */
data class BinderUserData(
    var type: String,
    var openId: String,
    var iconUrl: String,
    var nickName: String,
    var userToken: String?,
    var userId: String?,
    var deviceId: String
) {
    // the names the account binding reads: the openid is the account bound
    val account get() = openId
    val avatar get() = iconUrl
    val nickname get() = nickName
}
