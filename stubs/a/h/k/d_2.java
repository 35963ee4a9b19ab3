// Stand-in for androidx.core's Pools.SynchronizedPool (obfuscated name d_2): hands on to the real one.
package a.h.k;

import androidx.core.util.Pools;

public class d_2<T> extends Pools.SynchronizedPool<T> implements b_2<T> {

    public d_2(int size) {
        super(size);
    }

    @Override
    public T b() {
        return acquire();
    }

    @Override
    public boolean a(T instance) {
        return release(instance);
    }
}
