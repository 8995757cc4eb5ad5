/*
 * Single-method callback, generic in its source type, receiving a source and selection flags.
 */
package app.ads;

public interface TrackSelectionCallback<Source> {

  void onTrackSelection(Source source, SelectionFlags updatedParameters);
}
