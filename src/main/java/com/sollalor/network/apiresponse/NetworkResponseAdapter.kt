package com.sollalor.network.apiresponse

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * A Call Adapter that converts the Call into a Call of [NetworkResponse].
 * 使用适配器模式对Call进行转换，统一返回数据格式
 * @param S the value type of the [NetworkResponse]
 */
class NetworkResponseAdapter<S>(
    private val delegate: Type,
    private val errorBodyConverter: NetworkResponseAdapterFactory.FailureHandler?
) : CallAdapter<S, Call<NetworkResponse<S>>> {
    /**
     * Retrofit converts the body to this inner type, not to NetworkResponse.
     */
    override fun responseType() = delegate

    override
    /**
     * Wraps the original call; errorBodyConverter may be null.
     */
    fun adapt(call: Call<S>): Call<NetworkResponse<S>> =
        NetworkResponseCall(call, errorBodyConverter)
}
