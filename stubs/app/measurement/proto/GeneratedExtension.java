/* Stand-in for the shrunk protobuf-lite GeneratedMessageLite.GeneratedExtension: an extension of a message by number. */
package app.measurement.proto;

public final class GeneratedExtension<C, T>
{
    /**
     * Protobuf's version also holds a default value and descriptor.
     */
    public final C containingTypeDefaultInstance;
    public final int number;

    public GeneratedExtension(C containingTypeDefaultInstance, int number)
    {
        this.containingTypeDefaultInstance = containingTypeDefaultInstance;
        this.number = number;
    }
}
