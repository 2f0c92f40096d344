/*
 * Packs any number of values into a Bundle keyed by position, "0", "1" and so on, and reads one
 * back by the same index. For example, packBundle("a", 5) stores "a" under "0" and 5 under "1",
 * and getValue(bundle, 1) then returns 5.
 */
package com.valrotia.base.util

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object BundleHelper {
    val instance get() = this

    fun getValue(bundle: Bundle, keyNumber: Int): Any? {
        return bundle[keyNumber.toString()]
    }

    fun packBundle(vararg datas: Any?): Bundle {
        val bundle = Bundle()
        // String, Int, Boolean and the other boxed types are also Serializable, so they must be
        // matched before the Serializable branch. Null and values of no listed type are skipped,
        // which leaves their index key absent, so getValue returns null for that index.
        datas.forEachIndexed { index, it ->
            when (it) {
                is String -> bundle.putString(index.toString(), it as String)
                is Int -> bundle.putInt(index.toString(), it as Int)
                is Boolean -> bundle.putBoolean(index.toString(), it as Boolean)
                is Float -> bundle.putFloat(index.toString(), it as Float)
                is Double -> bundle.putDouble(index.toString(), it as Double)
                is Long -> bundle.putLong(index.toString(), it as Long)
                is Serializable -> bundle.putSerializable(index.toString(), it)
                is Parcelable -> bundle.putParcelable(index.toString(), it)
                else -> null
            }
        }
        return bundle
    }
}
