/* Stand-in for a shrunk Google ads-SDK internal: an immutable list (cOC copies one); nuF iterates over nothing. */
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ql<E> extends AbstractList<E> {
    /** An iterator over nothing. */
    public static final app.ads.ReadOnlyIterator<Object> nuF = new app.ads.ReadOnlyIterator<Object>() {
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

    private ql(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    public static <E> ql<E> cOC(Collection<? extends E> items) {
        return new ql<>(items);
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
