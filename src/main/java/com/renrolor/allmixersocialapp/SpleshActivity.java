/*
 * Builds an interstitial, a banner and an MREC as soon as the launcher screen is created, each
 * with a listener that reads this activity's fields. The banner and MREC containers start GONE and
 * are revealed by their listeners. The start button picks between the ad path and a direct jump by
 * isReady alone, and onDestroy destroys both ad views.
 */
package com.renrolor.allmixersocialapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.SplashBannerAdListener;
import app.ads.SplashInterstitialAdListener;
import app.ads.SplashMrecAdListener;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Launcher screen. Its start button shows the interstitial when one is ready, and otherwise opens
 * SecondActivity at once; either way the splash finishes.
 */
public class SpleshActivity extends AppCompatActivity {

    public MaxInterstitialAd interstitialAd;
    public int retryAttempt;

    public LinearLayout bannerContainer;
    public MaxAdView bannerAd;

    public LinearLayout mrecContainer;
    public MaxAdView mrecAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splesh);

        // Interstitial ad
        interstitialAd = new MaxInterstitialAd(getString(R.string.intersID_applovin), this);
        // The listener is attached before loadAd so the first load result is not missed.
        interstitialAd.setListener(new SplashInterstitialAdListener(this));
        interstitialAd.loadAd();

        //Banner, hidden until an ad is available
        bannerContainer = findViewById(R.id.banner_containe);
        bannerContainer.setVisibility(View.GONE);
        bannerAd = new MaxAdView(getString(R.string.bannerID_applovin), this);
        bannerAd.setListener(new SplashBannerAdListener(this));
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();
        bannerAd.startAutoRefresh();

        //MREC-Medium Banner
        mrecContainer = findViewById(R.id.marc_container);
        mrecContainer.setVisibility(View.GONE);
        // The format argument makes this view an MREC rather than the banner built above.
        mrecAd = new MaxAdView(getString(R.string.mracID_applovin), MaxAdFormat.MREC, this);
        mrecAd.setListener(new SplashMrecAdListener(this));
        mrecContainer.addView(mrecAd);
        mrecAd.loadAd();
        mrecAd.startAutoRefresh();

        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the ad is still loading, the click does not wait, and the user goes straight
                // to SecondActivity.
                if (interstitialAd.isReady()) {
                    // SplashInterstitialAdListener opens SecondActivity and finishes when it closes
                    interstitialAd.showAd();
                } else {
                    startActivity(new Intent(SpleshActivity.this, SecondActivity.class));
                    // finish removes the splash, so Back from SecondActivity does not return here.
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // There are no null checks, because both views are assigned early in onCreate, so this
        // assumes onCreate completed.
        bannerAd.destroy();
        mrecAd.destroy();
        super.onDestroy();
    }
}
