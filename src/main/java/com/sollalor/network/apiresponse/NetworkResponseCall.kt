package com.sollalor.network.apiresponse

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * Delivers every outcome of the wrapped call as a successful NetworkResponse: the body as Success,
 * an HTTP error or a refused envelope as ApiError, an I/O failure as NetworkError and anything
 * else as UnknownError.
 */
class NetworkResponseCall<S>(
    private val delegate: Call<S>,
    private val failureHandler: NetworkResponseAdapterFactory.FailureHandler?
) : Call<NetworkResponse<S>> {

    override fun enqueue(callback: Callback<NetworkResponse<S>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(failure(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S>> {
        val result = try {
            toNetworkResponse(delegate.execute())
        } catch (t: Throwable) {
            failure(t)
        }
        return Response.success(result)
    }

    @Suppress("UNCHECKED_CAST")
    private fun toNetworkResponse(response: Response<S>): NetworkResponse<S> {
        val body = response.body()
        if (response.isSuccessful) {
            return if (body != null) NetworkResponse.Success(body as Any) as NetworkResponse<S>
            else report(NetworkResponse.UnknownError(null))
        }
        val error = response.errorBody()?.string() ?: response.message()
        return report(NetworkResponse.ApiError(error, response.code()))
    }

    private fun failure(t: Throwable): NetworkResponse<Nothing> = report(
        when (t) {
            is MoshiResultTypeAdapterFactory.EnvelopeException -> NetworkResponse.ApiError(t.message ?: "", t.code)
            is IOException -> NetworkResponse.NetworkError(t.message ?: t.toString(), -1)
            else -> NetworkResponse.UnknownError(t)
        }
    )

    private fun report(failure: NetworkResponse<Nothing>): NetworkResponse<Nothing> {
        failureHandler?.onFailure(failure)
        return failure
    }

    override fun clone(): Call<NetworkResponse<S>> = NetworkResponseCall(delegate.clone(), failureHandler)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
