/*
 * Handles AppLovin MAX callbacks for the MREC view owned by CommonActivity. It keeps no state of
 * its own and reads both the container and mrecAdView from the activity, so those fields must be
 * assigned before the view starts loading. A load shows the container, and a load or display
 * failure calls loadAd again.
 */
package app.ads;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.renrolor.allmixersocialapp.CommonActivity;

/**
 * Drives the MREC slot: the container is shown only after a load succeeds, and any load or display
 * failure requests a new ad.
 */
public class CommonMrecAdListener implements MaxAdViewAdListener {
    public final CommonActivity activity;

    public CommonMrecAdListener(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // The container stays as the activity set it until the first successful load, and any
        // later load sets VISIBLE again, which leaves a visible container unchanged.
        activity.mrecContainer.setVisibility(View.VISIBLE);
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
        // Reloads at once, with no delay and no attempt limit, unlike the interstitial backoff.
        activity.mrecAdView.loadAd();
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // A display failure takes the same immediate reload path as a load failure.
        activity.mrecAdView.loadAd();
    }

    @Override
    public void onAdExpanded(final MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
    }

}
