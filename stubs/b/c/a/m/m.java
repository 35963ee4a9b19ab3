// Stand-in for the image loader's cache key (obfuscated name m): b adds the key to a digest, a is its charset.
package b.c.a.m;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface m {
    Charset a = StandardCharsets.UTF_8;

    void b(MessageDigest messageDigest);
}
