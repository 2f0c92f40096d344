/*
 * Acquires the wrapped lock in repeated 50 ms tryLock attempts, running checkCancelled between
 * failed attempts so a waiting thread can abort by throwing from it.
 */
package lock

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CancellableLock(
  lock: Lock,
  val checkCancelled: Runnable,
  val interruptedExceptionHandler: (e: InterruptedException) -> Unit
) : DelegatingLock(lock) {

  constructor(
    checkCancelled: Runnable,
    interruptedExceptionHandler: (e: InterruptedException) -> Unit
  ) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

  override fun lock() {
    try {
      while (!lock.tryLock(50L, TimeUnit.MILLISECONDS)) {
        checkCancelled.run()
      }
    } catch (e: InterruptedException) {
      interruptedExceptionHandler(e)
    }
  }
}
