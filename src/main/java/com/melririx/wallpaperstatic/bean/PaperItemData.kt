/*
 * Immutable value holding three string fields and one integer, is_vip.
 */
package com.melririx.wallpaperstatic.bean

data class PaperItemData(
    val url: String,
    val small: String,
    val is_vip: Int,
    val file_name: String,
)
