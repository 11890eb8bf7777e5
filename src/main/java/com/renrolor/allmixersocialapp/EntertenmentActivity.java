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
import app.ads.EntertenmentBannerAdListener;
import app.ads.EntertenmentInterstitialAdListener;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Shows the bundled entertenment.html with a banner, plus a timed task that may show the shared
 * interstitial.
 */
public class EntertenmentActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public WebView webView;

    public LinearLayout bannerContainer;
    public MaxAdView bannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertenment);

        // Created first because onResume and onPause use it. With no argument it binds to this
        // thread's looper, so refreshTask runs on the UI thread.
        handler = new Handler();


        //Initialize the banner container
        bannerContainer = findViewById(R.id.banner_containere);
        bannerContainer.setVisibility(View.GONE);

        // Add listeners and the ad view to the banner container
        bannerAdView = new MaxAdView(getString(R.string.bannerID_applovin), this);
        bannerAdView.setListener(new EntertenmentBannerAdListener(EntertenmentActivity.this));
        bannerContainer.addView(bannerAdView);
        bannerAdView.loadAd();
        bannerAdView.startAutoRefresh();

        webView = findViewById(R.id.webViewe);
        progressBar = findViewById(R.id.progressBare);

        //web view settings
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //app cache will be enabled
        webView.getSettings().setAppCacheEnabled(true);
        //which enables Wide Viewport
        webView.getSettings().setUseWideViewPort(true);
        //enable to save password
        webView.getSettings().setSavePassword(true);
        //which enables to save form data or not
        webView.getSettings().setSaveFormData(true);
        //which enable load with overview mode
        webView.getSettings().setLoadWithOverviewMode(true);
        //which enables Wide Viewport
        webView.getSettings().setUseWideViewPort(true);
        //enable to run JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //enable geolocation
        webView.getSettings().setGeolocationEnabled(true);
        //enable to set file access
        webView.getSettings().setAllowFileAccess(true);
        //enable to DOM storage
        webView.getSettings().setDomStorageEnabled(true);
        //enable to access DOM database
        webView.getSettings().setDatabaseEnabled(true);
        //enable to set plugin states
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //allow loading images from the network
        webView.getSettings().setBlockNetworkImage(false);
        //allow network loads
        webView.getSettings().setBlockNetworkLoads(false);
        //set path of the geolocation database, in a private app directory
        webView.getSettings().setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());

        //keep navigation inside the WebView
        webView.setWebViewClient(new WebViewClient());
        //load html file
        webView.loadUrl("file:///android_asset/entertenment.html");

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);

                // Progress 100 hides the bar. Any lower value shows it again, so a new page load
                // brings the bar back.
                if(newProgress==100){
                    //Completed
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
            //to go within back page.
            webView.goBack();
        }else {
            //no earlier page in the history: bring back the common screen below this one (a new
            //one only if there is none) and close this one
           startActivity(new Intent(EntertenmentActivity.this,CommonActivity.class)
                   .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            // Finishing keeps this screen off the back stack once CommonActivity is shown.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The ad view is released before super.onDestroy.
        if (bannerAdView != null) {
            bannerAdView.destroy();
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
        // Paired with onResume, so at most one copy of refreshTask is pending and none runs while
        // paused.
        super.onPause();
        // Stop ad refresh on pause
        handler.removeCallbacks(refreshTask);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A zero delay still posts the task, so it runs after onResume returns.
        if (firstResume) {
            firstResume = false;
            // On the first resume run the task immediately
            handler.postDelayed(refreshTask, 0);
        } else {
            // Afterwards wait for the refresh delay
            handler.postDelayed(refreshTask, refreshDelayMs);
        }
    }


    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // The count lives in AdHolder.instance, not in this activity, so it carries over
            // between runs.
            AdHolder holder = AdHolder.instance;
            MaxInterstitialAd interstitialAd = holder.interstitialAd;

            // Early runs only count up. Starting from 0 in the foreground, the count is 1 at 0 min
            // and 2 at 2 min, and the first show attempt happens at 4 min.
            if (holder.attemptCount >= 2) {
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.showAd();
                    // Holding the count at 2 keeps every later run in this branch. The count never
                    // goes down here.
                    holder.attemptCount = 2;
                }
                // A new interstitial is created and loaded on every run in this branch, whether or
                // not one was shown. This method leaves holder.interstitialAd as it was.
                interstitialAd = new MaxInterstitialAd(getString(R.string.intersID_applovin), EntertenmentActivity.this);
                interstitialAd.loadAd();
                interstitialAd.setListener(new EntertenmentInterstitialAdListener(EntertenmentActivity.this, interstitialAd));
                interstitialAd.loadAd();
            } else {
                holder.attemptCount++;
            }

            // Schedule the next run
            handler.postDelayed(this, refreshDelayMs);
        }
    };


}
