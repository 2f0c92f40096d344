/*
 * Retrofit service whose suspend methods each POST a prebuilt RequestBody, usually from
 * PublicApiConst, and return a NetworkResponse wrapping a typed payload. Paths are relative to the
 * Retrofit base URL, and Retrofit generates the implementation.
 */
package com.melririx.modelmain.publicapi

import com.melririx.modelmain.bean.AppUpdateInfo
import com.melririx.modelmain.bean.LoginData
import com.melririx.modelmain.bean.OpinionData
import com.sollalor.network.apiresponse.NetworkResponse
import com.sollalor.network.beans.PublicVipData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import app.wechat.model.WxPayRequest

interface PublicApiRequest {

    /**
     * Login, info, cancel and quit all decode their payload as LoginData.
     */
    @POST("commonpay/personal/login")
    suspend fun login(@Body requestBody: RequestBody): NetworkResponse<LoginData>

    @POST("commonconfig/personal/info")
    suspend fun info(@Body requestBody: RequestBody): NetworkResponse<LoginData>

    @POST("commonconfig/personal/cancel")
    suspend fun cancel(@Body requestBody: RequestBody): NetworkResponse<LoginData>

    @POST("commonconfig/personal/quit")
    suspend fun quit(@Body requestBody: RequestBody): NetworkResponse<LoginData>

    @POST("commonpay/goods/getVipGoods")
    suspend fun getVipGoods(@Body requestBody: RequestBody): NetworkResponse<List<PublicVipData>>

    /**
     * Both payment methods post to the same path and only the declared payload type differs, so
     * the caller must pick the method matching the payment kind in the body.
     */
    @POST("commonpay/pay/createOrder")
    suspend fun payWx(@Body requestBody: RequestBody): NetworkResponse<WxPayRequest>


    @POST("commonpay/pay/createOrder")
    suspend fun payAli(@Body requestBody: RequestBody): NetworkResponse<String>


    @POST("commonconfig/common/addLeavingMessage")
    suspend fun postOpinion(@Body requestBody: RequestBody): NetworkResponse<OpinionData>

    /**
     * The payload is decoded as a single Boolean.
     */
    @POST("commonconfig/common/packageStatus")
    suspend fun getSwitch(@Body requestBody: RequestBody): NetworkResponse<Boolean>

    @POST("commonconfig/common/packageUpdateStatus")
    suspend fun getAppUpdateInfo(@Body requestBody: RequestBody): NetworkResponse<AppUpdateInfo>

}
