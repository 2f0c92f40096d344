/*
 * Holds the contact page addresses and picks a channel-specific privacy page from the build
 * flavor. It keeps the advert app settings both in memory and in UserPrefs. From those settings
 * plus the stored user identity it builds a contact URL with query parameters. buildContactUrl
 * depends on saveAdvertAppSet having run first in the process, because it reads only the in-memory
 * advertAppSet and returns an empty string while that is null.
 */
package com.melririx.modelmain.util

import com.google.gson.Gson
import java.net.URLEncoder
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.doNothing
import com.melririx.modelmain.bean.AdvertAppSet

object ContactConfig {
    /** The handle callers take. */
    @JvmField
    val instance = this

    const val primaryUrl = "http://www.contact-pages.example/b15c8575-cd2c-4780-b595-daa6958277ca.html"
    const val secondaryUrl = "http://www.contact-pages.example/e925df33-78a7-4d15-839b-ee70344085ec.html"
    const val tertiaryUrl = "http://www.contact-pages.example/466f0b1e-730f-40b9-ac31-bdf28de77089.html"
    const val quaternaryUrl =
        "http://www.contact-pages.example/2b5e9dba-7f38-4d6c-9dfd-831a40f23a57.html"

    /**
     * Stays null until saveAdvertAppSet is called. Nothing here reloads it from the JSON kept in
     * UserPrefs.
     */
    var advertAppSet: AdvertAppSet? = null

    /**
     * 获取对应的渠道
     */
    fun getChannelUrl(): String {
        // 应用通用的联系页面
        var urlStr: String = "http://www.support-pages.example/36a001d6-73a2-45e2-8a21-3c5b5a9185d0.html"
        // Only the flavors "vivo", "xiaomi" and "honor" get the alternate page; any other value,
        // including an unset one, keeps the default.
        if (UserPrefs.flavorFrom2 == "vivo" || UserPrefs.flavorFrom2 == "xiaomi" || UserPrefs.flavorFrom2 == "honor") {
            urlStr = "http://www.contact-pages.example/4769f5a2-6ff4-493e-b885-68ea17abd72f.html"
        }
        return urlStr
    }

    /** The channel's privacy page, under the names the screens read it. */
    val channelUrl: String
        @JvmName("channelUrlOf") get() = getChannelUrl()
    val channelUrlYszc: String
        @JvmName("channelUrlYszcOf") get() = getChannelUrl()

    /**
     * 装载app设置
     */
    fun saveAdvertAppSet(it: AdvertAppSet){
        doNothing("setAdvertAppSet:$it")
        this.advertAppSet = it
        // The settings are serialized to JSON for persistence, and the pay channel is copied into
        // its own preference.
        UserPrefs.dataAdvertAppSet = Gson().toJson(advertAppSet).toString()
        UserPrefs.payType = it.f_PayChannel
    }

    /**
     * 动态构建联系地址，关联用户
     */
    fun buildContactUrl(): String {
        // The apply block is empty, so this is just a null check on advertAppSet.
        if (null == advertAppSet?.apply {
            }){
            return ""
        }
        val serverUrl = advertAppSet!!.custom_url
        doNothing("serverUrl:$serverUrl")
        //应用名称
        val appName: String = UserPrefs.appName2
        var userId = UserPrefs.userid2

        val deviceId: String = UserPrefs.userDeviceId2
        //用户名称
        var userName: String = UserPrefs.userName2


        // A logged-out user is identified by newUserid2. If that is the literal "null" or empty,
        // the current time in milliseconds becomes the id. Either way the chosen id is written
        // back to newUserid.
        if (!UserPrefs.isLogin2) {
            //未登录
            userId = UserPrefs.newUserid2
            if (userId == "null" || userId.length == 0) {
                userId = System.currentTimeMillis().toString()
            }
            UserPrefs.newUserid = userId
        } else {
            UserPrefs.newUserid = userId
        }
        var userImg = "https://resource.media-host.example/chat/imgs/ic_yonghu.png"
        // Logged-in users replace the default avatar and the stored id with their own profile
        // values.
        if (UserPrefs.isLogin2) {
            //已登录
            userId = UserPrefs.userid2
            userImg = UserPrefs.userImgUrl2
            userName = UserPrefs.userName2
        }
        val fUserInfo: String = URLEncoder.encode(userId, "UTF-8")
        val nickName: String = URLEncoder.encode(userName, "UTF-8")
        val avatar: String = URLEncoder.encode(userImg, "UTF-8")
        // The user values and app name are URL-encoded before being joined into the query string.
        val contactUrl = (serverUrl + "?user_id=" + fUserInfo + "&device_id=" + URLEncoder.encode(deviceId, "UTF-8") + "&avatar=" + avatar
                + "&nickname=" + nickName + "&package_name=cn.itheme.tech&custom_id=" +
                advertAppSet!!.custom_id + "&custom_nickname= " + advertAppSet!!.custom_nickname + "&custom_avatar=" + advertAppSet!!.custom_avatar +
                "&app_name=" + URLEncoder.encode(appName, "UTF-8") + "&app_version=3.0.1&custom_img=" + advertAppSet!!.custom_img
                + "&android_req_permission=1"
                )
        doNothing("getContactUrl:$contactUrl")
        return contactUrl
    }
}
