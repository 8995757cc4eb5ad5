/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class Link extends FieldlessMessage<Link, Link.Builder>
{
    private static final Link DEFAULT_INSTANCE = new Link();

    static {
        AbstractMessage.registerDefaultInstance(Link.class, DEFAULT_INSTANCE);
    }

    public static Link getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Link.Builder makeBuilder()
    {
        return new Builder();
    }

    public static final class Builder extends MessageBuilder<Link, Builder>
    {
        public Builder()
        {
            super(DEFAULT_INSTANCE);
        }
    }
}
