/*
 * Map key that pairs an object with a number. Equality compares the object by identity and the
 * number by value, and the hash combines the object's identity hash with the number to match.
 */
package app.measurement.proto;

public final class ExtensionKey {
    public final Object object;
    public final int number;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ExtensionKey)) {
            return false;
        } else {
            ExtensionKey other = (ExtensionKey) obj;
            return this.object == other.object && this.number == other.number;
        }
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.object) * '\uffff' + this.number;
    }

    public ExtensionKey(Object object, int number) {
        this.object = object;
        this.number = number;
    }
}
