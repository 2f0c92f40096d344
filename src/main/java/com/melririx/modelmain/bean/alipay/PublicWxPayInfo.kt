/*
 * Holds the WeChat Pay parameters a client needs to start a payment. Gson maps the snake_case JSON
 * keys onto these properties through SerializedName, and Serializable lets instances be written
 * with Java serialization.
 */
package com.melririx.modelmain.bean.alipay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PublicWxPayInfo : Serializable {
    @SerializedName("appid")
    var appId: String? = null

    @SerializedName("mch_id")
    var partnerId: String? = null

    @SerializedName("prepay_id")
    var prepayId: String? = null

    /**
     * Keeps Sign=WXPay when the JSON has no package key, since Gson builds the object with its
     * no-argument constructor.
     */
    @SerializedName("package")
    var packageValue: String = "Sign=WXPay"

    @SerializedName("nonce_str")
    var nonceStr: String? = null

    @SerializedName("timeStamp")
    var timeStamp: String? = null

    /**
     * sign, extData and signType have no annotation, so Gson matches them by their own property
     * names.
     */
    var sign: String? = null

    var extData: String? = null

    var signType: String? = null

    /**
     * Builds a debug string labelled WxPayInfo; a null field prints as null inside its quotes.
     */
    override fun toString(): String {
        return "WxPayInfo{" +
                "appId='" + appId + '\''.toString() +
                ", partnerId='" + partnerId + '\''.toString() +
                ", prepayId='" + prepayId + '\''.toString() +
                ", packageValue='" + packageValue + '\''.toString() +
                ", nonceStr='" + nonceStr + '\''.toString() +
                ", timeStamp='" + timeStamp + '\''.toString() +
                ", sign='" + sign + '\''.toString() +
                ", extData='" + extData + '\''.toString() +
                ", signType='" + signType + '\''.toString() +
                '}'.toString()
    }
}
