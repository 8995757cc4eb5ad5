/*
 * Chains two iterators, yielding each element of the first, which must be an Integer, as its
 * decimal string, then each String of the second, every one wrapped in a StringValue. next drains
 * the first iterator before touching the second and throws NoSuchElementException when both are
 * exhausted; hasNext checks them in the same order.
 */
package app.measurement.proto;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatStringIterator implements Iterator
{
    public final Iterator intIterator;
    public final Iterator stringIterator;

    public ConcatStringIterator(Iterator iterator, Iterator iterator2)
    {
        this.intIterator = iterator;
        this.stringIterator = iterator2;
    }

    @Override
    public final boolean hasNext()
    {
        if (intIterator.hasNext()) {
            return true;
        }
        return stringIterator.hasNext();
    }

    @Override
    public final Object next()
    {
        if (intIterator.hasNext()) {
            return new StringValue(((Integer) intIterator.next()).toString());
        }

        if (stringIterator.hasNext()) {
            return new StringValue((String) stringIterator.next());
        }

        throw new NoSuchElementException();
    }
}
