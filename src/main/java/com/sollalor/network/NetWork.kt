/*
 * Configures the main Retrofit instance for BaseNetworkApi. It picks the formal or test host by
 * mIsFormal, adds an interceptor and defines the response envelope. getRetrofit builds the
 * instance on its first call and reuses it afterwards, pulling the OkHttp client, Moshi and the
 * global error handler from the base class.
 */
package com.sollalor.network

import app.config.ServerHost
import com.sollalor.network.apiresponse.MoshiResultTypeAdapterFactory
import com.sollalor.network.apiresponse.NetworkResponseAdapterFactory
import com.sollalor.network.base.BaseNetworkApi
import com.sollalor.network.utils.TecentUtil
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetWork : BaseNetworkApi() {
    /**
     * Cached after the first build and tied to the host chosen then, so later changes to mIsFormal
     * do not affect it.
     */
    private var mRetrofit: Retrofit? = null

    /**
     * Selects the AES key string by the environment flag.
     */
    fun getApiAes(): String {
        return if (mIsFormal) {
            "YOUR_AES_KEY_HEX"
        } else {
            "YOUR_AES_KEY_HEX"
        }
    }

    override fun getTest(): String = ServerHost.baseUrl("http://dev1.service.example/")

    override fun getFormal(): String = ServerHost.baseUrl("http://tool.service.example/")

    override fun getInterceptor(): Interceptor? {
        return Interceptor { chain ->
            TecentUtil.getTimeStr()
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
            return@Interceptor chain.proceed(requestBuilder.build())
        }

    }

    /**
     * Envelope settings: the status is under "status", error text under "msg" and the payload
     * under "data"; only a status of exactly 200 counts as success, so 0 or 201 does not.
     */
    override fun getEnvelopeHandler(): MoshiResultTypeAdapterFactory.Envelope? {
        return object : MoshiResultTypeAdapterFactory.Envelope {
            override fun getStatusCodeKey(): String {
                return "status"
            }

            override fun getErrorMessageKey(): String {
                return "msg"
            }

            override fun getDataKey(): String {
                return "data"
            }

            override fun doesStatusCodeIndicateSuccess(statusCode: Int): Boolean {
                return statusCode == 200
            }
        }
    }

    //任何属性最好懒加载,我这里只是示例懒加载用法
    override fun getRetrofit(): Retrofit {
        if (mRetrofit != null) {
            return mRetrofit!!
        }
        //lazy to init others retrofit properties
        val builder = Retrofit.Builder()
        //set ur baseUrl here
        if (mIsFormal) {
            builder.baseUrl(getFormal())
        } else {
            builder.baseUrl(getTest())
        }
        builder.client(getOkHttpClient())
        //adapter ur globalErrorHandler, if u want to handler all errorInfo
        builder.addConverterFactory(ScalarsConverterFactory.create())
        // Retrofit tries converters in order, so String types go to the scalars converter and all
        // other types to Moshi.
        builder.addConverterFactory(MoshiConverterFactory.create(getMoshi()))
        // Adapts calls into NetworkResponse results, passing the base class's global error handler
        // on to the adapter.
        builder.addCallAdapterFactory(NetworkResponseAdapterFactory(getGlobalErrorHandler()))
        builder.client(getOkHttpClient())
        mRetrofit = builder.build()
        return mRetrofit!!
    }
}
