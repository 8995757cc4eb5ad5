/* Stand-in for the shrunk protobuf-lite Internal: the shared frozen empty list and the UTF-8 charset. */
package app.measurement.proto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Internal
{
    public static final MutableList<Object> EMPTY_LIST = ProtoLists.INSTANCE;
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Internal()
    {
    }
}
