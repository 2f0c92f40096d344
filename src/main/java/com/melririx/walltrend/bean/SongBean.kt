/*
 * Song name and singer, optionally attached to a wallpaper item.
 */
package com.melririx.walltrend.bean

data class SongBean(
    val name: String,
    val singer: String,
)
