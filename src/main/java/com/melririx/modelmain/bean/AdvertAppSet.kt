/*
 * Holds an app configuration record whose fields keep their F_-prefixed names.
 */
package com.melririx.modelmain.bean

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
    var F_PayChannel: String
) {
    // the names the screens read the fields under
    val f_BeianCode: String @JvmName("f_BeianCodeOf") get() = F_BeianCode
    val f_BeianUrl: String @JvmName("f_BeianUrlOf") get() = F_BeianUrl
    val f_PayChannel: String @JvmName("f_PayChannelOf") get() = F_PayChannel
}
