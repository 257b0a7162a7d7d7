/*
 * Immutable holder of three ad flags: ads enabled, debug mode and test mode. The flags come either
 * from a Builder or are copied from an eq4, whose n, o and p fields map to them in that order.
 * There are no setters, so the values never change after construction.
 */
package garteto;

public final class AdOptions {

  private final boolean adsEnabled;
  private final boolean debugMode;
  private final boolean testMode;

  /** Initializes the options. */
  private AdOptions(Builder builder) {
    adsEnabled = builder.adsEnabled;
    debugMode = builder.debugMode;
    testMode = builder.testMode;
  }

  public AdOptions(eq4 source) {
    adsEnabled = source.n;
    debugMode = source.o;
    testMode = source.p;
  }

  public boolean isTestMode() {
    return testMode;
  }

  public boolean isDebugMode() {
    return debugMode;
  }

  public boolean isAdsEnabled() {
    return adsEnabled;
  }

  /** Builder for an {@link AdOptions} object. */
  public static final class Builder {

    /**
     * Defaults are ads on, debug off and test off. Only the ads flag has a setter, so build()
     * always yields debug and test off.
     */
    private boolean adsEnabled = true;
    private boolean debugMode = false;
    private boolean testMode = false;

    public Builder() {}

    public Builder setAdsEnabled(boolean adsEnabled) {
      this.adsEnabled = adsEnabled;
      return this;
    }

    /** Builds an options object with the specified setting values. */
    public AdOptions build() {
      return new AdOptions(this);
    }
  }
}
