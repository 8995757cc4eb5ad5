/* Stand-in for the shrunk generated builder of BundleBatch. */
package app.measurement.proto;

import java.util.List;

public final class BundleBatchBuilder extends MessageBuilder<BundleBatch, BundleBatchBuilder>
{
    public BundleBatchBuilder()
    {
        super(BundleBatch.getDefaultInstance());
    }

    public List<EventBundle> getBundleList()
    {
        return message.getBundleList();
    }

    public int getBundleCount()
    {
        return message.getBundleCount();
    }

    public EventBundle getBundle(int index)
    {
        return message.getBundle(index);
    }

    public BundleBatchBuilder setBundle(int index, EventBundle value)
    {
        BundleBatch.setBundle(edit(), index, value);
        return this;
    }

    public BundleBatchBuilder addBundle(EventBundle value)
    {
        BundleBatch.addBundle(edit(), value);
        return this;
    }

    public BundleBatchBuilder addAllBundle(Iterable<? extends EventBundle> values)
    {
        BundleBatch.addAllBundle(edit(), values);
        return this;
    }

    public BundleBatchBuilder removeBundle(int index)
    {
        BundleBatch.removeBundle(edit(), index);
        return this;
    }

    public BundleBatchBuilder clearBundle()
    {
        BundleBatch.clearBundle(edit());
        return this;
    }

    public BundleBatchBuilder addBundle(BundleBuilder bundle)
    {
        return addBundle(bundle.build());
    }

    public EventBundle getFirstBundle()
    {
        return getBundle(0);
    }
}
