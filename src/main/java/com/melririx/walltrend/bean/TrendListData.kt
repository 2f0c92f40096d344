/*
 * A list of wallpaper items with a total count and jumpUrl.
 */
package com.melririx.walltrend.bean

data class TrendListData(
    var total: Int = 0,
    var jumpUrl: String = "",
    var list: List<PaperTrendItemData>,
)
