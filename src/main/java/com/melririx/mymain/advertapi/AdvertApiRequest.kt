/*
 * Declares the advert configuration endpoint as a POST whose map entries become query parameters
 * and whose reply is a BaseBean wrapping AdvertAppSet.
 */
package com.melririx.mymain.advertapi

import com.melririx.modelmain.bean.AdvertAppSet
import com.melririx.mymain.bean.BaseBean
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface AdvertApiRequest {

    /**
     * 获取广告配置信息
     */
    @POST("/Browser/AdApi/GetAppSet")
    fun getAppSet(@QueryMap param: HashMap<String, Any>): Call<BaseBean<AdvertAppSet>>
}
