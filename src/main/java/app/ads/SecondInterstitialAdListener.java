package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.renrolor.allmixersocialapp.CommonActivity;
import com.renrolor.allmixersocialapp.SecondActivity;
import com.safedk.android.utils.Logger;

import java.util.concurrent.TimeUnit;

/**
 * Interstitial listener for SecondActivity: it stores loaded ads in AdHolder, retries failed loads
 * with a capped backoff, and opens CommonActivity whenever the ad closes.
 */
public class SecondInterstitialAdListener implements MaxAdListener {
    public final SecondActivity activity;

    public SecondInterstitialAdListener(SecondActivity activity) {
        this.activity = activity;
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        // Interstitial ad is ready to be shown.
        // Reset retry attempt
        activity.retryAttempt = 0;
        // Overwrites the process-wide holder with the latest loaded ad.
        AdHolder.instance.interstitialAd = activity.interstitialAd;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load. Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        activity.retryAttempt++;
        // 2^min(6, retryAttempt) seconds: 2 s after the first failure, 4 s after the second, 64 s
        // from the sixth on. onAdLoaded resets the count to 0.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long)Math.pow( 2, Math.min( 6, activity.retryAttempt ) ) );

        new Handler().postDelayed(new Runnable(){
            public void run(){
                activity.interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // There is no one-shot flag here: every close starts CommonActivity, and this activity is
        // not finished.
        Intent intent = new Intent(activity, CommonActivity.class);
        safeStartActivity(activity, intent);
        // Interstitial ad is hidden. Pre-load the next ad.
        activity.interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // Interstitial ad failed to display. Load the next ad.
        activity.interstitialAd.loadAd();
    }
}
