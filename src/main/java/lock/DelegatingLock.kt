/*
 * Forwards lock and unlock to a wrapped Lock, which is a new ReentrantLock unless one is passed
 * in.
 */
package lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class DelegatingLock(
  internal val lock: Lock = ReentrantLock()
) : LockContract {
  override fun lock() {
    lock.lock()
  }

  override fun unlock() {
    lock.unlock()
  }
}
