/*
 * Application subclass that installs multidex while the base context is attached, then in onCreate
 * starts the Audience Network and AppLovin ad SDKs before the n3 calls.
 */
package com.renrolor.allmixersocialapp;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import c.d.n3;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;

public class App extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        // The provider is set before initializeSdk on the next line, so the SDK starts up with MAX
        // mediation.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new SdkInitListener( this ) );
        n3.Q( n3.r.VERBOSE, n3.r.NONE );
        n3.z( this );
        n3.O( "YOUR_ONESIGNAL_APP_ID" );
    }

}
