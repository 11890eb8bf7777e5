/*
 * Covers the three WebView screens under Robolectric: page URL and banner reveal, progress bar
 * visibility, Back with no history, and the two-minute refresh task that works on the interstitial
 * in the AdHolder singleton. AdHolder outlives each test, so resetAdHolder clears its ad and
 * counter first. Time moves only through idle, which runs the main-looper tasks that have come
 * due.
 */
package com.renrolor.allmixersocialapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.ads.AdHolder;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PageActivitiesTest {

    @Before
    public void resetAdHolder() {
        // AdHolder.instance is static and shared by every screen's refresh task, so values left
        // over from one test would shift the counts in the next.
        AdHolder.instance.interstitialAd = null;
        AdHolder.instance.attemptCount = 0;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void eachScreenLoadsItsPageAndShowsItsBannerOnceLoaded() {
        List<Class<? extends Activity>> screens =
                List.of(MainActivity.class, ShopingActivity.class, EntertenmentActivity.class);
        String[] pages = {"social_media", "shoping", "entertenment"};
        // Screens and page names are paired by index, so the list and the array must stay in the
        // same order.
        for (int i = 0; i < pages.length; i++) {
            Activity screen = Robolectric.buildActivity(screens.get(i)).setup().get();
            WebView webView = screen.findViewById(R.id.webViewe);
            assertEquals("file:///android_asset/" + pages[i] + ".html", webView.getUrl());
            View banner = screen.findViewById(R.id.banner_containere);
            assertEquals(View.GONE, banner.getVisibility());
            // One second of idle is enough for the banner's load callback to run and reveal the
            // container.
            idle(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, banner.getVisibility());
        }
    }

    @Test
    public void progressBelowHundredShowsTheBarAndHundredHidesIt() {
        ShopingActivity shop = Robolectric.buildActivity(ShopingActivity.class).setup().get();
        // The chrome client set in onCreate is read back through the shadow and called directly,
        // with no page load involved.
        shadowOf(shop.webView).getWebChromeClient().onProgressChanged(shop.webView, 100);
        assertEquals(View.GONE, shop.progressBar.getVisibility());
        shadowOf(shop.webView).getWebChromeClient().onProgressChanged(shop.webView, 40);
        assertEquals(View.VISIBLE, shop.progressBar.getVisibility());
        assertEquals(40, shop.progressBar.getProgress());
    }

    @Test
    public void backWithNoPageHistoryReturnsToTheCommonScreenOnTheStackAndFinishes() {
        EntertenmentActivity fun = Robolectric.buildActivity(EntertenmentActivity.class).setup().get();
        // A freshly built screen has no WebView history, so Back takes the branch that starts
        // CommonActivity.
        fun.onBackPressed();
        Intent home = shadowOf(fun).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), home.getComponent().getClassName());
        // reuses the home screen below instead of stacking a new one
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        assertTrue(fun.isFinishing());
    }

    @Test
    public void timedTaskCountsTwiceThenShowsTheHeldAdAndLoadsANewOne() {
        MainActivity social = Robolectric.buildActivity(MainActivity.class).setup().get();
        MaxInterstitialAd held = new MaxInterstitialAd("unit", social);
        held.loadAd();
        AdHolder.instance.interstitialAd = held;
        // setup ran onResume, which posted refreshTask with no delay, so idle(ZERO) runs it and
        // the count goes from 0 to 1.
        idle(Duration.ZERO);
        assertEquals(1, AdHolder.instance.attemptCount);
        idle(Duration.ofMinutes(2));
        // The second run, two minutes later, makes the count 2, and the held ad has not been shown
        // yet.
        assertEquals(2, AdHolder.instance.attemptCount);
        assertTrue(held.isReady());

        idle(Duration.ofMinutes(2));
        // On the third run the count is already 2 and the held ad is ready, so it is shown and a
        // new interstitial is created.
        assertFalse(held.isReady());
        idle(Duration.ofSeconds(1));
        // One more second lets the new ad load and take the place of held in AdHolder, while the
        // count stays at 2.
        assertNotSame(held, AdHolder.instance.interstitialAd);
        assertTrue(AdHolder.instance.interstitialAd.isReady());
        assertEquals(2, AdHolder.instance.attemptCount);
    }

    @Test
    public void pausingTheScreenStopsTheTimedTask() {
        ActivityController<ShopingActivity> shop = Robolectric.buildActivity(ShopingActivity.class).setup();
        // This runs the immediate first task, making the count 1, before the screen is paused.
        idle(Duration.ZERO);
        shop.pause();
        // Five minutes would cover two more runs at 120000 ms each, but onPause removed the task,
        // so the count stays at 1.
        idle(Duration.ofMinutes(5));
        assertEquals(1, AdHolder.instance.attemptCount);
    }
}
