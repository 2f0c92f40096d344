/*
 * Groups a read-only list of PaperItemData with four immutable integer counters.
 */
package com.melririx.wallpaperstatic.bean

data class PaperData(
    val current_page: Int,
    val last_page: Int,
    val per_page: Int,
    val total: Int,

    val data: List<PaperItemData>,
)
