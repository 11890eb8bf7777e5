// Stand-in for AppLovin MAX's banner and MREC view, which can't be had here: a plain solid box of
// its format's height with the word "Ad". loadAd answers onAdLoaded about a second later on the
// main thread; after destroy nothing answers.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends TextView {
    static final long LOAD_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    /**
     * The ad unit id is ignored, unlike MAX, where it names the unit whose ads are loaded.
     */
    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        boolean banner = format == MaxAdFormat.BANNER;
        setBackgroundColor(banner ? Color.rgb(255, 179, 0) : Color.rgb(69, 90, 100));
        setTextColor(banner ? Color.BLACK : Color.WHITE);
        setMinHeight(Math.round(format.heightDp * context.getResources().getDisplayMetrics().density));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Every load succeeds; onAdLoadFailed is never called, unlike MAX, where a load can fail.
     */
    public void loadAd() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onAdLoaded(new MaxAd() { });
                }
            }
        }, LOAD_MILLIS);
    }

    /** The stand-in's ad never changes, so there is nothing to refresh. */
    public void startAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
    }
}
