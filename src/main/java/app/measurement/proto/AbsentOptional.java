/*
 * Represents an Optional with no value: isPresent is false, get throws IllegalStateException, and
 * a shared INSTANCE is exposed.
 */
package app.measurement.proto;

import javax.annotation.CheckForNull;

public final class AbsentOptional<T> extends Optional<T> {
    @Override
    public final boolean isPresent() {
        return false;
    }

    @Override
    public final boolean equals(@CheckForNull Object other) {
        // Equality is by identity, so only the very same object counts as equal.
        return other == this;
    }

    @Override
    public final int hashCode() {
        return 2040732332;
    }

    @Override
    public final T get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public final String toString() {
        return "Optional.absent()";
    }

    public static final AbsentOptional<Object> INSTANCE = new AbsentOptional();
}
