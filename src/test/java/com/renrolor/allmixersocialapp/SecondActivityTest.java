/*
 * Robolectric tests of SecondActivity against the stubbed AppLovin SDK, whose ad answers arrive
 * only when the main looper's clock is moved on. So each test first idles the looper to let the
 * stub interstitial's one-second load land, then taps, presses Back or feeds failures straight to
 * the interstitial listener. It then checks which screen was started, whether the activity is
 * finishing and the retry count kept on the activity.
 */
package com.renrolor.allmixersocialapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import app.ads.SecondInterstitialAdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    /**
     * JUnit makes a new test instance per method, so every test gets its own activity, already
     * taken through create, start and resume by setup().
     */
    private final SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();

    /**
     * Moves the paused main looper's fake clock on by millis and runs every task that falls due;
     * idle(0) runs only what is already queued, such as the callbacks that showAd posts.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Unlike the splash screen, this screen must stay alive under CommonActivity, so isFinishing
     * has to stay false.
     */
    private void assertOpensCommon() {
        assertEquals(CommonActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertFalse(second.isFinishing());
    }

    @Test
    public void startWithNoAdReadyOpensCommonAtOnce() {
        // No idle has run yet, so the stub's one-second load has not answered and no ad is ready.
        second.findViewById(R.id.start_button).performClick();
        assertOpensCommon();
    }

    @Test
    public void startShowsTheLoadedAdAndEachCloseOpensCommon() {
        // The stub clears ready when an ad is shown, so the second pass holds only if a new load
        // starts after the first ad closes and answers within the next second.
        for (int i = 0; i < 2; i++) {
            idle(1000);
            assertTrue(second.interstitialAd.isReady());
            second.findViewById(R.id.start_button).performClick();
            // Runs the posted onAdDisplayed and onAdHidden; the CommonActivity intent is checked
            // only after this.
            idle(0);
            assertOpensCommon();
        }
    }

    @Test
    public void backShowsTheExitDialogWhereStayKeepsTheScreenAndLeaveFinishesIt() {
        // The dialog's MREC slot stays gone until its ad has loaded.
        assertEquals(View.GONE, second.dialogMrecContainer.getVisibility());
        idle(1000);
        second.onBackPressed();
        assertTrue(second.exitDialog.isShowing());
        assertTrue(second.dialogMrecContainer.isShown());

        second.exitDialog.findViewById(R.id.stay).performClick();
        assertFalse(second.exitDialog.isShowing());
        assertFalse(second.isFinishing());

        second.onBackPressed();
        second.exitDialog.findViewById(R.id.leave).performClick();
        assertTrue(second.isFinishing());
    }

    /**
     * The stub interstitial never fails, so failures are fed to a fresh listener by hand; two
     * calls at the same clock time should count up to 2.
     */
    @Test
    public void failedInterstitialLoadsCountUpAndTheRetriedLoadResetsTheCount() {
        idle(1000);
        SecondInterstitialAdListener listener = new SecondInterstitialAdListener(second);
        listener.onAdLoadFailed("unit", null);
        listener.onAdLoadFailed("unit", null);
        assertEquals(2, second.retryAttempt);
        assertEquals(SystemClock.uptimeMillis() + 2000,
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        // The retry runs at 2 s and the stub's load answers 1 s later, at 3 s, so after 3000 ms
        // the count is back to 0.
        idle(3000);
        assertEquals(0, second.retryAttempt);
    }
}
