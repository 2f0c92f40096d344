/*
 * Declares factories that wrap functions as mappers, predicates and suppliers, create memoizers
 * and caches, and run a block through compute.
 */
package lock

interface ConcurrencyFactory {

  fun <P, R> createMapper(function: (p: P) -> R): Mapper<P, R>

  fun <P, R : Any> createMemoizer(): Memoizer<P, R>

  fun <P, R> createPredicate(function: (p: P) -> R): Predicate<P, R>

  fun <T : Any> createConditional(supplier: () -> T): ConditionalSupplier<T?>

  fun <T : Any> createSupplier(supplier: () -> T): Supplier<T?>

  fun <K : Any, V : Any> createCache(): Cache<K, V>

  fun <T> compute(computable: () -> T): T

  /**
   * The result type is non-null T, unlike createConditional's T?, because a default value is
   * supplied.
   */
  fun <T : Any> createConditionalWithDefault(supplier: () -> T, defaultValue: T): ConditionalSupplier<T>

  fun <T : Any> createConditionalWithHandlers(
    supplier: () -> T?,
    predicate: ((Boolean) -> T)?,
    consumer: (T?) -> Unit
  ): ConditionalSupplier<T?>

}
