/*
 * Checks LimitedInputStream against its declared length: 5 declared over 3 real bytes makes
 * readAllBytes throw IOException, while 3 over 3 reads all three. Then checks MultiClassKey
 * equality and hash for three classes with a null third, and that a different third class breaks
 * equality both ways.
 */
package app.stream;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import org.junit.Test;

public class StreamRulesTest {

    @Test
    public void limitedStreamThrowsOnlyOnEarlyEnd() throws IOException {
        assertThrows(IOException.class, () -> new LimitedInputStream(new ByteArrayInputStream(new byte[3]), 5).readAllBytes());
        assertEquals(3, new LimitedInputStream(new ByteArrayInputStream(new byte[3]), 3).readAllBytes().length);
    }

    @Test
    public void multiClassKeysMatchOnAllThreeClasses() {
        MultiClassKey key = new MultiClassKey(String.class, Integer.class, null);
        MultiClassKey same = new MultiClassKey(String.class, Integer.class, null);
        MultiClassKey other = new MultiClassKey(String.class, Integer.class, Long.class);
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertNotEquals(key, other);
        assertNotEquals(other, key);
    }
}
