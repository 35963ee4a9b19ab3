package app.stream.pool;

import android.util.Log;

import a.h.k.b_2;
import a.h.k.d_2;

public final class FactoryPools {

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> b_2<T> createPool(int size, Factory<T> factory) {
        return new LoggingPool<T>(new d_2<T>(size), factory,
                (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
    }

    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) { }
    };

    public static final class LoggingPool<T> implements b_2<T> {
        public final b_2<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public LoggingPool(b_2<T> pool, Factory<T> factory,
                Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T b() {
            // A null from the pool means it has nothing to hand out.
            T result = pool.b();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Flag a is false while an instance is handed out and true once it is released.
            if (result instanceof Poolable) {
                ((b.c.a.s.k.d_2.b_2) ((Poolable) result).getPoolState()).a = false;
            }
            return result;
        }

        @Override
        public boolean a(T instance) {
            if (instance instanceof Poolable) {
                ((b.c.a.s.k.d_2.b_2) ((Poolable) instance).getPoolState()).a = true;
            }
            // The instance is reset before it goes back. The pool's return value tells whether it
            // was kept.
            resetter.reset(instance);
            return pool.a(instance);
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Poolable {
        b.c.a.s.k.d_2 getPoolState();
    }

}
