/* Stand-in for a shrunk Google Play services internal: copies a stream into another, closing both when asked. */
package com.google.android.gms.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AUZ_2 {
    public static long aux(InputStream in, OutputStream out, boolean close, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long total = 0;
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
        } finally {
            if (close) {
                in.close();
                out.close();
            }
        }
        return total;
    }
}
