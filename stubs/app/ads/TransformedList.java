/* Stand-in for an ads SDK internal (not in the tree): a read-only view of a list through a mapper. */
package app.ads;

import java.util.AbstractList;
import java.util.List;

public class TransformedList<A, B> extends AbstractList<B> {
    private final List<A> list;
    private final Mapper<A, B> mapper;

    public TransformedList(List<A> list, Mapper<A, B> mapper) {
        this.list = list;
        this.mapper = mapper;
    }

    @Override
    public B get(int index) {
        return mapper.apply(list.get(index));
    }

    @Override
    public int size() {
        return list.size();
    }
}
