package app.stream;

import com.bumptech.glide.util.Util;

/**
 * Key made of up to three classes and compared by exact class identity. first and second must be
 * non-null, because equals and hashCode call methods on them, while third may be null.
 */
public class MultiClassKey {

    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    /**
     * Leaves all three fields null; first and second must be assigned before the key is compared
     * or hashed.
     */
    public MultiClassKey() {

    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o != null) {
            Class clazz = o.getClass();
            // An exact class match is required, so an instance of a subclass never equals a
            // MultiClassKey.
            if (MultiClassKey.class == clazz) {
                MultiClassKey other = (MultiClassKey) o;
                return first.equals(other.first)
                        && second.equals(other.second)
                        && Util.bothNullOrEqual(third, other.third);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the hashes with the multiplier 31, and a null third adds 0. This matches
        // equals, which treats two null thirds as equal.
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{"
                + "first=" + first
                + ", second=" + second
                + '}';
    }
}
