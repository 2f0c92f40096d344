/*
 * Holds one app version record as plain data: version number and name, channels, description,
 * download URL, update mode, and an md5 string.
 */
package com.melririx.modelmain.bean

/**
 * Every field is a var, and every String field is nullable, so code reading this record must
 * handle null in any of them.
 */
data class AppUpdateInfo(
    var id: Int,
    var packageId: Int,
    var channels: String?,          //版本可用的渠道IDs
    var versionName: String?,
    var versionSn: Int,
    var description: String?,       //版本描述
    var isOut: Int,
    var updateMode: Int,
    var appUrl: String?,            //最新APP的Url
    var updateTime: String?,
    var name: String?,
    var packageName: String?,
    var marketNames: String?,
    var channelArray: String?,
    var md5: String?
)
