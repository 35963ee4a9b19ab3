// Stand-in for androidx.core's Pools.Pool (obfuscated name b_2): b takes an instance, a gives it back.
package a.h.k;

public interface b_2<T> {
    T b();

    boolean a(T instance);
}
