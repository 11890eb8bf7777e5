/*
 * Drives a MainActivity's banner from its ad events. After a load, the activity's banner container
 * becomes visible. A failed load or failed display triggers another loadAd on the activity's
 * bannerAd right away. Expand, collapse, click, display and hide events are ignored.
 */
package app.ads;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.renrolor.allmixersocialapp.MainActivity;

public class MainBannerAdListener implements MaxAdViewAdListener {
    public final MainActivity activity;

    public MainBannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // Nothing here sets the container back to hidden, so it stays visible after later
        // failures.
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
