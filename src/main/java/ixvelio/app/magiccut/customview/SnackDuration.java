package ixvelio.app.magiccut.customview;

/** How long a snack message stays before it dismisses itself. */
public enum SnackDuration {
  /**
   * 3000 ms, that is three seconds.
   */
  MEDIUM(3000L);

  public final long millis;

  SnackDuration(long millis) {
    this.millis = millis;
  }
}
