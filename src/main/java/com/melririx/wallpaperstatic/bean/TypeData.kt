/*
 * Immutable value that implements Serializable, so Java serialization can write it, as can any API
 * that takes a Serializable.
 */
package com.melririx.wallpaperstatic.bean

import java.io.Serializable

data class TypeData(
    val cate_id: Int,
    val name: String,
    val logo: String,
    val is_vip: Int
): Serializable
