/* Stand-in for an analytics SDK internal (not in the tree): the parameters the client is initialized with, their extras bundle. */
package config;

import android.os.Bundle;

public final class InitParams {
    public final Bundle extras;

    public InitParams(Bundle extras) {
        this.extras = extras;
    }
}
