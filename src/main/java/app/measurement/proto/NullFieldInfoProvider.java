/*
 * FieldInfoProvider in which every method throws a NullPointerException, through throw null,
 * instead of returning.
 */
package app.measurement.proto;

public final class NullFieldInfoProvider implements FieldInfoProvider
{
    @Override
    public final boolean isProto2()
    {
        throw null;
    }

    @Override
    public final int getSyntax()
    {
        throw null;
    }

    @Override
    public final MessageInfo getMessageInfo()
    {
        throw null;
    }
}
