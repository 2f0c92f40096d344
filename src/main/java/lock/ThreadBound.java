/*
 * Pins a value to the thread that constructed it: get() returns it only on that thread and throws
 * IllegalStateException on any other.
 */
package lock;

/**
 * 用于限制某一个对信息只属于某一个特定的线程
 */
public class ThreadBound<T> {

    public final T value;

    public final Thread thread;

    public ThreadBound(T value) {
        this.value = value;
        this.thread = Thread.currentThread();
    }

    public T get() {
        if (!isCurrentThread())
            throw new IllegalStateException(
                    "No value in this thread (hasValue should be checked before)");
        return value;
    }

    /**
     * Compares thread identity, so callers can check this before get() to avoid the exception.
     */
    public boolean isCurrentThread() {
        return thread == Thread.currentThread();
    }
}
