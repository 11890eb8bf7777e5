// Stand-in for Meta's Audience Network SDK, which can't be had here: initialize reaches no network.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
