package com.facebook.appevents.a.b;

import com.google.android.gms.ads.AdSize;

public final class AdSizeConfig {

    private static AdSize adSize = AdSize.BANNER;
    private static com.facebook.ads.AdSize facebookAdSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
    /**
     * All fields are private and only read, so the getters always return these initial values.
     */
    private static float scale = 1.0f;
    private static int mode = 0;

    /**
     * Returns 0 regardless of the fields.
     */
    public static int getMode() {
        return 0;
    }

    public static AdSize getAdSize() {
        return adSize;
    }

    public static float getScale() {
        return scale;
    }

    public static com.facebook.ads.AdSize getFacebookAdSize() {
        return facebookAdSize;
    }

}
