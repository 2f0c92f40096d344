/*
 * Pairs a payload of generic type D with a mutable code and msg; data itself is read-only.
 */
package com.melririx.wallpaperstatic.bean

data class BaseBean<D>(
    var code: Int,
    var msg: String,
    val data: D
)
