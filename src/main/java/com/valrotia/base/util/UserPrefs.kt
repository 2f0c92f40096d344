package com.valrotia.base.util

import java.util.UUID

/**
 * Each property is backed by PrefDelegate with a default and a storage key; the default's type
 * fixes the property's type.
 */
object UserPrefs {

    var isFirst by PrefDelegate(false, "isFirst")

    var isSwitch by PrefDelegate(false, "isSwitch")
    
    var flavorFrom by PrefDelegate("", "flavorFrom")

    var appName by PrefDelegate("", "appName")

    var isPayType by PrefDelegate("", "isPayType")

    // --- 用户状态 ---
    var isFirstAllAppList by PrefDelegate(false, "isFirstAllAppList")
    var userName by PrefDelegate("游客", "userName")
    var userImgUrl by PrefDelegate("", "userImgUrl")
    var isLogin by PrefDelegate(false, "isLogin")
    var isVip by PrefDelegate(false, "isVip")
    var token by PrefDelegate("", "token")
    var userid by PrefDelegate("", "userid")
    var userType by PrefDelegate("", "userType")
    /**
     * The default UUID is generated once when UserPrefs first initializes, so each new process
     * produces a different default.
     */
    var userDeviceId by PrefDelegate(UUID.randomUUID().toString(), "userDeviceId")
    var outTimeVip by PrefDelegate("", "outTimeVip")
    /**
     * Declared with 0L so the value is handled as a Long, not an Int.
     */
    var createTimeVip by PrefDelegate(0L, "createTimeVip")
    var heightUser by PrefDelegate("", "heightUser")

    var newUserid by PrefDelegate("", "newUserid")

    var dataAdvertAppSet by PrefDelegate("", "dataAdvertAppSet")

    // --- 动壁纸的储存路径 ---
    var pathDongBiZhi by PrefDelegate("", "pathDongBiZhi")

    // --- 经纬度 ---
    var lon by PrefDelegate("", "lon")
    var lat by PrefDelegate("", "lat")
    var cityName by PrefDelegate("", "cityName")

}
