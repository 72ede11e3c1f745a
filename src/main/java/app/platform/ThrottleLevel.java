package app.platform;

/** Reason the background blur was throttled. */
public enum ThrottleLevel {
  /**
   * SLOW is raised by BackgroundBlurProcessor when frame times stay over budget.
   */
  THERMAL("thermal"),
  SLOW("slow");

  public final String label;

  private ThrottleLevel(String label) {
    this.label = label;
  }
}
