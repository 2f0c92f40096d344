package lock

/**
 * The cache type that ConcurrencyFactory.createCache() returns: keys and values are non-null.
 * Nothing in the tree reads one yet, so it declares no members.
 */
interface Cache<in K : Any, V : Any>
