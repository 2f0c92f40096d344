/*
 * A LockContract whose lock and unlock do nothing, so it gives no mutual exclusion.
 */
package lock

object NoOpLock : LockContract {
  override fun lock() {}

  override fun unlock() {}
}
