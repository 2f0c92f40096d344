/*
 * One wallpaper entry; the adapter loads cover, and song may be null.
 */
package com.melririx.walltrend.bean

data class PaperTrendItemData(
    val video_id: String = "",
    val name: String,
    val cover: String,
    val url: String,
    val size: Int = 0,
    val song: SongBean? = null
)
