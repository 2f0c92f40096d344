/*
 * Exposes app and user settings as properties of one object, each delegated to a PrefDelegate
 * built from a default value and a key string. The read-only names ending in 2 and the is, get and
 * set functions all forward to those same properties, so every form reads or writes the same
 * value. The object's initializers run top to bottom, so the init block runs after the properties
 * above it are set up and before those below it.
 */
package com.valrotia.base.util

import java.util.UUID

object UserPrefs {
    /** The handle callers take, from Kotlin and Java alike. */
    @JvmField
    val instance = this

    var isFirst by PrefDelegate(false, "isFirst")

    var isSwitch by PrefDelegate(false, "isSwitch")
    
    var flavorFrom by PrefDelegate("", "flavorFrom")

    var appName by PrefDelegate("", "appName")

    /**
     * The key here is "isPayType", not the property's name; key and name are passed separately, so
     * renaming the property leaves the key unchanged.
     */
    var payType by PrefDelegate("", "isPayType")

    // --- 用户状态 ---
    var isFirstAllAppList by PrefDelegate(false, "isFirstAllAppList")
    /**
     * Defaults to a non-empty placeholder name, while most other string settings default to an
     * empty string.
     */
    var userName by PrefDelegate("游客", "userName")
    var userImgUrl by PrefDelegate("", "userImgUrl")
    var isLogin by PrefDelegate(false, "isLogin")
    var isVip by PrefDelegate(false, "isVip")
    var token by PrefDelegate("", "token")
    var userid by PrefDelegate("", "userid")
    var userType by PrefDelegate("", "userType")
    /**
     * The default UUID is generated when UserPrefs first initializes and stored at once, so later
     * processes read the same id.
     */
    var userDeviceId by PrefDelegate(UUID.randomUUID().toString(), "userDeviceId")
    /**
     * This init must stay below the userDeviceId declaration, because placing it above would use
     * that property's delegate before it has been created.
     */
    init { userDeviceId = userDeviceId }
    var outTimeVip by PrefDelegate("", "outTimeVip")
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

    // --- the names callers read the values above under ---
    val isVip2 get() = isVip
    val isLogin2 get() = isLogin
    val flavorFrom2 get() = flavorFrom
    val appName2 get() = appName
    val userName2 get() = userName
    val userImgUrl2 get() = userImgUrl
    val token2 get() = token
    val userid2 get() = userid
    val newUserid2 get() = newUserid
    val userDeviceId2 get() = userDeviceId
    val outTimeVip2 get() = outTimeVip
    val createTimeVip2 get() = createTimeVip
    val pathDongBiZhi2 get() = pathDongBiZhi
    val lon2 get() = lon
    val lat2 get() = lat
    val cityName2 get() = cityName

    // The call forms callers use besides the properties (JVM names of their own beside the
    // properties' accessors)
    @JvmName("isVip2Of")
    fun isVip2() = isVip

    @JvmName("isLogin2Of")
    fun isLogin2() = isLogin

    @JvmName("isFirst2Of")
    fun isFirst2() = isFirst

    @JvmName("isFirstAllAppList2Of")
    fun isFirstAllAppList2() = isFirstAllAppList

    @JvmName("getFlavorFrom2Of")
    fun getFlavorFrom2() = flavorFrom

    @JvmName("getFlavorFromOf")
    fun getFlavorFrom() = flavorFrom

    @JvmName("getUserName2Of")
    fun getUserName2() = userName

    @JvmName("getUserImgUrl2Of")
    fun getUserImgUrl2() = userImgUrl

    @JvmName("getOutTimeVip2Of")
    fun getOutTimeVip2() = outTimeVip

    @JvmName("getLon2Of")
    fun getLon2() = lon

    @JvmName("getLat2Of")
    fun getLat2() = lat

    @JvmName("getCityName2Of")
    fun getCityName2() = cityName

    /**
     * From Java, setFirst(...) reaches the setter Kotlin generates for isFirst, and
     * setFirstOf(...) reaches this function; both end up assigning isFirst.
     */
    @JvmName("setFirstOf")
    fun setFirst(value: Boolean) { isFirst = value }

    @JvmName("setFirstAllAppListOf")
    fun setFirstAllAppList(value: Boolean) { isFirstAllAppList = value }

    @JvmName("setSwitchOf")
    fun setSwitch(value: Boolean) { isSwitch = value }

    @JvmName("setVipOf")
    fun setVip(value: Boolean) { isVip = value }

    @JvmName("setLoginOf")
    fun setLogin(value: Boolean) { isLogin = value }

    @JvmName("setFlavorFromOf")
    fun setFlavorFrom(value: String) { flavorFrom = value }

    @JvmName("setAppNameOf")
    fun setAppName(value: String) { appName = value }

    @JvmName("setUserNameOf")
    fun setUserName(value: String) { userName = value }

    @JvmName("setUserImgUrlOf")
    fun setUserImgUrl(value: String) { userImgUrl = value }

    @JvmName("setTokenOf")
    fun setToken(value: String) { token = value }

    @JvmName("setUseridOf")
    fun setUserid(value: String) { userid = value }

    @JvmName("setUserTypeOf")
    fun setUserType(value: String) { userType = value }

    @JvmName("setOutTimeVipOf")
    fun setOutTimeVip(value: String) { outTimeVip = value }

    @JvmName("setCreateTimeVipOf")
    fun setCreateTimeVip(value: Long) { createTimeVip = value }
}
