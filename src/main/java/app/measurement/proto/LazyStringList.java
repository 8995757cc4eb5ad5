/*
 * List that can keep elements raw, append ByteStrings, and expose copies or an unmodifiable raw
 * view.
 */
package app.measurement.proto;

import com.google.protobuf.ByteString;
import java.util.List;

public interface LazyStringList extends List {
    Object getRaw(int index);

    void addByteString(ByteString byteString);

    LazyStringList mutableCopy();

    List<?> asUnmodifiableList();
}
