package rxjava.schedulers;

import io.reactivex.Scheduler;

import io.reactivex.annotations.Experimental;
import io.reactivex.annotations.NonNull;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Holds the standard schedulers, each built once in the static block. Most accessors pass the
 * stored instance through an RxJavaPlugins hook on every call, so the returned scheduler can
 * differ from the stored field.
 */
public final class RxSchedulers {

    @NonNull
    public static final Scheduler singleScheduler;

    @NonNull
    public static final Scheduler computationScheduler;

    @NonNull
    public static final Scheduler ioScheduler;

    @NonNull
    public static final Scheduler trampolineScheduler;

    @NonNull
    public static final Scheduler newThreadScheduler;

    public RxSchedulers() {
        // Throws so that no instance can be created; every member is static.
        throw new IllegalStateException("No instances!");
    }

    /**
     * Returns the shared {@code Scheduler} instance intended for
     * computational work.
     */
    @NonNull
    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    /**
     * Wraps an {@link Executor} into a new {@code Scheduler} instance.
     * @param executor
     *            the {@code Executor} to wrap
     * @return the new {@code Scheduler} wrapping {@code Executor}
     */
    @NonNull
    public static Scheduler fromExecutor(@NonNull Executor executor) {
        // Same as fromExecutorInterruptible(executor, false). Every call creates a new Scheduler;
        // nothing is cached.
        return new ExecutorScheduler(executor, false);
    }

    /**
     * Wraps an {@link Executor} into a new {@code Scheduler} instance,
     * passing the given flag on to it.
     *
     * @param executor
     *            the {@code Executor} to wrap
     * @param interruptible
     *            the flag handed to the wrapping {@code Scheduler}
     * @return the new {@code Scheduler} wrapping {@code Executor}
     */
    @Experimental
    @NonNull
    public static Scheduler fromExecutorInterruptible(@NonNull Executor executor, boolean interruptible) {
        return new ExecutorScheduler(executor, interruptible);
    }

    /**
     * Returns the shared {@code Scheduler} instance intended for
     * IO-bound work.
     */
    @NonNull
    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    /**
     * Returns the shared {@code Scheduler} instance that creates
     * a new thread for its work.
     */
    @NonNull
    public static Scheduler newThread() {
        return RxJavaPlugins.onNewThreadScheduler(newThreadScheduler);
    }

    /**
     * Shuts down the standard {@code Scheduler} instances of this class
     * and the shared scheduler pool.
     * <p>
     * Use {@link #start()} to enable them again.
     */
    public static void shutdown() {
        // Shuts down the instances the hooks return, not the stored fields. A scheduler swapped in
        // by a hook is the one stopped.
        computation().shutdown();
        io().shutdown();
        newThread().shutdown();
        single().shutdown();
        trampoline().shutdown();
        // The shared pool is shut down last, after every scheduler.
        SchedulerPoolFactory.shutdown();
    }

    /**
     * Returns the shared, single-thread-backed {@code Scheduler} instance for work
     * requiring strongly-sequential execution.
     */
    @NonNull
    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(singleScheduler);
    }

    /**
     * Starts the standard {@code Scheduler} instances of this class
     * and the shared scheduler pool.
     */
    public static void start() {
        // Mirrors shutdown: same schedulers, same order, and the pool is started last.
        computation().start();
        io().start();
        newThread().start();
        single().start();
        trampoline().start();
        SchedulerPoolFactory.start();
    }

    /**
     * Returns the shared trampoline {@code Scheduler} instance, which runs
     * work on the current thread.
     */
    @NonNull
    public static Scheduler trampoline() {
        // Unlike the other accessors, this skips any plugin hook, so no hook can replace the
        // trampoline instance.
        return trampolineScheduler;
    }

    /**
     * Lazy holder: the scheduler is created only when INSTANCE is first read, which happens when
     * the matching Callable is called.
     */
    public static final class ComputationHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

    public static final class NewThreadHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }

    public static final class SingleHolder {
        public static final Scheduler INSTANCE = new SingleScheduler();
    }



    /**
     * Passed to the RxJavaPlugins init methods in the static block. The holder's scheduler is
     * built only if call() runs.
     */
    public static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.INSTANCE;
        }
    }

    public static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.INSTANCE;
        }
    }

    public static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.INSTANCE;
        }
    }

    static {
        // Each field is assigned exactly once here, when the class loads. The accessors above read
        // these values.
        singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleCallable());
        computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationCallable());
        ioScheduler = RxJavaPlugins.initIoScheduler(new IoCallable());
        // Taken directly, with no init hook, matching trampoline() which also skips hooks.
        trampolineScheduler = TrampolineScheduler.instance();
        newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());
    }


}
