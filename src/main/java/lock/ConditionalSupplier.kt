/*
 * A value supplier that also reports a boolean condition through isSatisfied.
 */
package lock

interface ConditionalSupplier<out T> : () -> T {
  fun isSatisfied(): Boolean
}
