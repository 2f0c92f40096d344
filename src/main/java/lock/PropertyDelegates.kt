/*
 * getValue lets a ConditionalSupplier back a delegated property, and each read of the property
 * invokes the supplier.
 */
package lock

import kotlin.reflect.KProperty

operator fun <T> ConditionalSupplier<T>.getValue(thisRef: Any?, p: KProperty<*>): T = this()

fun <T> Supplier<T>.getNullableValue(thisRef: Any?, p: KProperty<*>): T = this()
