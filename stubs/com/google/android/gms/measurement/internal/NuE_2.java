/* Stand-in for the analytics SDK's shrunk proto utilities: a bit set as the list of its 64-bit words. */
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class NuE_2
{
    private NuE_2()
    {
    }

    public static List<Long> PRN(BitSet bits)
    {
        List<Long> words = new ArrayList<>();
        for (long word : bits.toLongArray()) {
            words.add(word);
        }
        return words;
    }
}
