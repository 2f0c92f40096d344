/*
 * A one-argument function that also has a boolean test on the same argument type.
 */
package lock

interface Predicate<in P, out R> : (P) -> R {
  fun test(p: P): Boolean
}
