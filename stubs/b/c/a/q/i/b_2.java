// Stand-in for the image loader's transition (obfuscated name b_2): passed along and ignored.
package b.c.a.q.i;

public interface b_2<R> {
}
