/* Stand-in for protobuf-lite's AbstractProtobufList under the name LazyStringArrayList extends: ProtobufList. */
package app.measurement.proto;

public abstract class AbstractProtobufList<E> extends ProtobufList<E>
{
}
