/* Stand-in for a shrunk Google ads-SDK internal: argument, state, index and null checks. */
package com.google.android.gms.internal.ads;

public final class po {
    /** Checks that index is within [0, size). */
    public static int AuN(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }

    public static <T> T AUF(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void aUx(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void auX(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void AUK(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
