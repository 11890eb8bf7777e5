/*
 * Robolectric tests of the splash screen against the stubbed AppLovin SDK. They cover leaving at
 * once when no ad is ready, and the banner and MREC slots showing once their stub views answer
 * after a second. They also cover a start tap that shows the interstitial and waits for its close
 * before opening SecondActivity and finishing, and the retry count after a failed load. The main
 * looper's clock is moved by hand, so each step that waits for an ad idles it first.
 */
package com.renrolor.allmixersocialapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import app.ads.AdHolder;
import app.ads.SplashInterstitialAdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpleshActivityTest {
    private final SpleshActivity splash = Robolectric.buildActivity(SpleshActivity.class).setup().get();

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String nextScreen() {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startWithNoAdReadyOpensSecondAtOnceAndFinishes() {
        // With no idle, the stub interstitial is not ready, so the tap goes straight on to
        // SecondActivity.
        splash.findViewById(R.id.start_button).performClick();
        assertEquals(SecondActivity.class.getName(), nextScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adSlotsShowOnLoadAndStartShowsTheLoadedAdWhoseCloseOpensSecond() {
        // Both slots start gone; the stub MaxAdView answers onAdLoaded only after one second of
        // looper time.
        assertEquals(View.GONE, splash.bannerContainer.getVisibility());
        assertEquals(View.GONE, splash.mrecContainer.getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, splash.bannerContainer.getVisibility());
        assertEquals(View.VISIBLE, splash.mrecContainer.getVisibility());
        // The splash screen's interstitial must be the very object held in AdHolder.instance, not
        // a copy.
        assertSame(splash.interstitialAd, AdHolder.instance.interstitialAd);

        splash.findViewById(R.id.start_button).performClick();
        // showAd clears ready at once, before any callback runs.
        assertFalse(splash.interstitialAd.isReady());
        // Nothing is started on the tap itself; the next screen waits for the ad's posted close.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(0);
        assertEquals(SecondActivity.class.getName(), nextScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedInterstitialLoadIsRetriedAfterTwoSecondsAndALoadResetsTheCount() {
        idle(1000);
        new SplashInterstitialAdListener(splash).onAdLoadFailed("unit", null);
        // One failure counts 1, and the earliest pending task, the retry, is due 2000 ms from now.
        assertEquals(1, splash.retryAttempt);
        assertEquals(SystemClock.uptimeMillis() + 2000,
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        // The retry fires at 2 s and its load answers at 3 s, resetting the count.
        idle(3000);
        assertEquals(0, splash.retryAttempt);
    }
}
