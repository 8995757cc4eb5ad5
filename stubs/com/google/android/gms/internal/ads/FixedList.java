/* Stand-in for a shrunk Google ads-SDK internal: an immutable list (copyOf copies one); EMPTY_ITERATOR iterates over nothing. */
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FixedList<E> extends AbstractList<E> {
    /** An iterator over nothing. */
    public static final app.ads.ReadOnlyIterator<Object> EMPTY_ITERATOR = new app.ads.ReadOnlyIterator<Object>() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new java.util.NoSuchElementException();
        }
    };

    private final List<E> items;

    private FixedList(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    public static <E> FixedList<E> copyOf(Collection<? extends E> items) {
        return new FixedList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
