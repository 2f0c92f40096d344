package rxjava.schedulers;

import io.reactivex.annotations.NonNull;

/**
 * Exposes the Runnable an object wraps. get is declared non-null, so callers do not need a null
 * check.
 */
public interface RunnableSupplier {

    /**
     * Returns the underlying Runnable.
     */
    @NonNull
    Runnable get();

}
