/*
 * Checks that ObjectKey rejects a null object with NullPointerException, and that two keys built
 * from equal strings are equal and feed identical bytes into a SHA-256 digest.
 */
package app.key;

import static org.junit.Assert.*;

import java.security.MessageDigest;
import org.junit.Test;

public class ObjectKeyTest {

    @Test
    public void refusesNullAndEqualKeysDigestAlike() throws Exception {
        assertThrows(NullPointerException.class, () -> new ObjectKey(null));
        ObjectKey key = new ObjectKey("a.png");
        ObjectKey same = new ObjectKey("a.png");
        assertEquals(key, same);
        assertArrayEquals(digest(key), digest(same));
    }

    private static byte[] digest(ObjectKey key) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(md);
        return md.digest();
    }
}
