/*
 * Builds four AppLovin MAX ads on creation: an interstitial, a banner, an MREC, and a second MREC
 * inside an exit dialog. Each has a listener that reads this activity's public fields. Every
 * container starts GONE and is revealed by its listener after a load. Back only shows the prebuilt
 * dialog, whose leave button finishes the activity, and onDestroy destroys the three ad views.
 */
package com.renrolor.allmixersocialapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.SecondBannerAdListener;
import app.ads.SecondDialogMrecAdListener;
import app.ads.SecondInterstitialAdListener;
import app.ads.SecondMrecAdListener;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Second screen. Its start button goes to CommonActivity, through the interstitial when one is
 * ready, and this screen stays open beneath. Back asks in a dialog whether to leave the app.
 */
public class SecondActivity extends AppCompatActivity {

    /**
     * SecondInterstitialAdListener is created with this activity. The start button shows this ad
     * only when isReady is true.
     */
    public MaxInterstitialAd interstitialAd;
    public int retryAttempt;

    public LinearLayout bannerContainer;
    public MaxAdView bannerAd;

    public LinearLayout mrecContainer;
    public MaxAdView mrecAd;

    public Dialog exitDialog;
    public LinearLayout dialogMrecContainer;
    public MaxAdView dialogMrecAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        // Interstitial ad
        interstitialAd = new MaxInterstitialAd(getString(R.string.intersID_applovin), this);
        // The listener is attached before loadAd, so the result of the first request reaches it.
        interstitialAd.setListener(new SecondInterstitialAdListener(this));
        interstitialAd.loadAd();

        //Banner, hidden until an ad is available
        bannerContainer = findViewById(R.id.banner_containe);
        // Stays hidden until SecondBannerAdListener reports a load.
        bannerContainer.setVisibility(View.GONE);
        bannerAd = new MaxAdView(getString(R.string.bannerID_applovin), this);
        bannerAd.setListener(new SecondBannerAdListener(this));
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();
        bannerAd.startAutoRefresh();

        //MREC-Medium Banner
        mrecContainer = findViewById(R.id.marc_container);
        mrecContainer.setVisibility(View.GONE);
        // MaxAdFormat.MREC is passed explicitly, unlike the banner above, which uses the
        // two-argument constructor.
        mrecAd = new MaxAdView(getString(R.string.mracID_applovin), MaxAdFormat.MREC, this);
        mrecAd.setListener(new SecondMrecAdListener(this));
        mrecContainer.addView(mrecAd);
        mrecAd.loadAd();
        mrecAd.startAutoRefresh();

        // The exit dialog is made here, so its MREC has loaded before Back is pressed
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        // The lookup goes through the dialog, because these views live in dialog_exit and not in
        // the activity layout.
        dialogMrecContainer = exitDialog.findViewById(R.id.dialog_mrec_container);
        dialogMrecContainer.setVisibility(View.GONE);
        // Uses the same unit ID as mrecAd, but it is a separate view with its own listener and its
        // own destroy call.
        dialogMrecAd = new MaxAdView(getString(R.string.mracID_applovin), MaxAdFormat.MREC, this);
        dialogMrecAd.setListener(new SecondDialogMrecAdListener(this));
        dialogMrecContainer.addView(dialogMrecAd);
        dialogMrecAd.loadAd();
        dialogMrecAd.startAutoRefresh();

        exitDialog.findViewById(R.id.leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first so that it is closed before the activity finishes.
                exitDialog.dismiss();
                finish();
            }
        });
        exitDialog.findViewById(R.id.stay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isReady decides the path. If the ad is still loading, the click does not
                // wait for it and opens CommonActivity directly.
                if (interstitialAd.isReady()) {
                    // SecondInterstitialAdListener opens CommonActivity when the ad closes
                    interstitialAd.showAd();
                } else {
                    startActivity(new Intent(SecondActivity.this, CommonActivity.class));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen by itself. Only the dialog's leave button does.
        exitDialog.show();
    }

    @Override
    public void onDestroy() {
        // None of these calls checks for null, so this relies on onCreate having run to the end.
        bannerAd.destroy();
        mrecAd.destroy();
        dialogMrecAd.destroy();
        super.onDestroy();
    }
}
