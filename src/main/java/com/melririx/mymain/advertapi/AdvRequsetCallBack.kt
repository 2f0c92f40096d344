/*
 * Adapts a Retrofit callback for responses wrapped in BaseBean into two lambdas: one receives the
 * unwrapped data and the other receives error text. Retrofit calls onResponse or onFailure, and
 * these route through the BaseView methods to the lambdas stored by setCall. Both lambdas are
 * lateinit, so setCall must run before any response arrives.
 */
package com.melririx.mymain.advertapi

import com.melririx.mymain.bean.BaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdvRequsetCallBack<D> : Callback<BaseBean<D>>, BaseView<D> {

    lateinit var successfulCall: (D) -> Unit

    lateinit var messageCall: (String) -> Unit

    override fun getMessage(message: String) {
        messageCall(message)
    }

    override fun getSuccessful(data: D) {
        successfulCall(data)
    }

    override fun onFailure(call: Call<BaseBean<D>>, t: Throwable) {
        getMessage((t.message ?: ""))
    }

    override fun onResponse(call: Call<BaseBean<D>>, response: Response<BaseBean<D>>) {
        val body = response.body()

        if (body != null) {
            // Only code 200 with non-null data counts as success. For example, code 200 with null
            // data passes msg followed by the text null to messageCall.
            if (body.code == 200 && body.data != null) {
                getSuccessful(body.data)
            } else {
                getMessage(body.msg + if (body.data == null) "null" else "")
            }
        } else {
            getMessage("网络连接或者数据解析失败")
        }
    }

    /**
     * Returns this, so the callback can be configured and passed on in one expression.
     */
    fun setCall(successfulCall: (D) -> Unit, messageCall: (String) -> Unit): AdvRequsetCallBack<D> {
        this.successfulCall = successfulCall
        this.messageCall = messageCall
        return this
    }
}
