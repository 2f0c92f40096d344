/*
 * A no-argument function that returns a value, the type that ConcurrencyFactory.createSupplier
 * returns.
 */
package lock

interface Supplier<out T> : () -> T
