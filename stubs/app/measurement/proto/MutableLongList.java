/* Stand-in for the shrunk protobuf-lite Internal.LongList: a freezable list of longs. */
package app.measurement.proto;

/**
 * Declares none of getLong, addLong or setLong, unlike protobuf's Internal.LongList.
 */
public interface MutableLongList extends MutableList<Long>
{
}
