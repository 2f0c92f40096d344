package com.melririx.modelmain.bean.login

/**
 * Only mobile and device_type may be null; others are required.
 */
data class BinderUserData(
    var code: String,
    var account: String,
    var avatar: String,
    var nickname: String,
    var mobile: String?,
    var device_type: String?,
    var device_id: String
)
