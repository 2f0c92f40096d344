/*
 * Backs a Kotlin property with a value in one private SharedPreferences file, read and written
 * through the delegate's getValue and setValue. The storage key is the explicit key if one is
 * given, or else the property name. The typed get or put call is chosen at runtime: reads go by
 * the type of the default value, and writes go by the type of the new value. The preferences are
 * opened on first access, not when the delegate is built.
 */
package com.valrotia.base.util

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PrefDelegate<T>(private val defaultValue: T, private val key: String? = null) :
    ReadWriteProperty<Any?, T> {

    /**
     * Opened on the first get or set; the lazy holder uses no locking, so first access is meant to
     * happen from one thread.
     */
    private val sp: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        getAppContext().getSharedPreferences("My_Sp_Name", Context.MODE_PRIVATE)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefKey = key ?: property.name
        // The branch is picked from defaultValue, so PrefDelegate(0L) always reads with getLong,
        // even if another type was stored under the same key.
        val value: Any? = when (defaultValue) {
            is Int -> sp.getInt(prefKey, defaultValue)
            is Long -> sp.getLong(prefKey, defaultValue)
            is Float -> sp.getFloat(prefKey, defaultValue)
            is Boolean -> sp.getBoolean(prefKey, defaultValue)
            is String -> sp.getString(prefKey, defaultValue)
            is Set<*> -> sp.getStringSet(prefKey, defaultValue as? Set<String>)
            else -> throw IllegalStateException("Unsupported type")
        }
        // Unchecked cast: the value already has the runtime type of defaultValue, so it matches T
        // unless T was declared wider than the default.
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val prefKey = key ?: property.name
        val editor = sp.edit()
        // A null value matches no branch and throws.
        when (value) {
            is Int -> editor.putInt(prefKey, value)
            is Long -> editor.putLong(prefKey, value)
            is Float -> editor.putFloat(prefKey, value)
            is Boolean -> editor.putBoolean(prefKey, value)
            is String -> editor.putString(prefKey, value)
            is Set<*> -> editor.putStringSet(prefKey, (value as Set<*>).map { it.toString() }.toSet())
            else -> throw IllegalStateException("Unsupported type")
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        editor.apply()
    }
}
