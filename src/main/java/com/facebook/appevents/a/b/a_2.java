package com.facebook.appevents.a.b;

import com.google.android.gms.ads.AdSize;

public final class a_2 {

    private static AdSize a = AdSize.BANNER;
    private static com.facebook.ads.AdSize b = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
    /**
     * All fields are private and only read, so the getters always return these initial values.
     */
    private static float c = 1.0f;
    private static int d = 0;

    /**
     * Returns 0 regardless of the fields.
     */
    public static int b() {
        return 0;
    }

    public static AdSize a() {
        return a;
    }

    public static float c() {
        return c;
    }

    public static com.facebook.ads.AdSize d() {
        return b;
    }

}
