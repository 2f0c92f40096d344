package com.sollalor.network.base

import android.util.Log
import com.sollalor.network.apiresponse.MoshiResultTypeAdapterFactory
import com.sollalor.network.apiresponse.NetworkResponse
import com.sollalor.network.apiresponse.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import net.quaratix.ResponseDecryptInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Base of the tool-server clients: host choice (formal or test), one OkHttp client, the Moshi
 * instance with the envelope unwrapping, and the global error handler.
 */
abstract class BaseNetworkApi {

    companion object {
        /** true: the formal host; false: the test host. Set from the app's debug flag by init. */
        @JvmStatic
        var mIsFormal: Boolean = true

        @JvmStatic
        fun init(networkRequiredInfo: INetworkRequiredInfo) {
            mIsFormal = !networkRequiredInfo.isDebug()
        }
    }

    private var mOkHttpClient: OkHttpClient? = null
    private var mAesRetrofit: Retrofit? = null
    private var mMoshi: Moshi? = null

    abstract fun getTest(): String

    abstract fun getFormal(): String

    open fun getInterceptor(): Interceptor? = null

    open fun getEnvelopeHandler(): MoshiResultTypeAdapterFactory.Envelope? = null

    abstract fun getRetrofit(): Retrofit

    /**
     * isAes true: the answer's "data" is decrypted (ResponseDecryptInterceptor, when the app runs
     * encrypted) before it is parsed; false: the answer is read as sent.
     */
    fun <T> getService(service: Class<T>, isAes: Boolean = true): T {
        if (!isAes) {
            return getRetrofit().create(service)
        }
        if (mAesRetrofit == null) {
            mAesRetrofit = getRetrofit().newBuilder()
                .client(getOkHttpClient().newBuilder().addInterceptor(ResponseDecryptInterceptor()).build())
                .build()
        }
        return mAesRetrofit!!.create(service)
    }

    fun getOkHttpClient(): OkHttpClient {
        if (mOkHttpClient == null) {
            val builder = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
            getInterceptor()?.let { builder.addInterceptor(it) }
            mOkHttpClient = builder.build()
        }
        return mOkHttpClient!!
    }

    fun getMoshi(): Moshi {
        if (mMoshi == null) {
            val builder = Moshi.Builder()
            getEnvelopeHandler()?.let { builder.add(MoshiResultTypeAdapterFactory(it)) }
            mMoshi = builder.add(KotlinJsonAdapterFactory()).build()
        }
        return mMoshi!!
    }

    /** Logs every failed call; callers still get the failure as their NetworkResponse. */
    fun getGlobalErrorHandler(): NetworkResponseAdapterFactory.FailureHandler? {
        return object : NetworkResponseAdapterFactory.FailureHandler {
            override fun onFailure(failure: NetworkResponse<Nothing>) {
                Log.e("BaseNetworkApi", failure.toString())
            }
        }
    }
}
