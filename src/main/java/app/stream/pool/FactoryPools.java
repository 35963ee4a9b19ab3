/*
 * Builds object pools that create instances on demand when empty and mark each pooled object as
 * handed out or released. createPool wraps a synchronized pool of the given size in LoggingPool
 * with a reset step that does nothing. acquire takes a pooled instance or makes one with the
 * factory, and release marks the instance, resets it and returns it to the inner pool. Marking
 * casts each Poolable's state to StateVerifier.DefaultStateVerifier, so a Poolable's getPoolState
 * must return that type or a ClassCastException follows.
 */
package app.stream.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, Factory<T> factory) {
        // The double cast lets the one shared Resetter<Object> stand in for Resetter<T>; its reset
        // ignores its argument, so the type makes no difference.
        return new LoggingPool<T>(new Pools.SynchronizedPool<T>(size), factory,
                (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
    }

    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) { }
    };

    public static final class LoggingPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public LoggingPool(Pools.Pool<T> pool, Factory<T> factory,
                Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                // An empty pool is not an error: a fresh instance is made on every such call, and
                // verbose logging records its class.
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // isReleased is false while an instance is handed out and true once it is released.
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getPoolState()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getPoolState()).isReleased = true;
            }
            resetter.reset(instance);
            // Returns the inner pool's answer. With SynchronizedPool this is false when the pool
            // is full, and the instance is then dropped even though it was already marked released
            // and reset.
            return pool.release(instance);
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Poolable {
        StateVerifier getPoolState();
    }

}
