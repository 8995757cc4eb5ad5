/*
 * Exercises the proto package's runtime helpers directly. These are a string list that holds
 * either strings or UTF-8 bytes and can be frozen, and the extension registry and its keys. The
 * rest are a byte iterator over a ByteString, an iterator that chains two sources into StringValue
 * items, an always-empty optional and the surrogate error message.
 */
package app.measurement.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class ProtoRuntimeTest {

    @Test
    public void lazyStringListDecodesAndFreezes() {
        LazyStringArrayList list = new LazyStringArrayList();
        list.add(0, "a");
        // The second entry is stored as UTF-8 bytes, and get decodes them into "bé" when read.
        list.addByteString(ByteString.copyFromUtf8("b\u00e9"));
        list.addAll(Arrays.asList(new Object[] {"c"}));
        assertEquals("b\u00e9", list.get(1));
        // getRaw must return a String here, since a ByteString would not equal "bé"; the earlier
        // get left the decoded string in the slot.
        assertEquals("b\u00e9", list.getRaw(1));
        assertEquals("a", list.remove(0));
        assertEquals(2, list.size());

        // The copy is taken before freezing, so it stays mutable and holds its own entries.
        LazyStringArrayList copy = (LazyStringArrayList) list.mutableCopyWithCapacity(5);
        list.makeImmutable();
        try {
            list.add(0, "d");
            fail("a frozen list took an element");
        } catch (UnsupportedOperationException expected) {
        }
        copy.set(0, "e");
        assertEquals("e", copy.get(0));
        // Setting the copy's first entry leaves the frozen list's first entry unchanged; that
        // entry is "bé" now that "a" was removed.
        assertEquals("b\u00e9", list.get(0));
    }

    @Test
    public void extensionsIteratorsAndErrors() {
        assertSame(ExtensionRegistry.getGeneratedInstance(), ExtensionRegistry.getGeneratedInstance());
        assertEquals(0, ExtensionRegistry.getGeneratedInstance().extensionsByKey.size());
        Object owner = new Object();
        // Keys are equal when they share the same owner object and number; a different owner with
        // the same number gives a different key.
        assertEquals(new ExtensionKey(owner, 3), new ExtensionKey(owner, 3));
        assertEquals(new ExtensionKey(owner, 3).hashCode(), new ExtensionKey(owner, 3).hashCode());
        assertNotEquals(new ExtensionKey(owner, 3), new ExtensionKey(new Object(), 3));

        ByteIterator bytes = new ByteIterator(ByteString.copyFrom("ab", StandardCharsets.UTF_8));
        // nextByte returns the primitive byte, while next returns a boxed value, cast back to byte
        // for the comparison.
        assertEquals('a', bytes.nextByte());
        assertEquals((byte) 'b', (byte) bytes.next());
        assertFalse(bytes.hasNext());
        try {
            // Past the last byte, nextByte throws NoSuchElementException instead of returning a
            // value.
            bytes.nextByte();
            fail();
        } catch (NoSuchElementException expected) {
        }

        List<Object> items = new ArrayList<>();
        // Items of the first iterator come first, each wrapped in a StringValue of its text, so
        // the ints 1 and 2 become "1" and "2", followed by "x".
        new ConcatStringIterator(Arrays.asList(1, 2).iterator(), Arrays.asList("x").iterator()).forEachRemaining(items::add);
        assertEquals(Arrays.asList(new StringValue("1"), new StringValue("2"), new StringValue("x")), items);

        assertFalse(AbsentOptional.INSTANCE.isPresent());
        try {
            AbsentOptional.INSTANCE.get();
            fail();
        } catch (IllegalStateException expected) {
        }
        // The message names the index of the lone surrogate and the string's length.
        assertEquals("Unpaired surrogate at index 5 of 10", new UnpairedSurrogateException(5, 10).getMessage());
    }
}
