/*
 * Starts the application under Robolectric and checks that App configured the AppLovin SDK with
 * the max mediation provider and initialized it. It also checks that n3 holds the expected app ID
 * and the application context, and that the launcher intent opens SpleshActivity with its start
 * button visible.
 */
package com.renrolor.allmixersocialapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import c.d.n3;

import com.applovin.sdk.AppLovinSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchingTheAppStartsTheSdksAndShowsTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // Idling the main looper lets queued start-up work finish before any SDK state is read.
        shadowOf(Looper.getMainLooper()).idle();
        AppLovinSdk sdk = AppLovinSdk.getInstance(app);
        assertEquals("max", sdk.getMediationProvider());
        assertTrue(sdk.isInitialized());
        assertEquals("YOUR_ONESIGNAL_APP_ID", n3.appId);
        assertEquals(app, n3.context);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SpleshActivity.class.getName(), launch.getComponent().getClassName());
        SpleshActivity splash = Robolectric.buildActivity(SpleshActivity.class, launch).setup().get();
        assertTrue(splash.findViewById(R.id.start_button).isShown());
    }
}
