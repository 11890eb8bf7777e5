/*
 * Stores a loaded interstitial in the shared AdHolder singleton so it can be reached from
 * elsewhere. The ad comes in through the constructor and is kept in a final field. Only onAdLoaded
 * acts, and failures are not retried here.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.renrolor.allmixersocialapp.MainActivity;

public class MainInterstitialAdListener implements MaxAdViewAdListener {
    public final MaxInterstitialAd interstitialAd;

    public MainInterstitialAdListener(MainActivity context, final MaxInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    /**
     * This assigns without checking, so each load replaces whatever ad AdHolder held, including
     * one set by another screen's listener.
     */
    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        // Interstitial ad is ready to be shown.
        AdHolder.instance.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {

    }

    @Override
    public void onAdDisplayed(final MaxAd ad) { }

    @Override
    public void onAdClicked(final MaxAd ad) {
    }

    @Override
    public void onAdHidden(final MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

    }

    @Override
    public void onAdExpanded(final MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
    }

}
