package com.sollalor.network.apiresponse

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts service methods that return NetworkResponse<T> (suspend functions, seen by Retrofit as
 * Call<NetworkResponse<T>>); every failure is also given to failureHandler.
 */
class NetworkResponseAdapterFactory(private val failureHandler: FailureHandler? = null) : CallAdapter.Factory() {

    interface FailureHandler {
        fun onFailure(failure: NetworkResponse<Nothing>)
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) {
            return null
        }
        return NetworkResponseAdapter<Any>(getParameterUpperBound(0, responseType), failureHandler)
    }
}
