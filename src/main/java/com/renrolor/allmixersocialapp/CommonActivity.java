package com.renrolor.allmixersocialapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.CommonBannerAdListener;
import app.ads.CommonInterstitialAdListener;
import app.ads.CommonMrecAdListener;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Home screen with three tiles. Each tap tries the interstitial first and opens the target screen
 * directly only when no ad is ready.
 */
public class CommonActivity extends AppCompatActivity {

    public LinearLayout entertenmentLayout, socialMediaLayout, shoppingLayout;
    public MaxInterstitialAd interstitialAd;
    public int retryAttempt;
    /**
     * Set to 1 (social media), 2 (shopping) or 3 (entertainment) on each tap, before the ad is
     * shown.
     */
    public int selectedIndex;

    public LinearLayout bannerContainer;
    public MaxAdView bannerAdView;

    public LinearLayout mrecContainer;
    public MaxAdView mrecAdView;
    /**
     * Becomes 1 whenever a screen is opened without an ad. This class never resets it to 0.
     */
    public int fallbackFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);

        // Interstitial ad
        interstitialAd = new MaxInterstitialAd(getString(R.string.intersID_applovin), this);
        // The listener is attached before loadAd so the first load result reaches it.
        interstitialAd.setListener(new CommonInterstitialAdListener(this));
        interstitialAd.loadAd();

        //Banner
        //initialite banner container
        bannerContainer = findViewById(R.id.banner_containe);
        // keep the container hidden until an ad is available
        bannerContainer.setVisibility(View.GONE);
        //Initializing Banner view
        bannerAdView = new MaxAdView(getString(R.string.bannerID_applovin), this);
        // Adding listener & adding to banner container after we delcare banneradview
        bannerAdView.setListener(new CommonBannerAdListener(this));
        // The view is added while the container is still GONE. This method never makes the
        // container visible.
        bannerContainer.addView(bannerAdView);
        //loading bannder add
        bannerAdView.loadAd();
        // After the first load the view keeps reloading on its own, with no further calls from
        // this class.
        bannerAdView.startAutoRefresh();

        //MREC-Medium Banner
        mrecContainer = findViewById(R.id.marc_container);
        mrecContainer.setVisibility(View.GONE);
        // The MREC format is passed explicitly. The banner above uses the constructor without a
        // format.
        mrecAdView = new MaxAdView(getString(R.string.mracID_applovin), MaxAdFormat.MREC, this);
        // The MREC has its own listener, apart from the banner's.
        mrecAdView.setListener(new CommonMrecAdListener(this));
        mrecContainer.addView(mrecAdView);
        mrecAdView.loadAd();
        mrecAdView.startAutoRefresh();



        socialMediaLayout = findViewById(R.id.social_media);
        shoppingLayout = findViewById(R.id.shoping);
        entertenmentLayout = findViewById(R.id.entertenment);

        socialMediaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //               start SocialMedia layout application

                selectedIndex = 1;
                // showAd is called only when an ad is ready. Otherwise the tile skips the ad and
                // opens its screen directly.
                if (interstitialAd.isReady()) {
                    // start interstitial ad
                    interstitialAd.showAd();
                } else {
                    fallbackFlag = 1;
                    startActivity(new Intent(CommonActivity.this, MainActivity.class));
                }
            }
        });

        shoppingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//               start shopping layout application

                selectedIndex = 2;
                if (interstitialAd.isReady()) {
                    // start interstitial ad
                    interstitialAd.showAd();
                } else {
                    fallbackFlag = 1;
                    startActivity(new Intent(CommonActivity.this, ShopingActivity.class));
                }
            }
        });

        entertenmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 3;
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                } else {
                    fallbackFlag = 1;
                    startActivity(new Intent(CommonActivity.this, EntertenmentActivity.class));
                }
//               start entertenment layout application
            }
        });


    }

    @Override
    public void onDestroy() {
        // The banner and MREC views belong to this screen and are released with it. The
        // interstitial is not: AdHolder hands it on to the page screens.
        bannerAdView.destroy();
        mrecAdView.destroy();
        super.onDestroy();
    }
}
