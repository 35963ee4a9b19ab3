package app.stream.pool;

import static org.junit.Assert.*;

import a.h.k.b_2;
import b.c.a.s.k.d_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    static class Item implements FactoryPools.Poolable {
        final d_2.b_2 state = new d_2.b_2();

        public d_2 getPoolState() {
            return state;
        }
    }

    @Test
    public void emptyPoolCreatesAndReleasedItemComesBack() {
        b_2<Item> pool = FactoryPools.createPool(1, Item::new);
        Item item = pool.b();
        assertNotNull(item);
        assertTrue(pool.a(item));
        assertTrue(item.state.a);
        assertSame(item, pool.b());
        assertFalse(item.state.a);
    }
}
