/*
 * Bundles a name and package name with a Bitmap image in one value.
 */
package com.melririx.changeicon.bean

import android.graphics.Bitmap

data class ShortCut(val name: String, val packageName: String, val bitmap: Bitmap)
