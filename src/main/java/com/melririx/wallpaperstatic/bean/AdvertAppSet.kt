/*
 * Holds sixteen mutable settings: integers and strings, none nullable, so every value must be
 * supplied at construction. As a data class, it gets equals, hashCode, toString and copy generated
 * over all of them.
 */
package com.melririx.wallpaperstatic.bean

data class AdvertAppSet(
    var F_DisagreeADShow: Int,
    var F_AdActiveSecond: Int,
    var F_EnabledMark: Int,
    var F_NoAdTimes: Int,
    var F_ViewAdTimes: Int,
    var F_ViewJLAdMax: Int,
    var F_ViewAllAdMax: Int,

    var custom_id: Int,
    var custom_nickname: String,
    var custom_avatar: String,

    var custom_img: Int,
    var custom_url: String,

    var F_BeianUrl: String,
    var F_BeianCode: String,

    var F_PayConfirm: String,
    var F_PayChannel: String,
)
