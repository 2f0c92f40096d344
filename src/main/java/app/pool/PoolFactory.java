/*
 * Wraps androidx object pools so that acquire makes an object through a Factory when the backing
 * pool is empty, and release clears it through a Resetter before handing it back. Objects
 * implementing Poolable also have their ReleaseGuard marked released on release and unreleased on
 * acquire. The static helpers pick the backing pool: SimplePool for single-threaded use,
 * SynchronizedPool otherwise, and list pools that hand out cleared ArrayLists.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class PoolFactory {
    public static final int DEFAULT_POOL_SIZE = 20;
    public static final String TAG = "FactoryPools";
    
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() { 
        @Override
        public void reset(@NonNull Object o) {
            return;
        }
    };
    
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> pool(@NonNull final Pools.Pool<T> listPoolOfSize, @NonNull final Factory<T> factory) {
        return pool(listPoolOfSize, factory, noOpResetter());
    }
    
    @NonNull
    public static <T> Pools.Pool<T> pool(@NonNull final Pools.Pool<T> pool, @NonNull final Factory<T> factory, @NonNull final Resetter<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }
    
    @NonNull
    public static <T> Resetter<T> noOpResetter() {
        // The unchecked cast works for any T because EMPTY_RESETTER never touches its argument.
        return (Resetter<T>)PoolFactory.EMPTY_RESETTER;
    }
    
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> simplePool(final int n, @NonNull final Factory<T> factory) {
        return pool(new Pools.SimplePool<T>(n), factory);
    }
    
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> synchronizedPool(final int n, @NonNull final Factory<T> factory) {
        return pool(new Pools.SynchronizedPool<T>(n), factory);
    }
    
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> synchronizedPool(final int n, @NonNull final Factory<T> factory, @NonNull final Resetter<T> resetter) {
        return pool(new Pools.SynchronizedPool<T>(n), factory, resetter);
    }
    
    @NonNull
    public static <T> Pools.Pool<List<T>> listPool() {
        // Uses capacity 20, the same as DEFAULT_POOL_SIZE.
        return listPoolOfSize(20);
    }
    
    @NonNull
    public static <T> Pools.Pool<List<T>> listPoolOfSize(final int n) {
        return pool(new Pools.SynchronizedPool<List<T>>(n), new Factory<List<T>>() { 
            @Override
            @NonNull
            public List<T> create() {
                return new ArrayList<T>();
            }
        }, new Resetter<List<T>>() { 
            @Override
            public void reset(@NonNull final List<T> list) {
                // Lists are cleared when released, so each acquired list starts empty, whether new
                // or reused.
                list.clear();
            }
        });
    }
    
    public static final class FactoryPool<T> implements Pools.Pool<T>
    {
        public final Factory<T> factory;
        public final Pools.Pool<T> pool;
        public final Resetter<T> resetter;
        
        public FactoryPool(@NonNull final Pools.Pool<T> pool, @NonNull final Factory<T> factory, @NonNull final Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }
        
        @Override
        public T acquire() {
            Object create;
            // A null from the backing pool means it is empty, so a fresh object comes from the
            // factory; level 2 is Log.VERBOSE for the creation check.
            if ((create = this.pool.acquire()) == null) {
                final Object create2 = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    new StringBuilder().append("Created new ").append(create2.getClass());
                }
                create = create2;
            }
            // The guard is cleared on every acquire, reused or new, so checkNotReleased passes
            // until the next release.
            if (create instanceof Poolable) {
                ((Poolable)create).getGuard().setReleased(false);
            }
            return (T)create;
        }
        
        @Override
        public boolean release(@NonNull final T t) {
            if (t instanceof Poolable) {
                ((Poolable)t).getGuard().setReleased(true);
            }
            // Reset runs before the backing pool is asked, so an object is reset and marked
            // released even when a full pool returns false and drops it.
            this.resetter.reset(t);
            // The backing pool's result is returned as is; androidx SimplePool throws
            // IllegalStateException if the same instance is released twice while still pooled.
            return this.pool.release(t);
        }
    }
    
    public interface Factory<T>
    {
        T create();
    }
    
    public interface Poolable
    {
        @NonNull
        ReleaseGuard getGuard();
    }
    
    public interface Resetter<T>
    {
        void reset(@NonNull T p0);
    }
}
