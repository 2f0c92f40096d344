/*
 * Mutable record for one VIP goods entry with prices, sort order and expiry fields.
 */
package com.sollalor.network.beans

/**
 * All fields default to zero or empty text.
 */
data class PublicVipData(
    var id: Long = 0,
    var goodsType: Int = 0,//int
    var title: String = "",
    var subTitle: String = "",
    var orgPrice: Double = 0.0,
    var disPrice: Double = 0.0,
    var recommend: Int = 0,
    var sort: Int = 0,
    var expDateStr: String = "",
    var expTimes: Int = 0,//int
    var signalMark: String = "",
    var adType: Int = 0,//int
    var createTime: String = ""
)
