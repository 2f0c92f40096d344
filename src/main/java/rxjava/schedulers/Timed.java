/*
 * Immutable pairing of a value with a time amount and the TimeUnit it is expressed in, with
 * equality and hashing over all three fields. The unit must be non-null, while the value is not
 * checked.
 */
package rxjava.schedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.annotations.NonNull;

import io.reactivex.internal.functions.ObjectHelper;

public final class Timed<T> {
    public final T value;
    public final long time;
    public final TimeUnit unit;

    public Timed(@NonNull T value, long time, @NonNull TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Throws NullPointerException with this message when unit is null, so hashCode can call
        // unit.hashCode() without a check.
        this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }

    public long getTimeIn(@NonNull TimeUnit unit) {
        // TimeUnit.convert truncates toward zero: time 1500 in MILLISECONDS read in SECONDS gives
        // 1.
        return unit.convert(time, this.unit);
    }

    @NonNull
    public TimeUnit getUnit() {
        return unit;
    }

    @NonNull
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<?> ov = (Timed<?>) o;
            // Time and unit are compared separately, so 1 SECONDS and 1000 MILLISECONDS are not
            // equal.
            return ObjectHelper.equals(value, ov.value)
                    && time == ov.time
                    && ObjectHelper.equals(unit, ov.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = value != null ? value.hashCode() : 0;
        // Mixes the upper bits of the 64-bit time into the lower bits before the int cast.
        h = h * 31 + (int)((time >>> 31) ^ time);
        return h * 31 + unit.hashCode();
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
