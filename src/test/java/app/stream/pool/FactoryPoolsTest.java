/*
 * Checks a pool of capacity one from FactoryPools. Acquire on an empty pool creates an item
 * through the factory, release keeps it and sets its released flag, and the next acquire returns
 * that same item with the flag cleared.
 */
package app.stream.pool;

import static org.junit.Assert.*;

import androidx.core.util.Pools;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    static class Item implements FactoryPools.Poolable {
        final StateVerifier.DefaultStateVerifier state = new StateVerifier.DefaultStateVerifier();

        public StateVerifier getPoolState() {
            return state;
        }
    }

    @Test
    public void emptyPoolCreatesAndReleasedItemComesBack() {
        Pools.Pool<Item> pool = FactoryPools.createPool(1, Item::new);
        Item item = pool.acquire();
        assertNotNull(item);
        assertTrue(pool.release(item));
        assertTrue(item.state.isReleased);
        assertSame(item, pool.acquire());
        assertFalse(item.state.isReleased);
    }
}
