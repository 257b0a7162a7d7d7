/*
 * Groups an ad settings object, an ad source and an ad listener as three final fields, each set
 * once by the constructor.
 */
package garteto;

public final class AdComponents {
  public final com.google.android.gms.internal.ads.uo adSettings;
  public final vw2 adSource;
  public final dw2 adListener;

  public AdComponents(
      com.google.android.gms.internal.ads.uo adSettings,
      vw2 adSource,
      dw2 adListener) {
    this.adSettings = adSettings;
    this.adSource = adSource;
    this.adListener = adListener;
  }
}
