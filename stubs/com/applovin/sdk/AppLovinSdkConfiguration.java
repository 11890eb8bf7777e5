// Stand-in for AppLovin's SDK configuration, handed to SdkInitializationListener; it holds nothing.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
