/*
 * Marks a one-argument function as the mapper that ConcurrencyFactory.createMapper returns.
 */
package lock

interface Mapper<in P, out R> : (P) -> R
