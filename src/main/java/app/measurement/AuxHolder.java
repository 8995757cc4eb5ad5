/*
 * Wraps a single immutable string that is set once at construction.
 */
package app.measurement;

public final class AuxHolder {
    public final String value;

    public AuxHolder(String v) {
        this.value = v;
    }
}
