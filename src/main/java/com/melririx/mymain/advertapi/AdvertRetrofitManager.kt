/*
 * Builds a new Retrofit client on every call and returns its AdvertApiRequest proxy, with Gson
 * converting bodies and an RxJava2 call adapter. The two overloads differ only in where the base
 * URL comes from.
 */
package com.melririx.mymain.advertapi

import app.config.ServerHost
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AdvertRetrofitManager {

    /**
     * 获取 apiService
     */
    fun getApiRequest(): AdvertApiRequest {
        return Retrofit.Builder()
            .baseUrl(ServerHost.baseUrl("http://ad-api.example:8080"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AdvertApiRequest::class.java)
    }

    /**
     * Retrofit's Builder.baseUrl throws IllegalArgumentException if a URL with path segments does
     * not end in a slash.
     */
    fun getApiRequest(url: String): AdvertApiRequest {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AdvertApiRequest::class.java)
    }
}
