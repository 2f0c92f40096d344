/*
 * Declares a POST that sends a caller-built request body and returns a NewBaseBean holding a list
 * of PublicVipData.
 */
package com.sollalor.network.api

import com.sollalor.network.beans.NewBaseBean
import com.sollalor.network.beans.PublicVipData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PublicApiRequest {
    @POST("commonpay/goods/getVipGoods")
    fun getVipGoods(@Body requestBody: RequestBody): Call<NewBaseBean<List<PublicVipData>>>
}
