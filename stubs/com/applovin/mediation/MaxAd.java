// Stand-in for AppLovin MAX's loaded-ad handle; the app reads nothing from it.
package com.applovin.mediation;

public interface MaxAd {
}
