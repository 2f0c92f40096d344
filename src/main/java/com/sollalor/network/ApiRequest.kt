/*
 * Declares GET endpoints, resolved against the base URL given to LoginManager, that trade an app
 * id, secret and code for a token and then fetch user data; both return unparsed bodies.
 */
package com.sollalor.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiRequest {
    @GET("access_token")
    fun getWxToken(
        @Query("appid") appid: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grant_type: String
    ): Call<ResponseBody>

    @GET("userinfo")
    fun getWxUserData(
        @Query("access_token") access_token: String,
        @Query("openid") openid: String
    ): Call<ResponseBody>
}
