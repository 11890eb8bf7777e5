/*
 * Static singleton sharing the current interstitial ad and an attempt counter.
 */
package app.ads;

import com.applovin.mediation.ads.MaxInterstitialAd;

public class AdHolder {
    public static final AdHolder instance = new AdHolder();
    public MaxInterstitialAd interstitialAd;
    public int attemptCount = 0;
}
