/*
 * Connects banner ad events to a SecondActivity. On load, the activity's banner container is set
 * visible. On a failed load or a failed display, the activity's bannerAd is asked to load again
 * immediately. Other events have empty handlers.
 */
package app.ads;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.renrolor.allmixersocialapp.SecondActivity;

public class SecondBannerAdListener implements MaxAdViewAdListener {
    public final SecondActivity activity;

    public SecondBannerAdListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        activity.bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // The reload is issued from inside the failure callback, with no wait between attempts.
        activity.bannerAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        activity.bannerAd.loadAd();
    }

    @Override
    public void onAdExpanded(final MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
    }

}
