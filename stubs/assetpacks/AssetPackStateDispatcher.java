/* Stand-in for an asset-pack internal (not in the tree): hands asset pack states to its listeners. */
package assetpacks;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AssetPackStateDispatcher {
    /** Hears asset pack states. */
    public interface StateListener {
        void onStateUpdate(AssetPackState state);
    }

    public final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    public void dispatch(AssetPackState state) {
        for (StateListener listener : listeners) {
            listener.onStateUpdate(state);
        }
    }
}
