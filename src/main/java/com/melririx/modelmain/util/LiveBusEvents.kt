/*
 * Gathers event channels in one object, each fetched once from LiveDataBus under a string key with
 * a payload type. Senders and observers reach the same instance through these properties,
 * initialized on first use of the object.
 */
package com.melririx.modelmain.util

import com.valrotia.base.util.LiveDataBus
import com.melririx.modelmain.bean.login.BinderUserData

object LiveBusEvents {
    val stopTranslate =
        LiveDataBus.getLiveData("stopTranslate", Boolean::class.java)

    val loginWxFail =
        LiveDataBus.getLiveData("loginWxFailLiveData", String::class.java)

    /**
     * Both login success channels carry BinderUserData, while the failure channels carry a String.
     */
    val loginWxSuccess =
        LiveDataBus.getLiveData("loginWxSuccessLiveData", BinderUserData::class.java)

    val loginQqFail =
        LiveDataBus.getLiveData("loginQQfailLiveData", String::class.java)

    val loginQqSuccess =
        LiveDataBus.getLiveData("loginQQSuccessLiveData", BinderUserData::class.java)

    /**
     * All three payment channels carry String payloads.
     */
    val payAli =
        LiveDataBus.getLiveData("payAliLiveData", String::class.java)

    val payWxFail =
        LiveDataBus.getLiveData("payWxFailLiveData", String::class.java)

    val payWx =
        LiveDataBus.getLiveData("payWxLiveData", String::class.java)

}
