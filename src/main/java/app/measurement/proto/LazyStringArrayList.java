/*
 * List of strings that may hold each element as a String, a ByteString or a byte array, and
 * decodes it to a String on demand. get decodes the element and writes the String back into the
 * backing list when the bytes are valid UTF-8, so later reads return the stored String; getRaw
 * returns the stored form unchanged. Every mutator first calls ensureMutable, and all except set
 * bump modCount. Removed and replaced elements are converted with asString before they are
 * returned.
 */
package app.measurement.proto;

import com.google.protobuf.ByteString;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtobufList implements RandomAccess, LazyStringList {
    public final List<Object> list;

    /**
     * Anything that is neither a String nor a ByteString is cast to byte[], so any other type
     * throws ClassCastException.
     */
    public static String asString(Object object) {
        if (object instanceof String) {
            return (String) object;
        } else if (object instanceof ByteString) {
            ByteString string = (ByteString) object;
            Charset charset = Internal.UTF_8;
            return string.size() == 0 ? "" : string.toString(charset);
        } else {
            byte[] bytes = (byte[])object;
            return new String(bytes, Internal.UTF_8);
        }
    }

    // Decodes the stored element and caches the string when the bytes are valid UTF-8.
    @Override
    public final String get(int i) {
        String str;
        Charset charset;
        Object o = this.list.get(i);
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            ByteString byteString = (ByteString) o;
            charset = Internal.UTF_8;
            str = byteString.size() == 0 ? "" : byteString.toString(charset);
            // Invalid bytes decode with replacement characters, so that String is not stored back;
            // the raw form stays and is decoded again on each get.
            if (byteString.isValidUtf8()) {
                this.list.set(i, str);
            }
            return str;
        } else {
            byte[] bytes = (byte[]) o;
            str = new String(bytes, Internal.UTF_8);
            if (Utf8.INSTANCE.isValidUtf8(bytes, 0, bytes.length)) {
                this.list.set(i, str);
            }
            return str;
        }
    }


    @Override
    public final Object getRaw(int index) {
        return this.list.get(index);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final LazyStringList mutableCopy() {
        return (LazyStringList) (this.isMutable ? new UnmodifiableLazyStringArrayList((LazyStringList) this) : this);
    }

    @Override
    public final MutableList mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size is rejected, so size 3 with capacity 2 throws
        // IllegalArgumentException. The copy shares the element objects but not the backing list.
        if (capacity < this.size()) {
            throw new IllegalArgumentException();
        } else {
            ArrayList<Object> copy = new ArrayList<>(capacity);
            copy.addAll(this.list);
            return new LazyStringArrayList(copy);
        }
    }

    @Override
    public final List<?> asUnmodifiableList() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final void add(int i, Object o) {
        // The cast makes a non-String element fail with ClassCastException before the list is
        // touched; raw bytes go through addByteString instead.
        String str = (String) o;
        this.ensureMutable();
        this.list.add(i, str);
        ++this.modCount;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        this.ensureMutable();
        // A LazyStringList is swapped for its unmodifiable view of raw elements, so ByteStrings
        // and byte arrays are copied in their stored form rather than decoded through get.
        if (collection instanceof LazyStringList) {
            collection = ((LazyStringList) collection).asUnmodifiableList();
        }

        boolean added = this.list.addAll(i, collection);
        ++this.modCount;
        return added;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return this.addAll(this.size(), collection);
    }

    @Override
    public final void addByteString(ByteString byteString) {
        this.ensureMutable();
        this.list.add(byteString);
        ++this.modCount;
    }

    @Override
    public final void clear() {
        this.ensureMutable();
        this.list.clear();
        ++this.modCount;
    }

    @Override
    public final Object remove(int i) {
        this.ensureMutable();
        Object removed = this.list.remove(i);
        ++this.modCount;
        // The removed raw element is converted so that callers always receive a String.
        return asString(removed);
    }

    @Override
    public final Object set(int i, Object o) {
        String str = (String) o;
        this.ensureMutable();
        return asString(this.list.set(i, str));
    }

    static {
        (new LazyStringArrayList(10)).isMutable = false;
    }

    public LazyStringArrayList() {
        this(10);
    }

    public LazyStringArrayList(int capacity) {
        super();
        ArrayList<Object> backing = new ArrayList<>(capacity);
        this.list = (List<Object>) backing;
    }

    public LazyStringArrayList(ArrayList<Object> list) {
        // Adopts the given list as its backing store without copying; mutableCopyWithCapacity
        // relies on this to hand over its fresh copy.
        this.list = list;
    }
}
