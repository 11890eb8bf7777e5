// Stand-in for AppLovin MAX's ad formats: the two the app uses, with their heights.
package com.applovin.mediation;

public enum MaxAdFormat {
    BANNER(50),
    MREC(250);

    public final int heightDp;

    MaxAdFormat(int heightDp) {
        this.heightDp = heightDp;
    }
}
