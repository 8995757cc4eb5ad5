package app.ads;

/**
 * Callback to be invoked when an ad reports a click.
 */
public interface AdClickListener {
  /**
   * Takes no arguments, so no details of the click reach the listener.
   */
  void onAdClicked();
}
