package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.renrolor.allmixersocialapp.CommonActivity;
import com.renrolor.allmixersocialapp.EntertenmentActivity;
import com.renrolor.allmixersocialapp.MainActivity;
import com.renrolor.allmixersocialapp.ShopingActivity;
import com.safedk.android.utils.Logger;

import java.util.concurrent.TimeUnit;

/**
 * Shared interstitial listener: it records each loaded ad in AdHolder, retries failed loads with
 * growing delays, and opens the screen chosen by selectedIndex when the ad closes.
 */
public class CommonInterstitialAdListener implements MaxAdListener {
    public final CommonActivity activity;

    public CommonInterstitialAdListener(CommonActivity activity) {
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
        // Overwrites the process-wide holder, so it always holds the ad from the latest successful
        // load.
        AdHolder.instance.interstitialAd = activity.interstitialAd;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load. Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        activity.retryAttempt++;
        // Delay is 2^min(6, retryAttempt) seconds: 2 s after the first failure, 4 s after the
        // second, capped at 64 s from the sixth on.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long)Math.pow( 2, Math.min( 6, activity.retryAttempt ) ) );

        // new Handler() uses the calling thread's Looper, so the retry runs on that thread.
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
        // fallbackFlag is set to 1 after the first close, so navigation happens only once; later
        // closes only reload. A selectedIndex outside 1 to 3 opens nothing but still sets the
        // flag.
        if(activity.fallbackFlag == 0){
            if(activity.selectedIndex == 1){
                Intent intent = new Intent(activity, MainActivity.class);
                safeStartActivity(activity, intent);
            }else if(activity.selectedIndex == 2){
                Intent intent = new Intent(activity, ShopingActivity.class);
                safeStartActivity(activity, intent);
            }else if(activity.selectedIndex == 3){
                Intent intent = new Intent(activity, EntertenmentActivity.class);
                safeStartActivity(activity, intent);
            }
            activity.fallbackFlag = 1;
        }
        // Interstitial ad is hidden. Pre-load the next ad.
        activity.interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // Interstitial ad failed to display. Load the next ad.
        activity.interstitialAd.loadAd();
    }
}
