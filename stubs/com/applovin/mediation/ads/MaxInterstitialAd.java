// Stand-in for AppLovin MAX's interstitial, which can't be had here. loadAd answers onAdLoaded
// about a second later, and the ad is then ready; showAd on a ready ad answers onAdDisplayed and
// onAdHidden (the stand-in's ad closes at once), and the ad is not ready until the next load.
// Each answer comes on the main thread and goes to the listener set when it is delivered.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MaxAd ad = new MaxAd() { };
    private MaxAdListener listener;
    private boolean ready;

    /**
     * Both arguments are ignored; the real interstitial loads from the named ad unit.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * A load never fails, so onAdLoadFailed never comes from this stub.
     */
    public void loadAd() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        }, MaxAdView.LOAD_MILLIS);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                    listener.onAdHidden(ad);
                }
            }
        });
    }
}
