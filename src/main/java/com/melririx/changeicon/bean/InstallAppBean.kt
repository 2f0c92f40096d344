/*
 * Pairs a name with a package name; data-class equality compares both.
 */
package com.melririx.changeicon.bean

data class InstallAppBean(val name: String, val packName: String)
