/*
 * Drives CommonActivity under Robolectric, where queued main-looper work runs only when a test
 * advances time with idle. The helpers read the next started activity and the delay to the next
 * queued task. With them the tests check tile navigation, the interstitial's show-then-open flow,
 * the retry backoff and its cap, banner and MREC visibility, and that a destroyed screen never
 * reveals its containers.
 */
package com.renrolor.allmixersocialapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import app.ads.CommonBannerAdListener;
import app.ads.CommonInterstitialAdListener;
import app.ads.CommonMrecAdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a freshly set-up activity.
     */
    private final CommonActivity home = Robolectric.buildActivity(CommonActivity.class).setup().get();

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String nextScreen() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private static long nextTaskDelay() {
        // This is the earliest queued task time minus now, so a retry posted just now for 2000 ms
        // returns 2000.
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void eachTileWithNoAdReadyOpensItsScreenAtOnce() {
        // No idle has run yet, so no interstitial is ready and each click starts its screen
        // directly.
        home.findViewById(R.id.social_media).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
        home.findViewById(R.id.shoping).performClick();
        assertEquals(ShopingActivity.class.getName(), nextScreen());
        home.findViewById(R.id.entertenment).performClick();
        assertEquals(EntertenmentActivity.class.getName(), nextScreen());
    }

    @Test
    public void aTileShowsTheLoadedAdWhoseFirstCloseOpensTheTileAndLaterClosesOnlyReload() {
        // One second of idle lets the interstitial load, so the click shows it instead of
        // navigating, and idle(0) then runs the close that opens ShopingActivity.
        idle(1000);
        home.findViewById(R.id.shoping).performClick();
        idle(0);
        assertEquals(ShopingActivity.class.getName(), nextScreen());

        idle(1000);
        assertTrue(home.interstitialAd.isReady());
        home.findViewById(R.id.entertenment).performClick();
        idle(0);
        // The second shown ad closes without opening any screen, and another second of idle makes
        // the reloaded ad ready.
        assertNull(shadowOf(home).getNextStartedActivity());
        idle(1000);
        assertTrue(home.interstitialAd.isReady());
    }

    @Test
    public void failedInterstitialLoadsBackOffFromTwoToSixtyFourSecondsAndALoadResetsTheCount() {
        idle(1000);
        CommonInterstitialAdListener listener = new CommonInterstitialAdListener(home);
        // The first failure raises retryAttempt from 0 to 1, which gives 2 to the power 1 seconds,
        // or 2000 ms.
        listener.onAdLoadFailed("unit", null);
        assertEquals(2000, nextTaskDelay());
        idle(3000);
        // The retry fired within three seconds and its load succeeded, which set the count back to
        // zero.
        assertEquals(0, home.retryAttempt);

        // the seventh failure would wait 128 s without the cap
        home.retryAttempt = 6;
        // The count goes from 6 to 7, and the cap keeps the exponent at 6, so the wait is 2 to the
        // power 6 seconds, or 64000 ms.
        listener.onAdLoadFailed("unit", null);
        assertEquals(7, home.retryAttempt);
        assertEquals(64000, nextTaskDelay());
    }

    @Test
    public void bannerAndMrecShowOnLoadAndReloadAfterAFailure() {
        assertEquals(View.GONE, home.bannerContainer.getVisibility());
        assertEquals(View.GONE, home.mrecContainer.getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, home.bannerContainer.getVisibility());
        assertEquals(View.VISIBLE, home.mrecContainer.getVisibility());

        // Hiding both containers by hand shows that the later VISIBLE comes from the reload, not
        // from the first load.
        home.bannerContainer.setVisibility(View.GONE);
        home.mrecContainer.setVisibility(View.GONE);
        new CommonBannerAdListener(home).onAdLoadFailed("unit", null);
        // CommonMrecAdListener ignores both arguments and only calls loadAd, so nulls are enough
        // here.
        new CommonMrecAdListener(home).onAdDisplayFailed(null, null);
        idle(1000);
        assertEquals(View.VISIBLE, home.bannerContainer.getVisibility());
        assertEquals(View.VISIBLE, home.mrecContainer.getVisibility());
    }

    @Test
    public void closingTheHomeScreenReleasesItsBannerAndMrec() {
        // destroy runs straight after setup, so any load callback arriving later must leave both
        // containers hidden.
        CommonActivity closed = Robolectric.buildActivity(CommonActivity.class).setup().destroy().get();
        idle(1000);
        assertEquals(View.GONE, closed.bannerContainer.getVisibility());
        assertEquals(View.GONE, closed.mrecContainer.getVisibility());
    }
}
