/*
 * Holds four nullable category lists, each null when not set.
 */
package com.melririx.walltrend.bean

data class AllTypeBean(
    var MUSIC: List<TypeAllData>? = null,
    var VIDEO: List<TypeAllData>? = null,
    var PIC: List<TypeAllData>? = null,
    var DONG: List<TypeAllData>? = null,
)
