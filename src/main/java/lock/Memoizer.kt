/*
 * getOrCompute takes a key and a block that yields a non-null value.
 */
package lock

interface Memoizer<in K, V : Any> {
  fun getOrCompute(key: K, compute: () -> V): V
}
