/*
 * A single public, mutable callback slot that starts null. The raw List in onResult carries no
 * element type.
 */
package app.dialog;

import java.util.List;

/**
 * Holds the callback that a DeferredCallback hands its items, flag and tag to when it runs.
 */
public class AdManager {

    public Callback callback;

    public interface Callback {
        void onResult(List items, boolean flag, String tag);
    }
}
