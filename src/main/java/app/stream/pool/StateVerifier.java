/*
 * Holds a flag for each pooled instance; it is volatile, so a release on one thread is seen by the
 * thread that next acquires.
 */
package app.stream.pool;

// The pool state of a Poolable: DefaultStateVerifier's isReleased is true while the instance is back in its pool.
public abstract class StateVerifier {

    public static class DefaultStateVerifier extends StateVerifier {
        public volatile boolean isReleased;
    }
}
