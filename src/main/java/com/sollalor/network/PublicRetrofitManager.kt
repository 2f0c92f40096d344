/*
 * Builds a fresh Retrofit for PublicApiRequest on each call, against NetWork's formal or test host
 * as BaseNetworkApi.mIsFormal dictates.
 */
package com.sollalor.network

import com.sollalor.network.api.PublicApiRequest
import com.sollalor.network.apiresponse.PublicMGsonConverterFactory
import com.sollalor.network.base.BaseNetworkApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object PublicRetrofitManager {

    /**
     * No OkHttp client is set, so Retrofit's default client is used and NetWork's interceptor does
     * not apply; isAes, true by default, is handed to PublicMGsonConverterFactory.
     */
    fun getApiRequest(isAes: Boolean = true): PublicApiRequest =
        Retrofit.Builder()
            .baseUrl(
                if (BaseNetworkApi.mIsFormal) {
                    NetWork.getFormal()
                } else {
                    NetWork.getTest()
                }
            )
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(PublicMGsonConverterFactory.create(isAes))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(PublicApiRequest::class.java)
}
