/*
 * Pairs a name with a Bundle of extras as two final fields.
 */
package app.ads;

import android.os.Bundle;

public final class NamedBundle {
    public final Bundle extras;
    public final String name;

    public NamedBundle(String name, String value, Bundle bundle) {
        this.name = name;
        this.extras = bundle;
    }
}
