/*
 * Immutable holder pairing a source window with start and end positions, stored without any
 * checks.
 */
package app.ads;

public final class ClippingRange {

  public final SourceWindow window;

  public final long startUs;

  public final long endUs;

  public ClippingRange(SourceWindow window, long startUs, long endUs) {
    this.window = window;
    this.startUs = startUs;
    this.endUs = endUs;
  }
}
