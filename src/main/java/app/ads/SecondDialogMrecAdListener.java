/*
 * Handles AppLovin MAX callbacks for the MREC inside SecondActivity's exit dialog. It reads
 * dialogMrecContainer and dialogMrecAd from the activity, and SecondActivity assigns both before
 * calling loadAd. A load shows the container, and a load or display failure requests a fresh ad on
 * dialogMrecAd.
 */
package app.ads;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.renrolor.allmixersocialapp.SecondActivity;

/**
 * Drives the MREC inside the SecondActivity dialog: its container is shown only after a successful
 * load, and failures request another ad.
 */
public class SecondDialogMrecAdListener implements MaxAdViewAdListener {
    public final SecondActivity activity;

    public SecondDialogMrecAdListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // The dialog need not be showing, because the container sits in the dialog's own view
        // tree, so the ad is already in place when Back opens it.
        activity.dialogMrecContainer.setVisibility(View.VISIBLE);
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
        // Reloads at once after a failure, with no delay or attempt limit.
        activity.dialogMrecAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        activity.dialogMrecAd.loadAd();
    }

    @Override
    public void onAdExpanded(final MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
    }

}
