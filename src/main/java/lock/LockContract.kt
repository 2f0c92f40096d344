/*
 * The minimal lock and unlock contract shared by the delegating, cancellable and no-op locks.
 */
package lock

interface LockContract {
  fun lock()

  fun unlock()

  companion object {
    fun create(
      checkCanceled: Runnable?,
      interruptedExceptionHandler: ((e: InterruptedException) -> Unit)?
    ): DelegatingLock {
      // create returns a CancellableLock only when both the check and the handler are non-null;
      // otherwise it returns a plain DelegatingLock.
      return if (checkCanceled != null && interruptedExceptionHandler != null) {
        CancellableLock(checkCanceled, interruptedExceptionHandler)
      } else {
        DelegatingLock()
      }
    }
  }
}
