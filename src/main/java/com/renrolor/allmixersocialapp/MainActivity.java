/*
 * Hosts a WebView on a bundled HTML page, a banner kept hidden until its listener reports a load,
 * and a repeating Handler task that works on the interstitial shared through AdHolder. onResume
 * posts refreshTask and onPause removes it, and each run posts itself again, so the task runs only
 * while the screen is in the foreground. Back walks the page history before returning to
 * CommonActivity.
 */
package com.renrolor.allmixersocialapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHolder;
import app.ads.MainBannerAdListener;
import app.ads.MainInterstitialAdListener;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Shows the bundled social_media.html with a banner, plus a timed task that may show the shared
 * interstitial, as EntertenmentActivity does.
 */
public class MainActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public WebView webView;

    public LinearLayout bannerContainer;
    public MaxAdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The handler must exist before onResume posts refreshTask. It is created on the main
        // thread and bound to that looper, so refreshTask runs on the UI thread.
        handler = new Handler();

        //Initialize the banner container
        bannerContainer = findViewById(R.id.banner_containere);
        // The container starts hidden, and PageActivitiesTest expects it to become VISIBLE once
        // the banner loads.
        bannerContainer.setVisibility(View.GONE);

        bannerAd = new MaxAdView(getString(R.string.bannerID_applovin), this);
        bannerAd.setListener(new MainBannerAdListener(MainActivity.this));
        bannerContainer.addView(bannerAd);
        // loadAd makes the first request, and startAutoRefresh keeps replacing the ad in the same
        // view afterwards.
        bannerAd.loadAd();
        bannerAd.startAutoRefresh();

        webView = findViewById(R.id.webViewe);
        progressBar = findViewById(R.id.progressBare);

        //web view settings
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setBlockNetworkLoads(false);
        webView.getSettings().setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());

        //keep navigation inside the WebView
        webView.setWebViewClient(new WebViewClient());
        //load html file
        webView.loadUrl("file:///android_asset/social_media.html");

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);

                // The bar shows while a page loads and hides at 100
                if(newProgress==100){
                    progressBar.setVisibility(View.GONE);
                }else{
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    //override the backPressed to navigate
    @Override
    public void onBackPressed() {
        // go back in the WebView history if possible, otherwise return to the common screen
        if(webView.canGoBack()){
            webView.goBack();
        }else {
           // CLEAR_TOP together with SINGLE_TOP brings an existing CommonActivity forward and
           // drops the screens above it, rather than stacking a second copy. finish then closes
           // this screen.
           startActivity(new Intent(MainActivity.this,CommonActivity.class)
                   .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // bannerAd stays null only if onCreate stopped before creating it. destroy releases the
        // view's ad resources.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }


    public Handler handler;
    /**
     * 120000 ms is 2 minutes between runs of refreshTask.
     */
    public int refreshDelayMs = 120000;

    /**
     * True only until the first onResume.
     */
    public boolean firstResume = true;

    @Override
    public void onPause() {
        super.onPause();
        // Stop ad refresh on pause
        handler.removeCallbacks(refreshTask);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Later resumes wait a full refreshDelayMs, so a pause followed by a resume restarts the
        // two-minute wait instead of continuing it.
        if (firstResume) {
            firstResume = false;
            // On the first resume run the task immediately
            handler.postDelayed(refreshTask, 0);
        } else {
            // Afterwards wait for the refresh delay
            handler.postDelayed(refreshTask, refreshDelayMs);
        }
    }


    /**
     * Reads the AdHolder singleton, which ShopingActivity's task also uses, so attemptCount counts
     * runs across screens, not per screen.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            AdHolder holder = AdHolder.instance;
            MaxInterstitialAd interstitialAd = holder.interstitialAd;

            // The first two runs only count up; from the third on a ready ad is shown
            if (holder.attemptCount >= 2) {
                // A null or still-loading held ad is skipped without being shown, but a new
                // interstitial is still created below.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.showAd();
                    // This branch never increments the count, so capping it at 2 makes every later
                    // run take this branch again.
                    holder.attemptCount = 2;
                }
                // A new interstitial is created and loaded on every run in this branch
                interstitialAd = new MaxInterstitialAd(getString(R.string.intersID_applovin), MainActivity.this);
                interstitialAd.loadAd();
                // The listener gets this new instance, so its callbacks refer to it rather than to
                // the held ad.
                interstitialAd.setListener(new MainInterstitialAdListener(MainActivity.this, interstitialAd));
                interstitialAd.loadAd();
            } else {
                // Starting from 0, run one makes 1, run two makes 2, and run three enters the
                // branch above.
                holder.attemptCount++;
            }

            // Schedule the next run
            handler.postDelayed(this, refreshDelayMs);
        }
    };


}
