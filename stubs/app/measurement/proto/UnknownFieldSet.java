/* Stand-in for the shrunk protobuf-lite UnknownFieldSetLite: parsing drops unknown fields, so only the empty set exists. */
package app.measurement.proto;

public final class UnknownFieldSet
{
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet();

    private UnknownFieldSet()
    {
    }
}
