package rxjava.schedulers;

import io.reactivex.Scheduler;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.annotations.NonNull;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Virtual-time scheduler. Tasks never run on their own; they run on the calling thread only when
 * the clock is advanced or triggerActions is called.
 */
public final class TestScheduler extends Scheduler {
    // Tasks are compared based on time
    public final Queue<TimedRunnable> queue = new PriorityBlockingQueue<TimedRunnable>(11);

    public volatile long time;

    /**
     * Tie-breaker given to each new task, so tasks due at the same time run in the order they were
     * scheduled.
     */
    public long sequence;

    public TestScheduler() {
    }

    /**
     * Creates a TestScheduler with initial virtual time.
     * @param delayTime the point in time to move the Scheduler's clock to
     * @param unit the units of time that {@code delayTime} represents
     */
    public TestScheduler(long delayTime, TimeUnit unit) {
        // The clock is kept in nanoseconds, e.g. (2, SECONDS) starts it at 2_000_000_000.
        time = unit.toNanos(delayTime);
    }

    @Override @NonNull
    public Scheduler.Worker createWorker() {
        return new TestWorker();
    }

    @Override
    public long now(@NonNull TimeUnit unit) {
        // Truncates, e.g. 1_500_000 ns read in MILLISECONDS gives 1.
        return unit.convert(time, TimeUnit.NANOSECONDS);
    }

    /**
     * Moves the Scheduler's clock forward by a specified amount of time.
     *
     * @param delayTime
     *            the amount of time to move the Scheduler's clock forward
     * @param unit
     *            the units of time that {@code delayTime} is expressed in
     */
    public void advanceTimeBy(long delayTime, TimeUnit unit) {
        // Relative move: at 5 s, advanceTimeBy(3, SECONDS) runs every task due up to 8 s.
        advanceTimeTo(time + unit.toNanos(delayTime), TimeUnit.NANOSECONDS);
    }

    /**
     * Moves the Scheduler's clock to a particular moment in time.
     *
     * @param delayTime
     *            the point in time to move the Scheduler's clock to
     * @param unit
     *            the units of time that {@code delayTime} is expressed in
     */
    public void advanceTimeTo(long delayTime, TimeUnit unit) {
        // Absolute target. A target earlier than now still sets the clock back to it.
        runUntil(unit.toNanos(delayTime));
    }

    /**
     * Triggers any actions that have not yet been triggered and that are scheduled to be triggered at or
     * before this Scheduler's present time.
     */
    public void triggerActions() {
        runUntil(time);
    }

    /**
     * Runs every task due at or before nanoTime, in (time, count) order. The queue is peeked again
     * each pass, so a task scheduled during the run is also executed in this call if it falls due
     * in time.
     */
    public final void runUntil(long nanoTime) {
        for (;;) {
            TimedRunnable current = queue.peek();
            if (current == null || current.time > nanoTime) {
                break;
            }
            // if scheduled time is 0 (immediate) use current virtual time
            time = current.time == 0L ? time : current.time;
            // The task is removed before it runs. If run throws, it is already out of the queue
            // and will not run again, and the clock stays at its due time.
            queue.remove(current);

            // Only execute if not unsubscribed
            if (!current.worker.disposed) {
                current.run.run();
            }
        }
        // The clock ends exactly at the target, even when no task was due there.
        time = nanoTime;
    }

    /**
     * dispose only sets a flag. Tasks already queued stay in the queue and are dropped unrun when
     * they come due.
     */
    public final class TestWorker extends Scheduler.Worker {

        public volatile boolean disposed;

        public TestWorker() {
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public long now(@NonNull TimeUnit unit) {
            return TestScheduler.this.now(unit);
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable action) {
            // After dispose, nothing is queued and the returned handle does nothing.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            // Time 0 marks "immediate". The task runs at the next trigger whatever the clock
            // reads, and it sorts ahead of tasks with positive due times.
            TimedRunnable timedAction = new TimedRunnable(this, 0L, action, sequence++);
            queue.add(timedAction);

            // Disposing this handle removes only this one task from the queue.
            return Disposables.fromRunnable(new DisposeTask(timedAction));
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable action, long delayTime, @NonNull TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            // Due time is absolute, e.g. at 1000 ns a 5 µs delay gives 6000 ns. A negative delay
            // makes the task due already, so it runs at the next trigger.
            TimedRunnable timedAction = new TimedRunnable(this, time + unit.toNanos(delayTime), action, sequence++);
            queue.add(timedAction);

            return Disposables.fromRunnable(new DisposeTask(timedAction));
        }

        public final class DisposeTask implements Runnable {
            public final TimedRunnable timedAction;

            public DisposeTask(TimedRunnable timedAction) {
                this.timedAction = timedAction;
            }

            @Override
            public void run() {
                queue.remove(timedAction);
            }
        }
    }

    /**
     * Queue entry ordered by due time, then by scheduling count.
     */
    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final Runnable run;
        public final TestWorker worker;
        public final long time;

        /** Per Scheduler unique count to ensure FIFO behavior. */
        public final long count;

        public TimedRunnable(TestWorker worker, long time, Runnable run, long count) {
            this.time = time;
            this.run = run;
            this.worker = worker;
            this.count = count;
        }

        @Override
        public int compareTo(TimedRunnable o) {
            // Example: two tasks due at 10 ns with counts 3 and 4; count 3 runs first.
            if (time == o.time) {
                // count imposes insertion order into the queue (FIFO)
                return ObjectHelper.compare(count, o.count);
            }
            return ObjectHelper.compare(time, o.time);
        }

        @Override
        public String toString() {
            return String.format("TimedRunnable(time = %d, run = %s)", time, run.toString());
        }
    }
}
