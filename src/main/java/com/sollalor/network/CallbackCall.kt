/*
 * Adapts a Retrofit callback onto two lambdas, passing a successful body as a string and reporting
 * anything else as a message.
 */
package com.sollalor.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallbackCall(
    private val successfulCall: (data: String) -> Unit,
    private val messageCall: (call: String) -> Unit
) : Callback<ResponseBody> {
    /**
     * A Throwable whose message is null triggers neither lambda, so the caller hears nothing.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.message?.let { messageCall(it) }
    }

    /**
     * string() reads and closes the body, so the body can be consumed only once.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // A non-2xx response has no body(); it is reported through messageCall.
        response.body()?.let { successfulCall(it.string()) } ?: messageCall("${response.code()} ${response.message()}")
    }
}
