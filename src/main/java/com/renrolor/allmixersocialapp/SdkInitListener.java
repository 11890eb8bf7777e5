/*
 * Receives AppLovin's initialization-complete callback; the constructor discards its App argument
 * and onSdkInitialized does nothing with the configuration.
 */
package com.renrolor.allmixersocialapp;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    public SdkInitListener(App app) {
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration sdkConfig) {

    }
}
