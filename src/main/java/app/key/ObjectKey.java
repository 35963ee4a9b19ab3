package app.key;

import b.b.a.a_2;
import b.c.a.m.m;

import java.security.MessageDigest;

public final class ObjectKey implements m {

    public final Object object;

    public ObjectKey(Object object) {
        // Null is rejected here, so equals, hashCode and toString can use object without checks.
        a_2.l(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // The digest is built from toString, so objects that are equal should also print the same.
        messageDigest.update(object.toString().getBytes(m.a));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }
}
