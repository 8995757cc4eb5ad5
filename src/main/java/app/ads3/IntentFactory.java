/*
 * Prints a caught exception's stack trace and returns a bare intent for the given action.
 */
package app.ads3;

import android.content.Intent;

/**
 * The start of the fallback that follows a failed Custom Tabs launch.
 */
public class IntentFactory {
    public static Intent printAndCreateIntent(Exception e, String action) {
        e.printStackTrace();
        return new Intent(action);
    }
}
