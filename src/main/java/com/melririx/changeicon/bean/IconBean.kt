/*
 * Holds a named icon entry; the install flag defaults to false when omitted.
 */
package com.melririx.changeicon.bean

data class IconBean(val name: String, val icon: Int, val isInstallApp: Boolean = false)
