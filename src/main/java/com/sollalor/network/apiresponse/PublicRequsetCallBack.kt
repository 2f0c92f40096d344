/*
 * Adapts a Retrofit callback for NewBaseBean-wrapped responses into two lambdas: unwrapped data
 * goes to the success lambda, and transport errors, missing bodies, non-200 status or null data
 * become text for the message lambda.
 */
package com.sollalor.network.apiresponse

import com.sollalor.network.BaseView
import com.sollalor.network.beans.NewBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PublicRequsetCallBack<D>(
    private val successfulCall: (D) -> Unit,
    private val messageCall: (String) -> Unit
) :
    Callback<NewBaseBean<D>>,
    BaseView<D> {
    //请求失败
    override fun onFailure(call: Call<NewBaseBean<D>>, t: Throwable) {
        // If t.message is null, Kotlin concatenation makes the text start with "null".
        getMessage(t.message + "请求失败")
    }

    //请求成功
    override fun onResponse(
        call: Call<NewBaseBean<D>>,
        response: Response<NewBaseBean<D>>
    ) {
        response.body()?.let {
            // Status 200 alone is not enough; a 200 with null data takes the else branch.
            if (it.status == 200 && it.data!= null) {
                getSuccessful(it.data as D)
            } else {
                // "null" is appended only when data is null, separating an empty payload from a
                // plain server message.
                getMessage(it.msg+if(it.data!= null) "" else "null")
            }
        } ?: let {
            // Reached when body() is null, as Retrofit returns for non-2xx HTTP responses.
            getMessage("网络连接或者数据解析失败")
        }
    }

    override fun getMessage(message: String) {
        messageCall.invoke(message)
    }

    override fun getSuccessful(data: D) {
        successfulCall.invoke(data)
    }
}
