/*
 * Publishes a given interstitial ad to the shared AdHolder once it has loaded, so other code can
 * reach it through AdHolder.instance. The ad is passed in at construction and kept in a final
 * field. Every callback except onAdLoaded is empty, so load and display failures cause no retry
 * from here.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.renrolor.allmixersocialapp.EntertenmentActivity;

public class EntertenmentInterstitialAdListener implements MaxAdViewAdListener {
    public final MaxInterstitialAd interstitialAd;

    public EntertenmentInterstitialAdListener(EntertenmentActivity context, final MaxInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    /**
     * This overwrites whatever ad AdHolder held before, so the last listener to report a load
     * decides which ad is shared.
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
