/*
 * One category entry, Serializable so Java serialization can carry it whole.
 */
package com.melririx.walltrend.bean

import java.io.Serializable

data class TypeAllData(
    val cate_id: String,
    val name: String,
    val icon: String,
    val mark: String,
) : Serializable
