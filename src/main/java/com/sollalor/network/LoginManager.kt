/*
 * Builds a new Retrofit client for ApiRequest on every call, using the given URL as its base.
 */
package com.sollalor.network

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object LoginManager {
    /**
     * Retrofit requires url to end with a slash, otherwise baseUrl throws.
     */
    fun getApiRequest(url: String): ApiRequest =
        Retrofit
            .Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ApiRequest::class.java)
}
