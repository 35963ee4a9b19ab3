package app.stream;

// Null-safe equality: true when both are null or a equals b.
public final class j {

    public static boolean c(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
