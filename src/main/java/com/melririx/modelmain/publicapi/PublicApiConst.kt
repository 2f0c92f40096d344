/*
 * Builds parameter maps and turns them into JSON request bodies for the service interface. A
 * caller takes getBaseHaMap, adds its own fields and passes the map to getRequestBody(map). That
 * method serializes the map, AES-encrypts the JSON with the key from NetWork and wraps it in an
 * envelope marked noAes=0. The no-argument getRequestBody instead nests the token-bearing map from
 * getJSONObject unencrypted and marks it noAes=1. Every value comes from UserPrefs at call time,
 * so each body reflects the current login state.
 */
package com.melririx.modelmain.publicapi

import com.valrotia.base.util.JsonUtils as JsonUtil
import com.valrotia.base.util.UserPrefs
import com.sollalor.network.NetWork
import com.sollalor.network.aes.PublicAESEncrypUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException

/**
 * 描述   : 请求数据接口
 */
object PublicApiConst {


    /**
     * 获得基本参数集合
     */
    fun getBaseHaMap(): HashMap<String, @JvmSuppressWildcards Any> {
        // A fresh map per call lets callers add keys without affecting other requests.
        val map = HashMap<String, Any>()
        map.put("deviceType", 2)    //2安卓
        val deviceId = UserPrefs.userDeviceId2
        map.put("deviceId", deviceId)
        map.put("version", "V3.0.1")
        map.put("channel", UserPrefs.flavorFrom2)
        map.put("packageName", "cn.itheme.tech")
        return map
    }

    /**
     * JSONObject  不包括appkey
     */
    @Throws(JSONException::class)
    fun getJSONObject(): HashMap<String, @JvmSuppressWildcards Any> {
        val map = HashMap<String, Any>()
        map.put("token", UserPrefs.token2)
        map.put("userId", UserPrefs.userid2)
        map.put("channel", UserPrefs.flavorFrom2)      //渠道号
        map.put("deviceId", UserPrefs.userDeviceId2)   //设备号
        map.put("deviceType", 2)                       //2安卓
        map.put("packageName", "cn.itheme.tech")       //应用包名

        map.put("code", 301L)                          //接口code
        map.put("version", "3.0.1")                    //版本号
        map.put("withoutToken", 0)                     //是否忽略token  0 否 1 是
        map.put("userType", 1)
        return map
    }


    /**
     * json转RequestBody 对参数整体进行加密
     * @param baseHaMap 基础参数
     * @return 返回 请求的Body
     */
    fun getRequestBody(baseHaMap: HashMap<String, @JvmSuppressWildcards Any>): RequestBody {
        // Only the inner parameter JSON is encrypted; the content string goes into an envelope
        // whose noAes and packageName stay readable.
        val json = PublicAESEncrypUtil.Encrypt(JsonUtil.toJson(baseHaMap), NetWork.getApiAes())
        val map = HashMap<String, Any>()
        map["content"] = json
        map["noAes"] = 0
        map["packageName"] = "cn.itheme.tech"
        return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), JsonUtil.toJson(map))
    }

    fun getRequestBody(): RequestBody {
        val map = HashMap<String, Any?>()
        map["cipher"] = 200
        map["noAes"] = 1
        // Here content is the map itself, so it serializes as a nested JSON object, whereas the
        // other overload puts an encrypted string there.
        map["content"] = getJSONObject()
        return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), JsonUtil.toJson(map))
    }

}
